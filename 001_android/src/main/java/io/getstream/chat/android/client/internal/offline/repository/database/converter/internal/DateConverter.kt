/*
 * Room converters storing a Date as epoch milliseconds, so 1500 ms becomes the Long 1500; null
 * stays null both ways.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores a date as its milliseconds since the epoch.
 */
internal class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let(::Date)

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
