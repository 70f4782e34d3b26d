/*
 * A message search response in JSON form; results are visible only inside this module, and next,
 * previous and resultsWarning may be null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.SearchWarningDto

@JsonClass(generateAdapter = true)
public data class SearchMessagesResponse internal constructor(
    internal val results: List<MessageResponse>,
    public val next: String?,
    public val previous: String?,
    public val resultsWarning: SearchWarningDto?,
)
