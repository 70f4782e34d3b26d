/*
 * Room converter pair keeping a poll's option list in one JSON text column through an adapter from
 * converterMoshi.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.OptionEntity

/**
 * Stores a poll's options as a JSON array, each written by OptionEntityJsonAdapter.
 */
internal class OptionConverter {
    private val adapter: JsonAdapter<List<OptionEntity>> = converterMoshi.adapter(
        Types.newParameterizedType(List::class.java, OptionEntity::class.java),
    )

    /**
     * A NULL column gives null; an option written without textI18n reads back with an empty map,
     * because that property has a default.
     */
    @TypeConverter
    fun stringToOptionList(data: String?): List<OptionEntity>? = data?.let(adapter::fromJson)

    @TypeConverter
    fun optionListToString(options: List<OptionEntity>): String? = adapter.toJson(options)
}
