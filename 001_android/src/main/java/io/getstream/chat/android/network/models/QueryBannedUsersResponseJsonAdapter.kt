/*
 * Converts QueryBannedUsersResponse to and from JSON with Moshi. fromJson reads duration and bans
 * through delegate adapters and tracks only bans in a bit mask, because bans is the one property
 * with a default. A missing duration fails in either path. When bans is present the constructor is
 * called directly; otherwise the cached default-argument constructor fills in the empty list.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryBannedUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryBannedUsersResponse>() {
    /**
     * Index 0 is duration and index 1 is bans, which pairs with mask bit value 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "bans",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "duration",
    )

    private val listOfBanResponseAdapter: JsonAdapter<List<BanResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BanResponse::class.java),
        emptySet(),
        "bans",
    )

    @Volatile
    private var constructorRef: Constructor<QueryBannedUsersResponse>? = null

    /**
     * 46 = 21 prefix characters + 24 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("QueryBannedUsersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryBannedUsersResponse {
        var duration: String? = null
        var bans: List<BanResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // duration clears no bit because it has no default; an explicit null throws here,
                // while an absent key is caught after the loop by missingProperty.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration",
                    "duration",
                    reader,
                )
                1 -> {
                    // A null bans value is rejected rather than replaced by the default empty
                    // list.
                    bans = listOfBanResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bans",
                        "bans",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -3 is -1 with bit value 2 cleared, meaning bans was read; for example {"duration":"x"}
        // leaves mask0 at -1 and takes the else branch.
        if (mask0 == -3) {
            return QueryBannedUsersResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                bans = bans as List<BanResponse>,
            )
        } else {
            // The lookup is cached in constructorRef. The extra Int and marker parameters are how
            // Kotlin's default-argument constructor receives the mask, and a set bit value 2 makes
            // it substitute emptyList() for the null bans.
            val localConstructor = this.constructorRef ?: QueryBannedUsersResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                bans,
                mask0,
                null,
            )
        }
    }

    /**
     * Both properties are non-null types, so both keys are written with real values every time.
     */
    override fun toJson(writer: JsonWriter, value_: QueryBannedUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("bans")
        listOfBanResponseAdapter.toJson(writer, value_.bans)
        writer.endObject()
    }
}
