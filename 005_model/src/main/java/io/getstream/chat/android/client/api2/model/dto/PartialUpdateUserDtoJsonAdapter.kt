/*
 * Converts PartialUpdateUserDto to and from a JSON object with the keys id, set and unset. Each
 * value goes through an adapter that is taken from the Moshi instance when the adapter is
 * constructed. Reading accepts the keys in any order: each value is kept in a nullable local, and
 * the DTO is built only after the object closes. Writing emits the three keys in a fixed order.
 * Null is rejected in three places: as a field value while reading, as an absent key after
 * reading, and as the DTO itself when writing.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PartialUpdateUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PartialUpdateUserDto>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so the when branches 0, 1
     * and 2 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "set",
        "unset"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Values are typed Any, so nested JSON comes back in whatever form Moshi's Object adapter
     * produces; for example, a JSON 3 is read as the Double 3.0.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "set")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "unset")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PartialUpdateUserDto").append(')')
        }

    /**
     * If a key appears twice, the last value wins, because each branch simply overwrites its
     * local.
     */
    public override fun fromJson(reader: JsonReader): PartialUpdateUserDto {
        var id: String? = null
        var set_: Map<String, Any>? = null
        var unset: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
                // selectName returns -1 for any key not in options, which sends it to the skip
                // branch.
                when (reader.selectName(options)) {
            0 -> {
                            // This already initializes the property.
                            id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                        }
                    1 -> {
                            // This already initializes the property.
                            set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("set_", "set", reader)
                        }
                    2 -> {
                            // This already initializes the property.
                            unset = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unset", "unset", reader)
                        }
                    -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both calls are needed: one consumes the unknown name and the other its value, so
                // the loop resumes at the next key.
                reader.skipValue()
            }
        }
            }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read; for example,
        // {"id":"u1","set":{}} fails on unset with a missing-property error.
        return PartialUpdateUserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                set = set_ ?: throw Util.missingProperty("set_", "set", reader),
                unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
        )
        }

    public override fun toJson(writer: JsonWriter, value_: PartialUpdateUserDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, and an empty set
        // or unset is still written, as {} or [].
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("set")
        mapOfStringAnyAdapter.toJson(writer, value_.set)
        writer.name("unset")
        listOfStringAdapter.toJson(writer, value_.unset)
        writer.endObject()
        }
    }
