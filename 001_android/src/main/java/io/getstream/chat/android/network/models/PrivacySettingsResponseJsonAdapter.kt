/*
 * Converts PrivacySettingsResponse to and from a JSON object with the keys delivery_receipts,
 * read_receipts and typing_indicators, passing each value to a nested adapter taken from the Moshi
 * instance at construction. Reading walks the object once and records which keys appeared in a bit
 * mask. It then builds the result through the plain constructor, or, when a key was missing,
 * through a reflected constructor that fills the absent properties from their defaults. Writing
 * emits all three keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [PrivacySettingsResponse].
 */
public class PrivacySettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivacySettingsResponse>() {
    /**
     * selectName returns indexes in this order, so the list must match the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_receipts",
        "read_receipts",
        "typing_indicators",
    )

    private val nullableDeliveryReceiptsResponseAdapter: JsonAdapter<DeliveryReceiptsResponse?> =
        moshi.adapter(DeliveryReceiptsResponse::class.java, emptySet(), "deliveryReceipts")
    private val nullableReadReceiptsResponseAdapter: JsonAdapter<ReadReceiptsResponse?> =
        moshi.adapter(ReadReceiptsResponse::class.java, emptySet(), "readReceipts")
    private val nullableTypingIndicatorsResponseAdapter: JsonAdapter<TypingIndicatorsResponse?> =
        moshi.adapter(TypingIndicatorsResponse::class.java, emptySet(), "typingIndicators")

    /**
     * This is cached after the first lookup, and volatile makes the stored constructor visible
     * across threads. Concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrivacySettingsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PrivacySettingsResponse"})"

    override fun fromJson(reader: JsonReader): PrivacySettingsResponse = with(reader) {
        var deliveryReceipts: DeliveryReceiptsResponse? = null
        var readReceipts: ReadReceiptsResponse? = null
        var typingIndicators: TypingIndicatorsResponse? = null
        // The mask starts with every bit set, and each key seen clears its own bit, so any bit
        // still set marks a property to default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so that reading can
                    // continue with the next key.
                    skipName()
                    skipValue()
                }
                0 -> {
                    deliveryReceipts = nullableDeliveryReceiptsResponseAdapter.fromJson(reader)
                    // A duplicate key overwrites the earlier value, and its bit is already clear.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    readReceipts = nullableReadReceiptsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    typingIndicators = nullableTypingIndicatorsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        endObject()

        // Seeing all three keys leaves only the low three bits clear. For example, with only
        // read_receipts present the mask is 0xfffffffd, so bits 0 and 2 ask the constructor to
        // default deliveryReceipts and typingIndicators.
        return if (mask0 == 0xfffffff8.toInt()) {
            PrivacySettingsResponse(
                deliveryReceipts,
                readReceipts,
                typingIndicators,
            )
        } else {
            // Not every property was present: use the synthetic defaults constructor with the presence mask.
            val localConstructor: Constructor<PrivacySettingsResponse> =
                constructorRef ?: PrivacySettingsResponse::class.java
                    .getDeclaredConstructor(
                        DeliveryReceiptsResponse::class.java,
                        ReadReceiptsResponse::class.java,
                        TypingIndicatorsResponse::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            localConstructor.newInstance(
                deliveryReceipts,
                readReceipts,
                typingIndicators,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrivacySettingsResponse?) {
        // Null values must be handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_receipts")
        nullableDeliveryReceiptsResponseAdapter.toJson(writer, value_.deliveryReceipts)
        writer.name("read_receipts")
        nullableReadReceiptsResponseAdapter.toJson(writer, value_.readReceipts)
        writer.name("typing_indicators")
        nullableTypingIndicatorsResponseAdapter.toJson(writer, value_.typingIndicators)
        writer.endObject()
    }
}
