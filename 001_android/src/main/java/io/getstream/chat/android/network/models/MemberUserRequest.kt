/*
 * Describes the user part of a member request as a JSON object whose keys come from the @Json
 * names.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is required; every other field defaults to null, so a request can be built from the id
 * alone.
 */
@JsonClass(generateAdapter = true)
internal data class MemberUserRequest(
    @Json(name = "id")
    internal val id: String,
    @Json(name = "image")
    internal val image: String? = null,
    @Json(name = "invisible")
    internal val invisible: Boolean? = null,
    @Json(name = "language")
    internal val language: String? = null,
    @Json(name = "name")
    internal val name: String? = null,
    @Json(name = "custom")
    internal val custom: Map<String, Any?>? = null,
    @Json(name = "privacy_settings")
    internal val privacySettings: PrivacySettingsResponse? = null,
)
