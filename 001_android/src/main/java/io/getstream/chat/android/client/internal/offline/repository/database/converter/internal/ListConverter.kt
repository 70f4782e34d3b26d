/*
 * Room converters between lists and JSON text columns: plain strings use one adapter, while thread
 * participants and reads, both aliases of Map<String, Any?>, share the object-list adapter.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.getstream.chat.android.client.internal.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadParticipantEntity

/**
 * Stores lists of ids, thread participants and reads as JSON arrays.
 */
internal class ListConverter {
    private val stringListAdapter: JsonAdapter<List<String>> = converterMoshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
    )
    /**
     * Built for lists of maps, which is exactly what the participant and read types are; numbers
     * inside them come back as Double, so a count of 2 reads as 2.0.
     */
    private val objectListAdapter: JsonAdapter<List<Map<String, Any?>>> = converterMoshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        ),
    )

    /**
     * Every reader returns null for a NULL column and throws on text that is not a JSON array of
     * the expected shape; writers take non-null lists, so an empty list is stored as [].
     */
    @TypeConverter
    fun toStringList(data: String?): List<String>? = data?.let(stringListAdapter::fromJson)

    @TypeConverter
    fun fromStringList(someObjects: List<String>): String? = stringListAdapter.toJson(someObjects)

    @TypeConverter
    fun toThreadParticipantList(data: String?): List<ThreadParticipantEntity>? = data?.let(objectListAdapter::fromJson)

    @TypeConverter
    fun fromThreadParticipantList(participants: List<ThreadParticipantEntity>): String? =
        objectListAdapter.toJson(participants)

    @TypeConverter
    fun toReadList(data: String?): List<ChannelUserReadEntity>? = data?.let(objectListAdapter::fromJson)

    @TypeConverter
    fun fromReadList(reads: List<ChannelUserReadEntity>): String? = objectListAdapter.toJson(reads)
}
