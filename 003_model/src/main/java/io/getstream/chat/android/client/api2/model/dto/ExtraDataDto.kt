/*
 * Declares an empty sealed marker interface, implementable only within this module and package.
 */
package io.getstream.chat.android.client.api2.model.dto

internal sealed interface ExtraDataDto
