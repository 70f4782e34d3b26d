/*
 * Member data in JSON form. banned falls back to false when absent, but shadow_banned has no
 * default and must be present; invited and the dates may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class UpstreamMemberDto(
    public val user: UpstreamUserDto,
    public val created_at: Date?,
    public val updated_at: Date?,
    public val invited: Boolean?,
    public val invite_accepted_at: Date?,
    public val invite_rejected_at: Date?,
    public val shadow_banned: Boolean,
    public val banned: Boolean = false,
    public val channel_role: String?,
)
