/*
 * Defines one public top-level compile-time string constant, inlined wherever it is referenced.
 */
package io.getstream.chat.android.client.models

const val EXTRA_DATA_MUTED = "mutedChannel"
