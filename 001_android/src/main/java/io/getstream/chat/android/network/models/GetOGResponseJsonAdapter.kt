/*
 * Converts GetOGResponse objects to and from JSON through Moshi, mapping snake_case keys such as
 * og_scrape_url to the class's properties. Reading walks the object once and matches each key
 * against a fixed name list. Each value is handed to a per-type adapter that is resolved from the
 * Moshi instance at construction. A bitmask records which defaulted properties appeared, and it
 * decides whether the object is built with its ordinary constructor or with a reflectively found
 * constructor that fills in declared defaults; that constructor is cached across calls. Writing
 * emits every property under its JSON key in the same fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only state kept between calls is the cached constructor, so one instance serves many reads
 * and writes.
 */
public class GetOGResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetOGResponse>() {
    /**
     * Position in this list is the index selectName returns, and it must stay aligned with the
     * when branches in fromJson and with the mask bit each branch clears: index 0 is duration (bit
     * 0) and index 22 is giphy (bit 22).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "custom",
        "asset_url",
        "author_icon",
        "author_link",
        "author_name",
        "color",
        "fallback",
        "footer",
        "footer_icon",
        "image_url",
        "og_scrape_url",
        "original_height",
        "original_width",
        "pretext",
        "text",
        "thumb_url",
        "title",
        "title_link",
        "type",
        "actions",
        "fields",
        "giphy")

    /**
     * Used only for duration; it can still yield null on a JSON null, which fromJson turns into an
     * unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                Any::class.java), emptySet(), "custom")

    /**
     * One adapter shared by all sixteen nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "assetUrl")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, so a JSON null can come back as
     * null for originalHeight and originalWidth.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "originalHeight")

    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(), "actions")

    private val nullableListOfFieldAdapter: JsonAdapter<List<Field>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
            "fields")

    private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java,
        emptySet(), "giphy")

    @Volatile
    private var constructorRef: Constructor<GetOGResponse>? = null

    /**
     * The capacity 35 is the exact result length: 21 characters for GeneratedJsonAdapter(, 13 for
     * GetOGResponse and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GetOGResponse").append(')')
    }

    /**
     * Values stay in locals until the whole object is consumed, so key order in the JSON does not
     * matter and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): GetOGResponse {
        var duration: String? = null
        var custom: Map<String, Any?>? = null
        var assetUrl: String? = null
        var authorIcon: String? = null
        var authorLink: String? = null
        var authorName: String? = null
        var color: String? = null
        var fallback: String? = null
        var footer: String? = null
        var footerIcon: String? = null
        var imageUrl: String? = null
        var ogScrapeUrl: String? = null
        var originalHeight: Int? = null
        var originalWidth: Int? = null
        var pretext: String? = null
        var text: String? = null
        var thumbUrl: String? = null
        var title: String? = null
        var titleLink: String? = null
        var type: String? = null
        var actions: List<Action>? = null
        var fields: List<Field>? = null
        var giphy: Images? = null
        // Starts with all 32 bits set. Each optional property read clears its own bit, custom bit
        // 1 up to giphy bit 22, so a bit still set means that property was absent and takes its
        // declared default. Bit 0 belongs to duration, which has no default and is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both the name and its value are skipped, whatever the value's nesting, so the
              // reader lands on the next key.
              reader.skipValue()
            }
            0 -> {
              // A JSON null for duration fails here at once; a missing duration fails only when
              // the object is built.
              duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
            }
            1 -> {
              custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom", "custom", reader)
              // This bit is cleared only after a non-null map was read, which is why the cast on
              // custom in the direct constructor call holds.
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              assetUrl = nullableStringAdapter.fromJson(reader)
              // An explicit JSON null still clears the bit, so null overrides the default, while
              // an absent key leaves the bit set and the default applies.
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              authorIcon = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              authorLink = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              authorName = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              color = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              fallback = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              footer = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
              footerIcon = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
              imageUrl = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
              ogScrapeUrl = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> {
              originalHeight = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
              originalWidth = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
              pretext = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
              text = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
            16 -> {
              thumbUrl = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffeffff.toInt()
            }
            17 -> {
              title = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffdffff.toInt()
            }
            18 -> {
              titleLink = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffbffff.toInt()
            }
            19 -> {
              type = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfff7ffff.toInt()
            }
            20 -> {
              actions = nullableListOfActionAdapter.fromJson(reader)
              mask0 = mask0 and 0xffefffff.toInt()
            }
            21 -> {
              fields = nullableListOfFieldAdapter.fromJson(reader)
              mask0 = mask0 and 0xffdfffff.toInt()
            }
            22 -> {
              giphy = nullableImagesAdapter.fromJson(reader)
              mask0 = mask0 and 0xffbfffff.toInt()
            }
          }
        }
        reader.endObject()
        // 0xff800001 is what remains of -1 after bits 1 through 22 are cleared: only bit 0 and the
        // unused bits 23 to 31 stay set. Equality therefore means every defaulted property
        // appeared. For example, a body with only duration and custom leaves mask0 at 0xfffffffd
        // and takes the reflective branch.
        if (mask0 == 0xff800001.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return GetOGResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            custom = custom as Map<String, Any?>,
            assetUrl = assetUrl,
            authorIcon = authorIcon,
            authorLink = authorLink,
            authorName = authorName,
            color = color,
            fallback = fallback,
            footer = footer,
            footerIcon = footerIcon,
            imageUrl = imageUrl,
            ogScrapeUrl = ogScrapeUrl,
            originalHeight = originalHeight,
            originalWidth = originalWidth,
            pretext = pretext,
            text = text,
            thumbUrl = thumbUrl,
            title = title,
            titleLink = titleLink,
            type = type,
            actions = actions,
            fields = fields,
            giphy = giphy
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor: Constructor<GetOGResponse> = this.constructorRef ?:
              GetOGResponse::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Integer::class.java, Integer::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, MutableList::class.java,
              MutableList::class.java, Images::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter types above list the 23 properties, with boxed Integer for the Int?
              // ones and the Java List type for the lists, then the primitive int mask and the
              // default-marker type.
              this.constructorRef = it
          }
          // Arguments follow the same order as those parameter types. Properties whose mask bit is
          // still set are passed as null and replaced by their defaults, and the trailing null
          // fills the marker parameter. Duration is checked first, so a missing one fails before
          // any instance is made.
          return localConstructor.newInstance(
              duration ?: throw Util.missingProperty("duration", "duration", reader),
              custom,
              assetUrl,
              authorIcon,
              authorLink,
              authorName,
              color,
              fallback,
              footer,
              footerIcon,
              imageUrl,
              ogScrapeUrl,
              originalHeight,
              originalWidth,
              pretext,
              text,
              thumbUrl,
              title,
              titleLink,
              type,
              actions,
              fields,
              giphy,
              mask0,
              null
          )
        }
    }

    /**
     * Writes all 23 properties in the same order as the name list; whether a null property's pair
     * appears in the output depends on the writer's null-serialization setting.
     */
    public override fun toJson(writer: JsonWriter, value_: GetOGResponse?) {
        // A null root value is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("asset_url")
        nullableStringAdapter.toJson(writer, value_.assetUrl)
        writer.name("author_icon")
        nullableStringAdapter.toJson(writer, value_.authorIcon)
        writer.name("author_link")
        nullableStringAdapter.toJson(writer, value_.authorLink)
        writer.name("author_name")
        nullableStringAdapter.toJson(writer, value_.authorName)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("fallback")
        nullableStringAdapter.toJson(writer, value_.fallback)
        writer.name("footer")
        nullableStringAdapter.toJson(writer, value_.footer)
        writer.name("footer_icon")
        nullableStringAdapter.toJson(writer, value_.footerIcon)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("og_scrape_url")
        nullableStringAdapter.toJson(writer, value_.ogScrapeUrl)
        writer.name("original_height")
        nullableIntAdapter.toJson(writer, value_.originalHeight)
        writer.name("original_width")
        nullableIntAdapter.toJson(writer, value_.originalWidth)
        writer.name("pretext")
        nullableStringAdapter.toJson(writer, value_.pretext)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("thumb_url")
        nullableStringAdapter.toJson(writer, value_.thumbUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_link")
        nullableStringAdapter.toJson(writer, value_.titleLink)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("actions")
        nullableListOfActionAdapter.toJson(writer, value_.actions)
        writer.name("fields")
        nullableListOfFieldAdapter.toJson(writer, value_.fields)
        writer.name("giphy")
        nullableImagesAdapter.toJson(writer, value_.giphy)
        writer.endObject()
    }
}
