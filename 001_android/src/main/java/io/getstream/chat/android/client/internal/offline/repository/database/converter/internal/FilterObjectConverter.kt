/*
 * Room converter pair for a query's filter column; reading never looks at the stored text.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import io.getstream.chat.android.models.FilterObject

/**
 * Stores a query's filter as a JSON object. The filter holds no values of its own, so its object
 * is empty.
 */
internal class FilterObjectConverter {
    /**
     * Any non-null text, even text other than "{}", yields a new FilterObject; only a NULL column
     * yields null.
     */
    @TypeConverter
    fun stringToObject(data: String?): FilterObject? = data?.let { FilterObject() }

    @TypeConverter
    fun objectToString(filterObject: FilterObject): String? = "{}"
}
