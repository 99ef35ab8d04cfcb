/*
 * Stand-in for the Baidu map SDK's initializer (the SDK can't be had here): it only records that
 * the app initialised it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
