/*
 * Attachment data in JSON form; Moshi matches each key to the property of the same name. file_size
 * falls back to 0 when its key is absent, and every nullable field may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AttachmentDto(
    public val asset_url: String?,
    public val author_name: String?,
    public val author_link: String?,
    public val fallback: String?,
    public val file_size: Int = 0,
    public val image: String?,
    public val image_url: String?,
    public val mime_type: String?,
    public val name: String?,
    public val og_scrape_url: String?,
    public val text: String?,
    public val thumb_url: String?,
    public val title: String?,
    public val title_link: String?,
    public val type: String?,
    public val url: String?,
    public val original_height: Int?,
    public val original_width: Int?,
    public val extraData: Map<String, Any>,
)
