/*
 * Maps ListUserGroupsResponse to and from a JSON object with duration and user_groups keys. The
 * Kotlin property userGroups is read and written under the snake_case name. duration must be
 * present and non-null. user_groups may be missing but not null, and only user_groups is tracked
 * in the mask. The mask decides between the direct constructor and a lazily cached defaults
 * constructor. toJson emits both keys through their adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ListUserGroupsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListUserGroupsResponse>() {
    /**
     * The order fixes the branch numbers: 0 is duration and 1 is user_groups; unknown keys give -1
     * and their values are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "user_groups")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "duration"
    )
    /**
     * The last argument is the Kotlin property name, which differs from the JSON key user_groups.
     */
    private val listOfUserGroupResponseAdapter: JsonAdapter<List<UserGroupResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserGroupResponse::class.java
            ), emptySet(), "userGroups"
        )

    /**
     * Filled the first time user_groups is missing; volatile makes the cached constructor visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ListUserGroupsResponse>? = null

    /**
     * 44 equals 21 prefix characters, plus 22 for the class name, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ListUserGroupsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ListUserGroupsResponse {
        var duration: String? = null
        var userGroups: List<UserGroupResponse>? = null
        // Bit 1 marks user_groups as not yet read. duration is mandatory, so a null check covers
        // it instead of a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null is reported with both names; an absent key is reported later by
                // missingProperty.
                0 -> duration = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)

                1 -> {
                    // Errors name both the property and the JSON key, so messages show userGroups
                    // and user_groups.
                    userGroups = this.listOfUserGroupResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userGroups", "user_groups", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, meaning user_groups was read and the non-null cast holds.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return ListUserGroupsResponse(
                duration = duration ?: throw Util.missingProperty(
                    "duration",
                    "duration",
                    reader
                ),
                userGroups = userGroups as List<UserGroupResponse>
            )
        } else {
            // With user_groups absent the mask stays -1. Its set bit makes the defaults
            // constructor substitute emptyList() for the null argument.
            val localConstructor: Constructor<ListUserGroupsResponse> = this.constructorRef
                ?: ListUserGroupsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                userGroups,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListUserGroupsResponse?) {
        // Passing null throws here; wrap the adapter with nullSafe() to allow null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        this.stringAdapter.toJson(writer, value_.duration)

        writer.name("user_groups")
        this.listOfUserGroupResponseAdapter.toJson(writer, value_.userGroups)

        writer.endObject()
    }
}
