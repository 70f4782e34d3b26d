package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import com.squareup.moshi.JsonClass

/**
 * A poll option as stored inside a poll's options column; read and written by
 * OptionEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
internal data class OptionEntity(
    val id: String,
    val text: String,
    val extraData: Map<String, Any>,
    val textI18n: Map<String, String> = emptyMap(),
)
