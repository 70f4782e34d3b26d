package io.getstream.chat.android.pushprovider.huawei;

/**
 * Build configuration constants of this library.
 */
public final class BuildConfig {
    /**
     * The stream chat version number.
     */
    public static final String STREAM_CHAT_VERSION = "4.28.3";
    /**
     * The build type of the current artifact.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The package name of the current library.
     */
    public static final String LIBRARY_PACKAGE_NAME = "io.getstream.chat.android.pushprovider.huawei";
    /**
     * Boolean flag to indicate if the current artifact is debug or not.
     */
    public static final boolean DEBUG = false;
}
