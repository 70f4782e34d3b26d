/*
 * Converts LabelThresholds to and from a JSON object with two optional numeric keys, block and
 * flag, and one nullable Float adapter serves both. fromJson records which keys appeared in a bit
 * mask. From that mask it picks either the plain constructor or a cached reflective constructor
 * that fills in defaults. toJson writes both keys on every call.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LabelThresholdsJsonAdapter(moshi: Moshi) : JsonAdapter<LabelThresholds>() {
    /**
     * The index order here sets the when branches in fromJson: 0 is block, 1 is flag, and -1 is
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "flag")
    private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "block"
    )

    /**
     * The constructor is looked up lazily and reused; volatile lets other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LabelThresholds>? = null

    /**
     * 37 is the exact length of the result: 21 for the prefix, 15 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LabelThresholds").append(')')
    }

    override fun fromJson(reader: JsonReader): LabelThresholds {
        var block: Float? = null
        var flag: Float? = null

        // Every bit starts set and each key clears its own bit, so an explicit JSON null still
        // counts as present and overrides a default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    block = this.nullableFloatAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    flag = this.nullableFloatAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 becomes -2 after block and -4 after flag, so the ordinary
        // constructor takes both values directly.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return LabelThresholds(
                block,
                flag
            )
        } else {
            // Otherwise the Kotlin defaults constructor receives the mask. For example, with only
            // block present the mask is -2, and flag's set bit makes it use its declared default.
            val localConstructor: Constructor<LabelThresholds> = this.constructorRef
                ?: LabelThresholds::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                block,
                flag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LabelThresholds?) {
        // Null input is rejected here, so nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("block")
        this.nullableFloatAdapter.toJson(writer, value_.block)

        writer.name("flag")
        this.nullableFloatAdapter.toJson(writer, value_.flag)

        writer.endObject()
    }
}
