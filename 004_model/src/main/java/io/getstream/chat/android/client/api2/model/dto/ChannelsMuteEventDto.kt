/*
 * A ChatEventDto carrying a list of channel mutes; the internal constructor and the internal mutes
 * list keep building and reading them inside this module.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ChannelsMuteEventDto internal constructor(
    public val type: String,
    public val created_at: Date,
    internal val mutes: List<DownstreamChannelMuteDto>,
) : ChatEventDto()
