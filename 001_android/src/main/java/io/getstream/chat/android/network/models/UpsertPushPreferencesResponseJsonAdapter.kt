/*
 * Converts UpsertPushPreferencesResponse to and from JSON with Moshi, mapping the snake_case keys
 * duration, user_channel_preferences and user_preferences onto the model's properties. fromJson
 * matches each key against a prebuilt options table and hands each value to a nested adapter taken
 * from the Moshi instance at construction. It records which maps were read in a bit mask. When
 * both maps were read it calls the constructor directly; otherwise it reflects on the defaults
 * constructor and caches it in a volatile field shared across calls. toJson writes all three keys
 * in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpsertPushPreferencesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpsertPushPreferencesResponse>() {
    /**
     * selectName returns the position in this list (0, 1 or 2), and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "user_channel_preferences",
        "user_preferences",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "duration",
    )

    /**
     * The inner parameterized type lets Moshi resolve an adapter for the nested map values as well
     * as the outer map.
     */
    private val mapOfStringMapOfStringChannelPushPreferencesResponseAdapter: JsonAdapter<Map<String,
        Map<String, ChannelPushPreferencesResponse>>> = moshi.adapter(
        Types.newParameterizedType(
            kotlin.collections.Map::class.java,
            kotlin.String::class.java,
            Types.newParameterizedType(
                kotlin.collections.Map::class.java,
                kotlin.String::class.java,
                ChannelPushPreferencesResponse::class.java,
            ),
        ),
        emptySet(),
        "userChannelPreferences",
    )

    private val mapOfStringPushPreferencesResponseAdapter: JsonAdapter<Map<String, PushPreferencesResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.Map::class.java,
                kotlin.String::class.java,
                PushPreferencesResponse::class.java,
            ),
            emptySet(),
            "userPreferences",
        )

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing here
     * only repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpsertPushPreferencesResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpsertPushPreferencesResponse)"

    override fun fromJson(reader: JsonReader): UpsertPushPreferencesResponse {
        var duration: String? = null
        var userChannelPreferences: Map<String, Map<String, ChannelPushPreferencesResponse>>? = null
        var userPreferences: Map<String, PushPreferencesResponse>? = null
        // All bits start set; reading user_channel_preferences clears the bit worth 2 and reading
        // user_preferences clears the bit worth 4. The bit worth 1 is never cleared because
        // duration is checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for duration throws at once instead of leaving the field
                // unset.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration",
                    "duration",
                    reader,
                )

                1 -> {
                    userChannelPreferences =
                        mapOfStringMapOfStringChannelPushPreferencesResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userChannelPreferences",
                                "user_channel_preferences",
                                reader,
                            )
                    // Clearing this bit marks the map as supplied, so the constructor will not
                    // replace it with a default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    userPreferences = mapOfStringPushPreferencesResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userPreferences",
                            "user_preferences",
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // -7 is -1 with the 2 and 4 bits cleared, which means both maps were read and are non-null
        // at this point.
        if (mask0 == -7) {
            return UpsertPushPreferencesResponse(
                duration = duration ?: throw Util.missingProperty(
                    "duration",
                    "duration",
                    reader,
                ),
                userChannelPreferences = userChannelPreferences!!,
                userPreferences = userPreferences!!,
            )
        } else {
            // Reflection fallback path for DEFAULT_CONSTRUCTOR_MARKER usage
            val localConstructor: Constructor<UpsertPushPreferencesResponse> =
                constructorRef ?: UpsertPushPreferencesResponse::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    Map::class.java,
                    Map::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask tells the defaults constructor which maps to fill with defaults: reading
            // only user_preferences leaves mask -3 (-1 with only the 4 bit cleared), so
            // userChannelPreferences gets its default while userPreferences keeps the parsed
            // value.
            return localConstructor.newInstance(
                duration ?: throw Util.missingProperty(
                    "duration",
                    "duration",
                    reader,
                ),
                userChannelPreferences,
                userPreferences,
                mask0,
                null,
            )
        }
    }

    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value_: UpsertPushPreferencesResponse?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All three keys are always written, each through the same adapter that fromJson uses to
        // read it.
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("user_channel_preferences")
        mapOfStringMapOfStringChannelPushPreferencesResponseAdapter.toJson(
            writer,
            value_.userChannelPreferences,
        )
        writer.name("user_preferences")
        mapOfStringPushPreferencesResponseAdapter.toJson(writer, value_.userPreferences)
        writer.endObject()
    }
}
