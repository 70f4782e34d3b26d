package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * The Moshi the converters write their JSON columns with; dates inside them are RFC 3339 text.
 */
internal val converterMoshi: Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .build()
