/*
 * Describes one command as Moshi reads it. args, description, name and set must all be present as
 * non-null strings; the two timestamps may be absent and then stay null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class Command(
    @Json(name = "args")
    internal val args: String,
    @Json(name = "description")
    internal val description: String,
    @Json(name = "name")
    internal val name: String,
    @Json(name = "set")
    internal val set: String,
    @Json(name = "created_at")
    internal val createdAt: Date? = null,
    @Json(name = "updated_at")
    internal val updatedAt: Date? = null,
)
