/*
 * Converts DownstreamMessageDto to and from a JSON object with Moshi. At construction it asks the
 * given Moshi instance for one adapter per field type. fromJson and toJson send each key through
 * those adapters, using the key's position in options. fromJson collects every value into a local
 * and records in a bit mask which fields with defaults were seen. It then calls the primary
 * constructor directly, or, when some defaulted field was absent, a cached reflective constructor
 * that lets Kotlin fill in those defaults. toJson writes all 33 keys in the order options lists
 * them.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The only state shared between calls is the lazily cached constructor; each fromJson call keeps
 * its field values in its own locals, so calls do not see each other's partial results.
 */
@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION")
public class DownstreamMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamMessageDto>() {

    @Volatile
    private var constructorRef: Constructor<DownstreamMessageDto>? = null

    /**
     * Position in this list is load-bearing: selectName returns it, fromJson switches on it, and
     * it equals both the constructor parameter position and the mask bit, e.g. "pinned" is index
     * 14, parameter 14 and bit 0x4000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attachments",
        "channel",
        "cid",
        "command",
        "created_at",
        "deleted_at",
        "html",
        "i18n",
        "id",
        "latest_reactions",
        "mentioned_users",
        "own_reactions",
        "parent_id",
        "pin_expires",
        "pinned",
        "pinned_at",
        "pinned_by",
        "quoted_message",
        "quoted_message_id",
        "reaction_counts",
        "reaction_scores",
        "reply_count",
        "deleted_reply_count",
        "shadowed",
        "show_in_channel",
        "silent",
        "text",
        "thread_participants",
        "type",
        "updated_at",
        "user",
        "moderation_details",
        "extraData"
    )

    /**
     * Every field adapter is requested here, so a Moshi instance that cannot supply one of these
     * types makes constructing this adapter fail rather than a later parse.
     */
    private val listOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java), emptySet(), "attachments")
    private val nullableChannelInfoDtoAdapter: JsonAdapter<ChannelInfoDto?> = moshi.adapter(ChannelInfoDto::class.java, emptySet(), "channel")
    /**
     * Shared by the required string keys cid, html, id, text and type; the name argument only
     * labels the lookup, not the later uses.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "command")
    /**
     * Used for created_at and updated_at, which must be non-null; deleted_at, pin_expires and
     * pinned_at go through the nullable variant below.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created_at")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "deleted_at")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "i18n")
    private val listOfDownstreamReactionDtoAdapter: JsonAdapter<List<DownstreamReactionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamReactionDto::class.java), emptySet(), "latest_reactions")
    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java), emptySet(), "mentioned_users")
    /**
     * Primitive boolean adapter shared by pinned, shadowed, show_in_channel and silent; a JSON
     * null for any of them ends in unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pinned")
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> = moshi.adapter(DownstreamUserDto::class.java, emptySet(), "pinned_by")
    /**
     * A quoted message has the same DTO type, so it is parsed and written by the adapter Moshi
     * returns for this type, nesting as deep as the JSON does.
     */
    private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> = moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "quoted_message")
    /**
     * Used for both reaction_counts and reaction_scores; the boxed Integer type is needed because
     * map values cannot be primitives.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "reaction_counts")
    /**
     * Shared by reply_count and deleted_reply_count, both required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reply_count")
    /**
     * Non-null user adapter for the required "user" key, unlike the nullable one used for
     * pinned_by.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")
    private val nullableDownstreamModerationDetailsDtoAdapter: JsonAdapter<DownstreamModerationDetailsDto?> = moshi.adapter(DownstreamModerationDetailsDto::class.java, emptySet(), "moderation_details")
    /**
     * extraData values are untyped, so whatever Moshi's Object adapter yields (maps, lists,
     * strings, numbers, booleans) ends up in the map.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "extraData")

    /**
     * Reads one JSON object. It throws when a required key is missing or null and skips unknown
     * keys. When a key repeats, the last value wins, because each case simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): DownstreamMessageDto {
        var attachments: List<AttachmentDto>? = null
        var channel: ChannelInfoDto? = null
        var cid: String? = null
        var command: String? = null
        var created_at: Date? = null
        var deleted_at: Date? = null
        var html: String? = null
        var i18n: Map<String, String>? = null
        var id: String? = null
        var latest_reactions: List<DownstreamReactionDto>? = null
        var mentioned_users: List<DownstreamUserDto>? = null
        var own_reactions: List<DownstreamReactionDto>? = null
        var parent_id: String? = null
        var pin_expires: Date? = null
        // pinned, shadowed and show_in_channel start as false, not null, so the reflective path
        // below can hand a non-null value to their primitive parameters. When a key is absent,
        // that placeholder is replaced by the Kotlin default because its mask bit stays set.
        var pinned: Boolean? = false
        var pinned_at: Date? = null
        var pinned_by: DownstreamUserDto? = null
        var quoted_message: DownstreamMessageDto? = null
        var quoted_message_id: String? = null
        var reaction_counts: Map<String, Int>? = null
        var reaction_scores: Map<String, Int>? = null
        var reply_count: Int? = null
        var deleted_reply_count: Int? = null
        var shadowed: Boolean? = false
        var show_in_channel: Boolean? = false
        // silent starts as null, unlike the other booleans, because it has no mask bit. If it is
        // never read, the constructor call throws missingProperty.
        var silent: Boolean? = null
        var text: String? = null
        var thread_participants: List<DownstreamUserDto>? = null
        var type: String? = null
        var updated_at: Date? = null
        var user: DownstreamUserDto? = null
        var moderation_details: DownstreamModerationDetailsDto? = null
        var extraData: Map<String, Any>? = null
        // All 32 bits start set, meaning "use the default"; reading a defaulted field clears its
        // bit, so after the loop each remaining set bit marks a field that was absent.
        var mask0 = -1
        // Would cover parameter 32 onward, but no case clears it, so it is always passed as -1.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value, even a nested object or array, are consumed so
                    // the next loop turn starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key whose JSON value is null fails at once with unexpectedNull; a
                // required key that never appears fails later with missingProperty.
                0 -> attachments = listOfAttachmentDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                // Nullable fields take a JSON null as is and need no mask bit, since the
                // constructor receives null when the key is absent.
                1 -> channel = nullableChannelInfoDtoAdapter.fromJson(reader)
                2 -> cid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)
                3 -> command = nullableStringAdapter.fromJson(reader)
                4 -> created_at = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                5 -> deleted_at = nullableDateAdapter.fromJson(reader)
                6 -> html = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("html", "html", reader)
                // 0xffffff7f clears bit 7, the index of i18n in options, marking that the default
                // must not be used.
                7 -> {
                    i18n = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("i18n", "i18n", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                9 -> latest_reactions = listOfDownstreamReactionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latest_reactions", "latest_reactions", reader)
                10 -> mentioned_users = listOfDownstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mentioned_users", "mentioned_users", reader)
                11 -> own_reactions = listOfDownstreamReactionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("own_reactions", "own_reactions", reader)
                12 -> parent_id = nullableStringAdapter.fromJson(reader)
                13 -> pin_expires = nullableDateAdapter.fromJson(reader)
                14 -> {
                    pinned = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                    // Bit 14 clears with 0xffffbfff; for example, a payload lacking "pinned"
                    // leaves 0x4000 set, so mask0 cannot match and parsing takes the reflective
                    // path.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> pinned_at = nullableDateAdapter.fromJson(reader)
                16 -> pinned_by = nullableDownstreamUserDtoAdapter.fromJson(reader)
                17 -> quoted_message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                18 -> quoted_message_id = nullableStringAdapter.fromJson(reader)
                19 -> reaction_counts = nullableMapOfStringIntAdapter.fromJson(reader)
                20 -> reaction_scores = nullableMapOfStringIntAdapter.fromJson(reader)
                21 -> reply_count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reply_count", "reply_count", reader)
                22 -> deleted_reply_count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deleted_reply_count", "deleted_reply_count", reader)
                23 -> {
                    shadowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shadowed", "shadowed", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                // Bit 24 for show_in_channel; shadowed above uses bit 23 and thread_participants
                // below uses bit 27.
                24 -> {
                    show_in_channel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("show_in_channel", "show_in_channel", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> silent = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("silent", "silent", reader)
                26 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                27 -> {
                    thread_participants = listOfDownstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thread_participants", "thread_participants", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                29 -> updated_at = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updated_at", "updated_at", reader)
                30 -> user = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                31 -> {
                    moderation_details = nullableDownstreamModerationDetailsDtoAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the field's default instead of being replaced by it.
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                32 -> extraData = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extraData", "extraData", reader)
            }
        }
        // Fails if the reader is not positioned at the end of this object, so a caller sees an
        // error rather than a half-consumed stream.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used directly.
        if (mask0 == 0x767FBF7F) {
            // i18n and thread_participants are cast without a check because their cleared bits
            // prove they were read, and their cases throw on null. The other required fields still
            // get missingProperty checks.
            @Suppress("UNCHECKED_CAST")
            return DownstreamMessageDto(
                attachments = attachments as? List<AttachmentDto> ?: throw Util.missingProperty("attachments", "attachments", reader),
                channel = channel,
                cid = cid as? String ?: throw Util.missingProperty("cid", "cid", reader),
                command = command,
                created_at = created_at as? Date ?: throw Util.missingProperty("created_at", "created_at", reader),
                deleted_at = deleted_at,
                html = html as? String ?: throw Util.missingProperty("html", "html", reader),
                i18n = i18n as Map<String, String>,
                id = id as? String ?: throw Util.missingProperty("id", "id", reader),
                latest_reactions = latest_reactions as? List<DownstreamReactionDto> ?: throw Util.missingProperty("latest_reactions", "latest_reactions", reader),
                mentioned_users = mentioned_users as? List<DownstreamUserDto> ?: throw Util.missingProperty("mentioned_users", "mentioned_users", reader),
                own_reactions = own_reactions as? List<DownstreamReactionDto> ?: throw Util.missingProperty("own_reactions", "own_reactions", reader),
                parent_id = parent_id,
                pin_expires = pin_expires,
                pinned = pinned!!,
                pinned_at = pinned_at,
                pinned_by = pinned_by,
                quoted_message = quoted_message,
                quoted_message_id = quoted_message_id,
                reaction_counts = reaction_counts,
                reaction_scores = reaction_scores,
                reply_count = reply_count ?: throw Util.missingProperty("reply_count", "reply_count", reader),
                deleted_reply_count = deleted_reply_count ?: throw Util.missingProperty("deleted_reply_count", "deleted_reply_count", reader),
                shadowed = shadowed!!,
                show_in_channel = show_in_channel!!,
                silent = silent ?: throw Util.missingProperty("silent", "silent", reader),
                text = text as? String ?: throw Util.missingProperty("text", "text", reader),
                thread_participants = thread_participants as List<DownstreamUserDto>,
                type = type as? String ?: throw Util.missingProperty("type", "type", reader),
                updated_at = updated_at as? Date ?: throw Util.missingProperty("updated_at", "updated_at", reader),
                user = user as? DownstreamUserDto ?: throw Util.missingProperty("user", "user", reader),
                moderation_details = moderation_details,
                extraData = extraData as? Map<String, Any> ?: throw Util.missingProperty("extraData", "extraData", reader)
            )
        } else {
            // Looks up the constructor that takes all 33 fields, then two int masks and a marker.
            // For each set bit it lets Kotlin evaluate that parameter's default and ignore the
            // value passed. Concurrent first calls may each look it up; the last write is the one
            // kept.
            val localConstructor: Constructor<DownstreamMessageDto> = this.constructorRef
                ?: DownstreamMessageDto::class.java.getDeclaredConstructor(List::class.java, ChannelInfoDto::class.java, String::class.java, String::class.java, Date::class.java, Date::class.java, String::class.java, Map::class.java, String::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Date::class.java, Boolean::class.javaPrimitiveType!!, Date::class.java, DownstreamUserDto::class.java, DownstreamMessageDto::class.java, String::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, String::class.java, List::class.java, String::class.java, Date::class.java, DownstreamUserDto::class.java, DownstreamModerationDetailsDto::class.java, Map::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required-field checks run here too, so a missing required key fails the same way
            // on both paths. Absent defaulted fields pass their placeholder null or false, which
            // the masks override. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
                channel,
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                command,
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                deleted_at,
                html ?: throw Util.missingProperty("html", "html", reader),
                i18n,
                id ?: throw Util.missingProperty("id", "id", reader),
                latest_reactions ?: throw Util.missingProperty("latest_reactions", "latest_reactions", reader),
                mentioned_users ?: throw Util.missingProperty("mentioned_users", "mentioned_users", reader),
                own_reactions ?: throw Util.missingProperty("own_reactions", "own_reactions", reader),
                parent_id,
                pin_expires,
                pinned,
                pinned_at,
                pinned_by,
                quoted_message,
                quoted_message_id,
                reaction_counts,
                reaction_scores,
                reply_count ?: throw Util.missingProperty("reply_count", "reply_count", reader),
                deleted_reply_count ?: throw Util.missingProperty("deleted_reply_count", "deleted_reply_count", reader),
                shadowed,
                show_in_channel,
                silent ?: throw Util.missingProperty("silent", "silent", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                thread_participants,
                type ?: throw Util.missingProperty("type", "type", reader),
                updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                moderation_details,
                extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every field under the same key names fromJson reads, so output from this method
     * parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: DownstreamMessageDto?) {
        // A null DTO is rejected rather than written as JSON null; callers needing that must wrap
        // the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, one writer.name call before each value.
        writer.beginObject()
        writer.name("attachments")
        listOfAttachmentDtoAdapter.toJson(writer, value_.attachments)
        writer.name("channel")
        nullableChannelInfoDtoAdapter.toJson(writer, value_.channel)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("command")
        nullableStringAdapter.toJson(writer, value_.command)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deleted_at)
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.name("i18n")
        mapOfStringStringAdapter.toJson(writer, value_.i18n)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("latest_reactions")
        listOfDownstreamReactionDtoAdapter.toJson(writer, value_.latest_reactions)
        writer.name("mentioned_users")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.mentioned_users)
        writer.name("own_reactions")
        listOfDownstreamReactionDtoAdapter.toJson(writer, value_.own_reactions)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parent_id)
        writer.name("pin_expires")
        nullableDateAdapter.toJson(writer, value_.pin_expires)
        writer.name("pinned")
        // The primitive adapter gets the non-null Boolean property; silent, shadowed and
        // show_in_channel below are written the same way.
        booleanAdapter.toJson(writer, value_.pinned)
        writer.name("pinned_at")
        nullableDateAdapter.toJson(writer, value_.pinned_at)
        writer.name("pinned_by")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.pinned_by)
        writer.name("quoted_message")
        // Writing a quoted message reenters an adapter for this same type, so nested quotes are
        // written recursively.
        nullableDownstreamMessageDtoAdapter.toJson(writer, value_.quoted_message)
        writer.name("quoted_message_id")
        nullableStringAdapter.toJson(writer, value_.quoted_message_id)
        writer.name("reaction_counts")
        // Nullable adapters emit a JSON null for a null property; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableMapOfStringIntAdapter.toJson(writer, value_.reaction_counts)
        writer.name("reaction_scores")
        nullableMapOfStringIntAdapter.toJson(writer, value_.reaction_scores)
        writer.name("reply_count")
        intAdapter.toJson(writer, value_.reply_count)
        writer.name("deleted_reply_count")
        intAdapter.toJson(writer, value_.deleted_reply_count)
        writer.name("shadowed")
        booleanAdapter.toJson(writer, value_.shadowed)
        writer.name("show_in_channel")
        booleanAdapter.toJson(writer, value_.show_in_channel)
        writer.name("silent")
        booleanAdapter.toJson(writer, value_.silent)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("thread_participants")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.thread_participants)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updated_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("moderation_details")
        // moderation_details may be null here, matching the explicit-null case fromJson accepts
        // for this key.
        nullableDownstreamModerationDetailsDtoAdapter.toJson(writer, value_.moderation_details)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        // Closes the object opened at the start; on an exception from a field adapter, the writer
        // is left mid-object.
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: a 21-character prefix ending in "(", the
     * 20-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("DownstreamMessageDto")
        append(')')
    }
}
