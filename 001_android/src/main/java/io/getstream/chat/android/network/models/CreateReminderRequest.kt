/*
 * Request body model whose optional remind_at timestamp Moshi maps to remindAt.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class CreateReminderRequest(@Json(name = "remind_at") val remindAt: Date? = null)
