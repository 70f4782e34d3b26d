package io.getstream.chat.android.models

/**
 * The filter of a channel query.
 */
public class FilterObject
