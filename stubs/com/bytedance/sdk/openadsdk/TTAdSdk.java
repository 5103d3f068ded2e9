// Stand-in for the ad SDK, which can't be had here: only what ADSDK calls. Answers come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }

    private static TTAdConfig config;
    static boolean started;

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        post(() -> {
            started = config != null;
            if (started) {
                callback.success();
            } else {
                callback.fail(4000, "init was not called");
            }
        });
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
