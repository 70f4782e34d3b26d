/*
 * Converts UpstreamMemberDto values to and from JSON through Moshi. fromJson matches each object
 * key against the options list and hands the value to a per-type adapter taken from the Moshi
 * instance in the constructor. It then builds the DTO, either directly or, when "banned" is
 * absent, through a reflected defaults constructor cached in constructorRef. toJson writes all
 * nine keys in one fixed order. Missing or null "user" or "shadow_banned" makes reading throw.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class UpstreamMemberDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpstreamMemberDto>() {
    /**
     * selectName returns a key's index in this list, so the 0 to 8 branches in fromJson depend on
     * this exact order; reordering names here silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "created_at",
        "updated_at", "invited", "invite_accepted_at", "invite_rejected_at", "shadow_banned",
        "banned", "channel_role")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
        moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "created_at")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "invited")

    /**
     * Shared by shadow_banned and banned; each call site turns a null result into an
     * unexpectedNull error because both are non-null in the DTO.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "shadow_banned")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channel_role")

    /**
     * Volatile so a constructor found by one thread is seen by others; if two threads race, both
     * look up the same constructor and the last write wins harmlessly.
     */
    @Volatile
    private var constructorRef: Constructor<UpstreamMemberDto>? = null

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("UpstreamMemberDto").append(')')
        }

    override fun fromJson(reader: JsonReader): UpstreamMemberDto {
        var user: UpstreamUserDto? = null
        var created_at: Date? = null
        var updated_at: Date? = null
        var invited: Boolean? = null
        var invite_accepted_at: Date? = null
        var invite_rejected_at: Date? = null
        var shadow_banned: Boolean? = null
        // The false here is only a placeholder; if the key never appears, the mask tells the
        // defaults constructor to ignore it and use the class's own default.
        var banned: Boolean = false
        var channel_role: String? = null
        // Bit 7 stays set while "banned" is absent, so its default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader)
                }
                1 -> {
                    created_at = nullableDateAdapter.fromJson(reader)
                }
                2 -> {
                    updated_at = nullableDateAdapter.fromJson(reader)
                }
                3 -> {
                    invited = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    invite_accepted_at = nullableDateAdapter.fromJson(reader)
                }
                5 -> {
                    invite_rejected_at = nullableDateAdapter.fromJson(reader)
                }
                6 -> {
                    shadow_banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shadow_banned", "shadow_banned", reader)
                }
                7 -> {
                    banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned",
                        "banned", reader)

                    // Clearing bit 7 records that banned was supplied: mask0 goes from -1 (all
                    // bits set) to 0x80.inv(), which is -129.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    channel_role = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only banned has a tracked bit, so a mask of exactly -129 means no default is needed and
        // the plain constructor can be called without reflection.
        if (mask0 == 0x80.inv()) {
            return UpstreamMemberDto(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                created_at = created_at,
                updated_at = updated_at,
                invited = invited,
                invite_accepted_at = invite_accepted_at,
                invite_rejected_at = invite_rejected_at,
                shadow_banned = shadow_banned ?: throw Util.missingProperty("shadow_banned",
                    "shadow_banned", reader),
                banned = banned,
                channel_role = channel_role
            )
        } else {
            // The synthetic defaults constructor takes the nine properties, then an Int mask and a
            // marker; parameter types must match exactly, with primitive Boolean for shadow_banned
            // and banned but boxed Boolean for invited.
            val localConstructor: Constructor<UpstreamMemberDto> = this.constructorRef ?:
                    UpstreamMemberDto::class.java.getDeclaredConstructor(UpstreamUserDto::class.java,
                        Date::class.java, Date::class.java, Boolean::class.javaObjectType,
                        Date::class.java, Date::class.java, Boolean::class.java, Boolean::class.java,
                        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // mask0 still has bit 7 set here, so the passed banned value is replaced by its
            // default; the trailing null fills the marker slot. Missing user or shadow_banned
            // throws before any instance is made.
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                created_at,
                updated_at,
                invited,
                invite_accepted_at,
                invite_rejected_at,
                shadow_banned ?: throw Util.missingProperty("shadow_banned", "shadow_banned",
                    reader),
                banned,
                channel_role,
                mask0,
                null
            )
        }
    }

    /**
     * A null DTO is rejected instead of written, so callers that need JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpstreamMemberDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        upstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updated_at)
        writer.name("invited")
        nullableBooleanAdapter.toJson(writer, value_.invited)
        writer.name("invite_accepted_at")
        nullableDateAdapter.toJson(writer, value_.invite_accepted_at)
        writer.name("invite_rejected_at")
        nullableDateAdapter.toJson(writer, value_.invite_rejected_at)
        writer.name("shadow_banned")
        booleanAdapter.toJson(writer, value_.shadow_banned)
        writer.name("banned")
        booleanAdapter.toJson(writer, value_.banned)
        writer.name("channel_role")
        nullableStringAdapter.toJson(writer, value_.channel_role)
        writer.endObject()
    }
}
