package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

/**
 * Stores a map that may be absent as a JSON object, or NULL: the same conversion as extra data.
 */
internal typealias NullableMapConverter = ExtraDataConverter
