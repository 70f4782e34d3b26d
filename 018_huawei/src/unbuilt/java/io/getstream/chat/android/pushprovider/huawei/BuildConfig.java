package io.getstream.chat.android.pushprovider.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "io.getstream.chat.android.pushprovider.huawei";
    public static final String STREAM_CHAT_VERSION = "4.27.1";
}
