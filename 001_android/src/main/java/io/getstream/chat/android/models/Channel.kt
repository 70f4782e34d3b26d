package io.getstream.chat.android.models

/**
 * A chat channel.
 */
public class Channel
