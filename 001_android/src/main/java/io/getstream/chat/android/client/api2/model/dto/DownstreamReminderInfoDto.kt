package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Parsing requires created_at and updated_at present and non-null; remind_at may be missing.
 */
@JsonClass(generateAdapter = true)
public data class DownstreamReminderInfoDto(
    /**
     * Time at which the reminder should be triggered
     */
    val remind_at: Date?,
    /**
     * Creation date of the reminder
     */
    val created_at: Date,
    /**
     * Last update date of the reminder
     */
    val updated_at: Date,
)
