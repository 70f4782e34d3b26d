/*
 * Converts between a JSON object and Images by delegating each of the seven nested objects to one
 * shared ImageData adapter. fromJson fills a nullable local per recognised key and skips unknown
 * keys. Images is built only after the object ends, so a missing key or an explicit null fails the
 * whole parse. toJson writes the seven keys in a fixed order regardless of input order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Images>() {
    /**
     * The positions here are the branch numbers in fromJson; for example "fixed_width" is at index
     * 3 and "original" at index 6, so reordering this list without changing the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fixed_height",
    "fixed_height_downsampled", "fixed_height_still", "fixed_width", "fixed_width_downsampled",
    "fixed_width_still", "original")

    /**
     * This single adapter is reused for all seven keys, not only fixed_height, so nested ImageData
     * parsing follows whatever rules that adapter enforces.
     */
    private val imageDataAdapter: JsonAdapter<ImageData> =
        moshi.adapter(ImageData::class.java, emptySet(), "fixedHeight")

    /**
     * The capacity 28 is exactly the result's length: 21 characters of prefix, 6 for Images and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(28){
        append("GeneratedJsonAdapter(").append("Images").append(')') }

    override fun fromJson(reader: JsonReader): Images {
        var fixedHeight: ImageData? = null
        var fixedHeightDownsampled: ImageData? = null
        var fixedHeightStill: ImageData? = null
        var fixedWidth: ImageData? = null
        var fixedWidthDownsampled: ImageData? = null
        var fixedWidthStill: ImageData? = null
        var original: ImageData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the entire inner object, and a JSON null value
                // throws here rather than leaving the field unset; a repeated key keeps its last
                // value.
                0 -> fixedHeight = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedHeight", "fixed_height", reader)
                1 -> fixedHeightDownsampled = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedHeightDownsampled", "fixed_height_downsampled", reader)
                2 -> fixedHeightStill = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedHeightStill", "fixed_height_still", reader)
                3 -> fixedWidth = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedWidth", "fixed_width", reader)
                4 -> fixedWidthDownsampled = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedWidthDownsampled", "fixed_width_downsampled", reader)
                5 -> fixedWidthStill = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fixedWidthStill", "fixed_width_still", reader)
                6 -> original = imageDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("original", "original", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, together with their full values, are discarded so that extra
                    // server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked per field in argument order, so when several keys are missing the
        // error reports only the first, starting from fixed_height.
        return Images(
            fixedHeight = fixedHeight ?: throw Util.missingProperty("fixedHeight", "fixed_height",
                reader),
            fixedHeightDownsampled = fixedHeightDownsampled ?: throw
                Util.missingProperty("fixedHeightDownsampled", "fixed_height_downsampled", reader),
            fixedHeightStill = fixedHeightStill ?: throw Util.missingProperty("fixedHeightStill",
                "fixed_height_still", reader),
            fixedWidth = fixedWidth ?: throw Util.missingProperty("fixedWidth", "fixed_width",
                reader),
            fixedWidthDownsampled = fixedWidthDownsampled ?: throw
                Util.missingProperty("fixedWidthDownsampled", "fixed_width_downsampled", reader),
            fixedWidthStill = fixedWidthStill ?: throw Util.missingProperty("fixedWidthStill",
                "fixed_width_still", reader),
            original = original ?: throw Util.missingProperty("original", "original", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Images?) {
        // Callers that must write a null Images need the nullSafe wrapper, because this adapter
        // throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fixed_height")
        imageDataAdapter.toJson(writer, value_.fixedHeight)
        writer.name("fixed_height_downsampled")
        imageDataAdapter.toJson(writer, value_.fixedHeightDownsampled)
        writer.name("fixed_height_still")
        imageDataAdapter.toJson(writer, value_.fixedHeightStill)
        writer.name("fixed_width")
        imageDataAdapter.toJson(writer, value_.fixedWidth)
        writer.name("fixed_width_downsampled")
        imageDataAdapter.toJson(writer, value_.fixedWidthDownsampled)
        writer.name("fixed_width_still")
        imageDataAdapter.toJson(writer, value_.fixedWidthStill)
        writer.name("original")
        imageDataAdapter.toJson(writer, value_.original)
        writer.endObject()
    }
}
