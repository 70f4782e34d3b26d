/*
 * Reads and writes UserGroupResponse JSON, whose constructor mixes required and defaulted
 * parameters. fromJson fills nullable locals from the keyed branches and records in a bit mask
 * which optional keys actually appeared. When all four optional keys appeared, it calls the normal
 * constructor. Otherwise it reflectively calls the synthetic constructor with defaults, cached in
 * constructorRef, so that absent keys take their declared defaults. toJson writes the eight keys
 * in declaration order and passes null optional values to the nullable delegates.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [UserGroupResponse].
 */
internal class UserGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupResponse>() {

    /**
     * Indices 0–3 are the required keys and 4–7 the optional ones. The mask bits 0x10 through 0x80
     * match indices 4 through 7, so reordering this list would break the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "id",
        "name",
        "updated_at",
        "created_by",
        "description",
        "team_id",
        "members",
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This delegate is kept apart from stringAdapter because the optional fields store a returned
     * null instead of throwing unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createdBy")

    private val nullableListOfUserGroupMemberAdapter: JsonAdapter<List<UserGroupMember>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserGroupMember::class.java), emptySet(), "members")

    @Volatile
    private var constructorRef: Constructor<UserGroupResponse>? = null

    override fun toString(): String {
        return buildString(capacity = 39) {
            append("GeneratedJsonAdapter(").append("UserGroupResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserGroupResponse {
        var createdAt: Date? = null
        var id: String? = null
        var name: String? = null
        var updatedAt: Date? = null
        var createdBy: String? = null
        var description: String? = null
        var teamId: String? = null
        var members: List<UserGroupMember>? = null
        // Set bits tell the synthetic constructor which parameters take their default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                4 -> {
                    createdBy = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit marks createdBy as supplied even when its JSON value is
                    // null, so an explicit null is kept and not replaced by the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    teamId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // An explicit "members": null clears bit 0x80 and yields null rather than the
                    // empty-list default.
                    members = nullableListOfUserGroupMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is -1 with bits 0x10 through 0x80 cleared, which means all four optional keys
        // were present. For example, with only created_by and members present mask0 is 0xffffff6f,
        // so the reflective path runs and description and team_id take their defaults.
        return if (mask0 == 0xffffff0f.toInt()) {
            UserGroupResponse(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                createdBy = createdBy,
                description = description,
                teamId = teamId,
                members = members
            )
        } else {
            // The lookup signature is the eight property types followed by an Int mask and the
            // DefaultConstructorMarker, matching the constructor Kotlin generates for parameters
            // with defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserGroupResponse> = this.constructorRef ?: UserGroupResponse::class.java.getDeclaredConstructor(Date::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are checked while the arguments are built, so a missing one throws
            // missingProperty before any reflective call. The final null argument fills the marker
            // slot.
            localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                createdBy,
                description,
                teamId,
                members,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserGroupResponse?) {
        // A null object is refused here; writing nullable values needs the nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("created_by")
        nullableStringAdapter.toJson(writer, value_.createdBy)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("team_id")
        nullableStringAdapter.toJson(writer, value_.teamId)
        writer.name("members")
        nullableListOfUserGroupMemberAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
