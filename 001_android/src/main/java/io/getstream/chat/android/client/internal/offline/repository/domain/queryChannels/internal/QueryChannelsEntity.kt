/*
 * Defines the Room row for one cached channel query. The id is the primary key, so writing the
 * same id again replaces the row. Filter and cids are required, and every other field may be null.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter

internal const val QUERY_CHANNELS_ENTITY_TABLE_NAME = "stream_channel_query"

/**
 * One cached channel query: its filter and sort, and the cids it returned.
 */
@Entity(tableName = QUERY_CHANNELS_ENTITY_TABLE_NAME)
public data class QueryChannelsEntity(
    @PrimaryKey
    val id: String,
    val filter: FilterObject,
    val querySort: QuerySorter<Channel>?,
    val cids: List<String>,
    val predefinedFilterName: String?,
    val predefinedFilterValues: Map<String, Any>?,
    val predefinedSortValues: Map<String, Any>?,
    val groupKey: String?,
)
