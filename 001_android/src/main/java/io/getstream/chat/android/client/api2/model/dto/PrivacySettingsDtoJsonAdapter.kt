/*
 * Converts privacy settings between JSON objects and PrivacySettingsDto with Moshi, handing each
 * of the three nested objects to its own adapter. While reading, it records which keys appeared in
 * a bit mask. When all three appeared, the class is built directly; otherwise a reflected
 * default-arguments constructor is used, so absent keys take the class's default values. Writing
 * always emits all three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PrivacySettingsDto].
 */
internal class PrivacySettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivacySettingsDto>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is typing_indicators, 1 is
     * delivery_receipts and 2 is read_receipts.
     */
    private val options = JsonReader.Options
        .of("typing_indicators", "delivery_receipts", "read_receipts")

    private val nullableTypingIndicatorsDtoAdapter =
        moshi.adapter<TypingIndicatorsDto?>(TypingIndicatorsDto::class.java, emptySet(), "typing_indicators")

    private val nullableDeliveryReceiptsDtoAdapter =
        moshi.adapter<DeliveryReceiptsDto?>(DeliveryReceiptsDto::class.java, emptySet(), "delivery_receipts")

    private val nullableReadReceiptsDtoAdapter =
        moshi.adapter<ReadReceiptsDto?>(ReadReceiptsDto::class.java, emptySet(), "read_receipts")

    /**
     * The reflected constructor is looked up on the first read that lacks a key and reused
     * afterwards; it is volatile so a value cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PrivacySettingsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PrivacySettingsDto)"

    override fun fromJson(reader: JsonReader): PrivacySettingsDto {
        var typingIndicators: TypingIndicatorsDto? = null
        var deliveryReceipts: DeliveryReceiptsDto? = null
        var readReceipts: ReadReceiptsDto? = null

        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, so unknown keys and their values are
            // skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typingIndicators = nullableTypingIndicatorsDtoAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deliveryReceipts = nullableDeliveryReceiptsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    readReceipts = nullableReadReceiptsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read.
        if (mask0 == -8) {
            return PrivacySettingsDto(
                typing_indicators = typingIndicators,
                delivery_receipts = deliveryReceipts,
                read_receipts = readReceipts,
            )
        }

        // Missing properties fall back to defaults through the synthetic constructor.
        val constructor = constructorRef ?: PrivacySettingsDto::class.java
            .getDeclaredConstructor(
                TypingIndicatorsDto::class.java,
                DeliveryReceiptsDto::class.java,
                ReadReceiptsDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        // Set bits in the mask tell the Kotlin default-arguments constructor which parameters to
        // default. For example, if only typing_indicators was read, mask0 is -2, so
        // delivery_receipts and read_receipts take their defaults. The trailing null fills the
        // marker parameter.
        return constructor.newInstance(typingIndicators, deliveryReceipts, readReceipts, mask0, null)
    }

    /**
     * Throws for a null value instead of writing JSON null; wrapping the adapter with nullSafe()
     * covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: PrivacySettingsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("typing_indicators")
        nullableTypingIndicatorsDtoAdapter.toJson(writer, value_.typing_indicators)

        writer.name("delivery_receipts")
        nullableDeliveryReceiptsDtoAdapter.toJson(writer, value_.delivery_receipts)

        writer.name("read_receipts")
        nullableReadReceiptsDtoAdapter.toJson(writer, value_.read_receipts)

        writer.endObject()
    }
}
