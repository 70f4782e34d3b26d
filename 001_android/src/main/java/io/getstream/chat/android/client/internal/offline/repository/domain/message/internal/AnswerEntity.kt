/*
 * Stores one poll answer for offline use. Moshi generates its JSON adapter, and the translations
 * default to an empty map when they are absent.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public class AnswerEntity(
    public val id: String,
    public val pollId: String,
    public val text: String,
    public val createdAt: Date,
    public val updatedAt: Date,
    public val userId: String?,
    public val textI18n: Map<String, String> = emptyMap(),
)
