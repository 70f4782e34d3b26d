/*
 * Room converter pair between a Map<String, Any> and a JSON text column; null passes through in
 * both directions.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Stores extra data as a JSON object.
 */
internal class ExtraDataConverter {
    private val adapter: JsonAdapter<Map<String, Any>> = converterMoshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    /**
     * Values come back the way Moshi reads untyped JSON, so a stored Int 3 is returned as the
     * Double 3.0.
     */
    @TypeConverter
    fun stringToMap(data: String?): Map<String, Any>? = data?.let(adapter::fromJson)

    @TypeConverter
    fun mapToString(someObjects: Map<String, Any>?): String? = someObjects?.let(adapter::toJson)
}
