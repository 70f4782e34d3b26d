/*
 * Converts UpdateUserGroupRequest to and from a JSON object with the optional keys description,
 * name and team_id. All three keys are read and written through one shared nullable String
 * adapter. fromJson records in a bitmask which keys appeared, then builds the object directly when
 * all three did. When any key is absent, it instead uses Kotlin's default-argument constructor,
 * found by reflection and cached. toJson writes all three keys in a fixed order and rejects a null
 * value.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateUserGroupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserGroupRequest>() {
    /**
     * Positions in this list are the indices selectName returns, so each when branch in fromJson
     * depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "name", "team_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    @Volatile
    private var constructorRef: Constructor<UpdateUserGroupRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "UpdateUserGroupRequest" + ")"

    override fun fromJson(reader: JsonReader): UpdateUserGroupRequest {
        var description: String? = null
        var name: String? = null
        var teamId: String? = null
        // Every bit starts set, and reading a key clears its bit (description bit 0, name bit 1,
        // team_id bit 2), so a bit still set later means that key never appeared.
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
                    description = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed on rather than
                    // the property's default.
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    teamId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all keys were read. With only
        // name and team_id present the mask is 0xfffffff9, so this check fails and the reflective
        // path below runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return UpdateUserGroupRequest(
                description,
                name,
                teamId)
        }
        // The mask tells the default-argument constructor which parameters to replace with their
        // defaults, and the trailing null fills the marker slot. The lookup is cached in the
        // volatile field, so concurrent first calls may each resolve it, but all store the same
        // constructor.
        var localConstructor: Constructor<UpdateUserGroupRequest>? = constructorRef
        if (localConstructor == null) {
            localConstructor = UpdateUserGroupRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            description,
            name,
            teamId,
            mask0,
            null
        )
    }

    /**
     * Every key is written even when its value is null; whether a null key reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserGroupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("team_id")
        nullableStringAdapter.toJson(writer, value_.teamId)
        writer.endObject()
    }
}
