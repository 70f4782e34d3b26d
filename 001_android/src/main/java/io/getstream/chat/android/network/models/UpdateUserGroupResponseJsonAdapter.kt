/*
 * Converts UpdateUserGroupResponse to and from JSON with a required duration string and an
 * optional user_group object, passing the nested object to an adapter obtained from Moshi.
 * fromJson rejects a null or missing duration and tracks in a bitmask only whether user_group
 * appeared. It uses the primary constructor when user_group appeared, and otherwise the cached
 * reflective default-argument constructor, where userGroup defaults to null. toJson writes both
 * keys and throws on a null value.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateUserGroupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserGroupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "user_group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")

    private val nullableUserGroupResponseAdapter: JsonAdapter<UserGroupResponse?> =
        moshi.adapter(UserGroupResponse::class.java, emptySet(), "userGroup")

    @Volatile
    private var constructorRef: Constructor<UpdateUserGroupResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "UpdateUserGroupResponse" + ")"

    override fun fromJson(reader: JsonReader): UpdateUserGroupResponse {
        var duration: String? = null
        var userGroup: UserGroupResponse? = null
        // duration has no bit because it has no default, so only bit 1, for user_group, is ever
        // cleared.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for duration fails here with unexpectedNull, while an absent key
                    // fails later with missingProperty.
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                1 -> {
                    userGroup = nullableUserGroupResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, meaning user_group was read, even if its value was
        // null.
        if (mask0 == 0xfffffffd.toInt()) {
            return UpdateUserGroupResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                userGroup = userGroup,
            )
        }
        // Reached when user_group is absent: mask -1 marks userGroup for its default of null, and
        // the duration check is repeated because this path bypasses the one above.
        var localConstructor: Constructor<UpdateUserGroupResponse>? = constructorRef
        if (localConstructor == null) {
            localConstructor = UpdateUserGroupResponse::class.java.getDeclaredConstructor(String::class.java,
                    UserGroupResponse::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            userGroup,
            mask0,
            null
        )
    }

    /**
     * duration goes through the non-null String adapter and user_group through the nullable
     * adapter, so only the latter may be written as null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("user_group")
        nullableUserGroupResponseAdapter.toJson(writer, value_.userGroup)
        writer.endObject()
    }
}
