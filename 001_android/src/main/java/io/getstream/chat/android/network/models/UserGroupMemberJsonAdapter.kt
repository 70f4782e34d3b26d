/*
 * Converts UserGroupMember objects to and from a JSON object with the snake_case keys app_pk,
 * created_at, group_id, is_admin and user_id. An options table maps each key to an index, and
 * fromJson uses that index to pick one of four delegate adapters taken from the Moshi instance.
 * The single string adapter serves both group_id and user_id. Reading gathers the values into
 * locals and builds the object only once the whole JSON object has been consumed. Writing emits
 * the same five keys in that fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [UserGroupMember].
 */
internal class UserGroupMemberJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupMember>() {

    /**
     * selectName returns positions in this list, so the numbered branches in fromJson must stay in
     * step with its order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_pk",
        "created_at",
        "group_id",
        "is_admin",
        "user_id",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "appPk")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdmin")

    override fun toString(): String {
        // Capacity 37 is the exact result length: 21 characters for the prefix, 15 for the class
        // name and 1 for the closing parenthesis.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(").append("UserGroupMember").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserGroupMember {
        // Every field is required, and the locals start as null so that null after the loop means
        // the key never appeared.
        var appPk: Int? = null
        var createdAt: Date? = null
        var groupId: String? = null
        var isAdmin: Boolean? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose value is JSON null fails here at once with unexpectedNull, while an
                // absent key is reported later by missingProperty. If a key repeats, the last
                // value wins.
                0 -> appPk = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appPk", "app_pk", reader)
                1 -> createdAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                3 -> isAdmin = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAdmin", "is_admin", reader)
                4 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // appPk is tested first, so when several keys are missing the error names app_pk. With
        // app_pk present, the rest are tested in constructor order: missing group_id and user_id,
        // for example, reports group_id.
        appPk?.let { localAppPk ->
            return UserGroupMember(
                localAppPk,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
                isAdmin ?: throw Util.missingProperty("isAdmin", "is_admin", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader)
            )
        }
        throw Util.missingProperty("appPk", "app_pk", reader)
    }

    override fun toJson(writer: JsonWriter, value_: UserGroupMember?) {
        // A null object is refused here rather than written out; only the nullSafe wrapper accepts
        // null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_pk")
        intAdapter.toJson(writer, value_.appPk)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("is_admin")
        booleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
