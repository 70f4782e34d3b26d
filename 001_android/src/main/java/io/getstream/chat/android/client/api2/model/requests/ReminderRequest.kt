/*
 * Request body carrying an optional reminder time, serialized by a Moshi-generated adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ReminderRequest(
  public val remind_at: Date?,
)
