package io.getstream.chat.android.pushprovider.firebase;

public final class BuildConfig {

    public final static boolean DEBUG = false;
    public final static String LIBRARY_PACKAGE_NAME = "io.getstream.chat.android.pushprovider.firebase";
    public final static String BUILD_TYPE = "release";
    public final static String STREAM_CHAT_VERSION = "4.28.1";
}
