/*
 * Converts DraftPayloadResponse objects to and from JSON objects for Moshi, mapping snake_case
 * keys such as parent_id to the Kotlin properties. Reading walks the object key by key and matches
 * each name against a fixed option table. It stores each decoded value in a local and records in a
 * bit mask which optional properties appeared. After the object ends, the mask picks one of two
 * paths: calling the primary constructor directly, or calling Kotlin's synthetic default-arguments
 * constructor through reflection, which is looked up once and cached. Writing emits every property
 * in a fixed order through the same delegate adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct Kotlin type, built from the given Moshi instance when
 * this adapter is constructed, so they are not looked up again on each read or write.
 */
public class DraftPayloadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraftPayloadResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a key means renumbering those
     * branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "custom",
        "html",
        "mml",
        "parent_id",
        "poll_id",
        "quoted_message_id",
        "show_in_channel",
        "silent",
        "type",
        "attachments",
        "mentioned_users",
    )

    /**
     * Shared by the two required properties, id and text; fromJson turns a JSON null from it into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * custom is non-null: a JSON null for it throws, though leaving the key out lets the
     * constructor default apply.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "custom",
    )

    /**
     * Shared by html, mml, parent_id, poll_id, quoted_message_id and type, all of which accept
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "html",
    )

    /**
     * Uses the boxed Boolean type so show_in_channel and silent can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showInChannel",
    )

    private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Attachment::class.java,
        ),
        emptySet(),
        "attachments",
    )

    private val nullableListOfUserResponseAdapter: JsonAdapter<List<UserResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UserResponse::class.java,
        ),
        emptySet(),
        "mentionedUsers",
    )

    /**
     * Cache for the reflective default-arguments constructor; it stays null until the first object
     * that lacks at least one optional key is read.
     */
    @Volatile
    private var constructorRef: Constructor<DraftPayloadResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DraftPayloadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DraftPayloadResponse {
        var id: String? = null
        var text: String? = null
        var custom: Map<String, Any?>? = null
        var html: String? = null
        var mml: String? = null
        var parentId: String? = null
        var pollId: String? = null
        var quotedMessageId: String? = null
        var showInChannel: Boolean? = null
        var silent: Boolean? = null
        var type: String? = null
        var attachments: List<Attachment>? = null
        var mentionedUsers: List<UserResponse>? = null
        // Starts with every bit set; bit n (value 1 shl n) is cleared when option n is read, for n
        // from 2 to 12. Bits 0 and 1 belong to id and text, which have no default and are never
        // cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here, while an absent key fails later
                // with missingProperty. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = (mask0 and 4.inv())
                }
                3 -> {
                    // A JSON null is stored and still clears the bit, so an explicit null replaces
                    // the default with null rather than falling back to it.
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }
                4 -> {
                    mml = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 16.inv())
                }
                5 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 32.inv())
                }
                6 -> {
                    pollId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 64.inv())
                }
                7 -> {
                    quotedMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 128.inv())
                }
                8 -> {
                    showInChannel = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and 256.inv())
                }
                9 -> {
                    silent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and 512.inv())
                }
                10 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1024.inv())
                }
                11 -> {
                    attachments = nullableListOfAttachmentAdapter.fromJson(reader)
                    mask0 = (mask0 and 2048.inv())
                }
                12 -> {
                    mentionedUsers = nullableListOfUserResponseAdapter.fromJson(reader)
                    mask0 = (mask0 and 4096.inv())
                }
                -1 -> {
                    // Names not in options yield -1 and are skipped together with their value, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (mask0 == -8189) {
            // The eleven optional bits sum to 4 + 8 + … + 4096 = 8188, so with all of them cleared
            // the mask is -1 - 8188 = -8189. In this branch custom is non-null because a null
            // there already threw.
            DraftPayloadResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                custom = custom as Map<String, Any?>,
                html = html,
                mml = mml,
                parentId = parentId,
                pollId = pollId,
                quotedMessageId = quotedMessageId,
                showInChannel = showInChannel,
                silent = silent,
                type = type,
                attachments = attachments,
                mentionedUsers = mentionedUsers,
            )
        } else {
            // In Kotlin's synthetic constructor, a bit still set in the int argument makes it use
            // the declared default for that parameter. For example, a payload lacking only html
            // leaves bit 3 (value 8) set, and html takes its default. This parameter list must
            // match the primary constructor followed by the int mask and the marker.
            val localConstructor: Constructor<DraftPayloadResponse> = this.constructorRef ?: DraftPayloadResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Required values are checked here as well; the trailing null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                custom,
                html,
                mml,
                parentId,
                pollId,
                quotedMessageId,
                showInChannel,
                silent,
                type,
                attachments,
                mentionedUsers,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes keys in the same order as options; a Moshi writer drops name-value pairs whose value
     * is null unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: DraftPayloadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.name("mml")
        nullableStringAdapter.toJson(writer, value_.mml)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("poll_id")
        nullableStringAdapter.toJson(writer, value_.pollId)
        writer.name("quoted_message_id")
        nullableStringAdapter.toJson(writer, value_.quotedMessageId)
        writer.name("show_in_channel")
        nullableBooleanAdapter.toJson(writer, value_.showInChannel)
        writer.name("silent")
        nullableBooleanAdapter.toJson(writer, value_.silent)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("attachments")
        nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("mentioned_users")
        nullableListOfUserResponseAdapter.toJson(writer, value_.mentionedUsers)
        writer.endObject()
    }
}
