/*
 * Room converter pair for a query's sort; only whether a sort was present survives storage.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.querysort.QuerySorter

/**
 * Stores a query's sort as a JSON object, or the JSON `null` when there is none, as the column is
 * NOT NULL. The sort holds no values of its own, so its object is empty.
 */
internal class QuerySortConverter {
    /**
     * Both NULL and the text "null" give null; any other text, such as "{}", gives a new
     * QuerySorter.
     */
    @TypeConverter
    fun stringToObject(data: String?): QuerySorter<Channel>? = data?.takeIf { it != "null" }?.let { QuerySorter() }

    @TypeConverter
    fun objectToString(querySort: QuerySorter<Channel>?): String = querySort?.let { "{}" } ?: "null"
}
