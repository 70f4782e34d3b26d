package io.getstream.chat.android.core.internal

/** Marks code that must be changed only with care; [reason] says why. */
@Retention(AnnotationRetention.SOURCE)
public annotation class StreamHandsOff(val reason: String)
