package io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal

/**
 * The DAO's SQL strings spell this name out literally, so renaming it means updating those queries
 * too.
 */
internal const val QUERY_CHANNELS_ENTITY_TABLE_NAME = "stream_channel_query"
