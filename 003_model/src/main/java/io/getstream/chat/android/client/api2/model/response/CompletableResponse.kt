/*
 * Holds the duration string of a response; Moshi generates its JSON adapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompletableResponse(public val duration: String)
