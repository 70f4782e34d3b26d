/*
 * Room converters for two kinds of map column, String to Int such as a poll's voteCountsByOption
 * and String to String such as nameI18n, each through its own typed adapter.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Stores maps of counts and of translations as JSON objects.
 */
internal class MapConverter {
    /**
     * Typed to Integer, so {"a":2} reads back as the Int 2 rather than a Double; a fractional
     * value such as 2.5 makes parsing throw.
     */
    private val intMapAdapter: JsonAdapter<Map<String, Int>> = converterMoshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java),
    )
    private val stringMapAdapter: JsonAdapter<Map<String, String>> = converterMoshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
    )

    /**
     * Readers give null for a NULL column; writers require a non-null map.
     */
    @TypeConverter
    fun stringToMap(data: String?): Map<String, Int>? = data?.let(intMapAdapter::fromJson)

    @TypeConverter
    fun mapToString(someObjects: Map<String, Int>): String? = intMapAdapter.toJson(someObjects)

    @TypeConverter
    fun stringToStringMap(data: String?): Map<String, String>? = data?.let(stringMapAdapter::fromJson)

    @TypeConverter
    fun stringMapToString(someObjects: Map<String, String>): String? = stringMapAdapter.toJson(someObjects)
}
