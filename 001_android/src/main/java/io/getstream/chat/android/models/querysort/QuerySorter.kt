package io.getstream.chat.android.models.querysort

/**
 * The sort order of a query over models of type [T].
 */
public class QuerySorter<T>
