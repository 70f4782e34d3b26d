/*
 * Groups three optional receipt and typing settings; each stays null when absent, and the internal
 * constructor keeps creation within this module.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrivacySettingsResponse internal constructor(
    @Json(name = "delivery_receipts")
    internal val deliveryReceipts: DeliveryReceiptsResponse? = null,
    @Json(name = "read_receipts")
    internal val readReceipts: ReadReceiptsResponse? = null,
    @Json(name = "typing_indicators")
    internal val typingIndicators: TypingIndicatorsResponse? = null,
)
