/*
 * Room converter pair that keeps a poll's answer list in one text column as JSON, both ways
 * through a single adapter built from converterMoshi.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.AnswerEntity

/**
 * Stores a poll's answers as a JSON array, each written by AnswerEntityJsonAdapter.
 */
internal class AnswerConverter {
    private val adapter: JsonAdapter<List<AnswerEntity>> = converterMoshi.adapter(
        Types.newParameterizedType(List::class.java, AnswerEntity::class.java),
    )

    /**
     * A NULL column gives null without parsing; text that is not valid JSON makes fromJson throw.
     */
    @TypeConverter
    fun stringToAnswerList(data: String?): List<AnswerEntity>? = data?.let(adapter::fromJson)

    @TypeConverter
    fun answerListToString(answers: List<AnswerEntity>): String? = adapter.toJson(answers)
}
