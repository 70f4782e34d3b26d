package io.getstream.chat.android.client.api2.model.dto.utils.internal

/** The one exact date class, with its adapter, under the name that the api2 layer uses. */
public typealias ExactDate = io.getstream.chat.android.network.infrastructure.ExactDate
