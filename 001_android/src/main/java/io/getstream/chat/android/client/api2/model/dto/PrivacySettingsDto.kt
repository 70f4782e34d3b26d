/*
 * Privacy settings in which each part is optional and reads as null when absent; delivery and read
 * receipts use the network models through aliases.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PrivacySettingsDto(
    val typing_indicators: TypingIndicatorsDto? = null,
    val delivery_receipts: DeliveryReceiptsDto? = null,
    val read_receipts: ReadReceiptsDto? = null,
)
