/*
 * Converts AttachmentDto to and from JSON with Moshi, mapping each JSON key in the options table
 * to one constructor argument. fromJson walks the object once and matches names through that
 * table. It parses each value with one of four delegate adapters built in the constructor. It then
 * builds the DTO either directly or through a reflective defaults constructor cached in
 * constructorRef. toJson writes the same keys in the same order, and the cached constructor is the
 * only state kept between calls.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentDto>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * branches 0 to 18 in fromJson; reordering one without the other sends values to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("asset_url", "author_name",
            "author_link", "fallback", "file_size", "image", "image_url", "mime_type",
            "name", "og_scrape_url", "text", "thumb_url", "title", "title_link", "type",
            "url", "original_height", "original_width", "extraData")

    /**
     * One String? adapter is shared by all fifteen string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "asset_url")

    /**
     * Non-null Int adapter for file_size; a JSON null there is rejected in fromJson rather than
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "file_size")

    /**
     * Boxed Int adapter, so original_height and original_width accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "original_height")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extraData")

    /**
     * Reflective defaults constructor, looked up on the first read that lacks file_size and reused
     * after that; volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AttachmentDto>? = null

    /**
     * Capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AttachmentDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AttachmentDto {
        var assetUrl: String? = null
        var authorName: String? = null
        var authorLink: String? = null
        var fallback: String? = null
        // The 0 is only a placeholder; when the key is absent, the value passed is replaced by the
        // constructor default, as tracked by mask0.
        var fileSize = 0
        var image: String? = null
        var imageUrl: String? = null
        var mimeType: String? = null
        var name: String? = null
        var ogScrapeUrl: String? = null
        var text: String? = null
        var thumbUrl: String? = null
        var title: String? = null
        var titleLink: String? = null
        var type: String? = null
        var url: String? = null
        var originalHeight: Int? = null
        var originalWidth: Int? = null
        var extraData: Map<String, Any>? = null
        // All bits set marks every parameter as not yet seen; only bit 4, the fifth parameter
        // file_size, is ever cleared, so a read that saw file_size ends with -1 minus 0x10, which
        // is -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> assetUrl = nullableStringAdapter.fromJson(reader)
                1 -> authorName = nullableStringAdapter.fromJson(reader)
                2 -> authorLink = nullableStringAdapter.fromJson(reader)
                3 -> fallback = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // Clearing bit 4 records that file_size came from the JSON; a null value
                    // throws instead of leaving the 0 placeholder.
                    fileSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_size",
                        "file_size", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> image = nullableStringAdapter.fromJson(reader)
                6 -> imageUrl = nullableStringAdapter.fromJson(reader)
                7 -> mimeType = nullableStringAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> ogScrapeUrl = nullableStringAdapter.fromJson(reader)
                10 -> text = nullableStringAdapter.fromJson(reader)
                11 -> thumbUrl = nullableStringAdapter.fromJson(reader)
                12 -> title = nullableStringAdapter.fromJson(reader)
                13 -> titleLink = nullableStringAdapter.fromJson(reader)
                14 -> type = nullableStringAdapter.fromJson(reader)
                15 -> url = nullableStringAdapter.fromJson(reader)
                16 -> originalHeight = nullableIntAdapter.fromJson(reader)
                17 -> originalWidth = nullableIntAdapter.fromJson(reader)
                // A present but null extraData throws here; an absent one is caught later, when
                // the object is constructed, after the whole JSON object has been consumed.
                18 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extraData", "extraData", reader)
            }
        }
        reader.endObject()
        // Example: {"file_size":12,"extraData":{}} leaves mask0 at -17 and takes the direct
        // constructor; the same object without file_size leaves mask0 at -1 and goes to the
        // defaults constructor.
        if (mask0 == -17) {
            return AttachmentDto(assetUrl, authorName, authorLink, fallback, fileSize, image,
                imageUrl, mimeType, name, ogScrapeUrl, text, thumbUrl, title, titleLink, type,
                url, originalHeight, originalWidth, extraData ?: throw Util.missingProperty("extraData",
                "extraData", reader))
        } else {
            // The parameter list is the nineteen property types followed by a primitive Int mask
            // and the marker type; if it does not match the defaults constructor's signature,
            // getDeclaredConstructor fails at the first read that needs it.
            val localConstructor: Constructor<AttachmentDto> = this.constructorRef ?:
                    AttachmentDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Passing mask0 lets the constructor substitute the declared default for file_size,
            // since its bit is still set, and the trailing null fills the marker slot.
            return localConstructor.newInstance(assetUrl, authorName, authorLink, fallback, fileSize,
                image, imageUrl, mimeType, name, ogScrapeUrl, text, thumbUrl, title, titleLink,
                type, url, originalHeight, originalWidth, extraData ?: throw
                        Util.missingProperty("extraData", "extraData", reader), mask0, null)
        }
    }

    /**
     * Writes every key unconditionally, in the same order as options, so the output keys mirror
     * what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset_url")
        nullableStringAdapter.toJson(writer, value_.asset_url)
        writer.name("author_name")
        nullableStringAdapter.toJson(writer, value_.author_name)
        writer.name("author_link")
        nullableStringAdapter.toJson(writer, value_.author_link)
        writer.name("fallback")
        nullableStringAdapter.toJson(writer, value_.fallback)
        writer.name("file_size")
        intAdapter.toJson(writer, value_.file_size)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("mime_type")
        nullableStringAdapter.toJson(writer, value_.mime_type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("og_scrape_url")
        nullableStringAdapter.toJson(writer, value_.og_scrape_url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("thumb_url")
        nullableStringAdapter.toJson(writer, value_.thumb_url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_link")
        nullableStringAdapter.toJson(writer, value_.title_link)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("original_height")
        nullableIntAdapter.toJson(writer, value_.original_height)
        writer.name("original_width")
        nullableIntAdapter.toJson(writer, value_.original_width)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
