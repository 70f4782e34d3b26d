/*
 * Converts between a JSON object and ImageData, reading and writing all five of its members as
 * strings. fromJson collects each recognised key into a nullable local and skips unknown keys. It
 * builds ImageData only after the object is closed, so every key must be present with a non-null
 * value. toJson writes the same keys back in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImageDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageData>() {
    /**
     * selectName returns a matched name's index in this list, so this order must match the branch
     * numbers in fromJson; for example "url" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frames", "height", "size",
    "url", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "frames")

    /**
     * The capacity 31 is exactly the result's length: 21 characters of prefix, 9 for ImageData and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ImageData").append(')') }

    override fun fromJson(reader: JsonReader): ImageData {
        var frames: String? = null
        var height: String? = null
        var size: String? = null
        var url: String? = null
        var width: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of counting as absent, and a
                // key that appears twice keeps its last value.
                0 -> frames = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frames",
                    "frames", reader)
                1 -> height = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                2 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                    "size", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                4 -> width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested objects included, keeps
                    // the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here never appeared in the object; the arguments are checked in this
        // order, so the error names the first absent key.
        return ImageData(
            frames = frames ?: throw Util.missingProperty("frames", "frames", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ImageData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frames")
        stringAdapter.toJson(writer, value_.frames)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
