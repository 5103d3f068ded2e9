/*
 * Manages one rewarded-video ad through TTAdSdk for a Cocos2d-x activity, with all state held in
 * static fields. init stores the activity and starts the SDK. loadAd requests an ad, guarded by
 * the loading and loadok flags, and the load listener stores the cached ad and updates those
 * flags. getAdState reports readiness and starts a load when idle, while showAd either plays the
 * stored ad or starts a load. Closing the ad or a video error resets the flags and loads the next
 * ad, and a valid reward calls into game script on the GL thread; init must run first because the
 * other methods use mActivity.
 */
package com.zalleria.libadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADSDK {
    
    static class Const {
        public static String TAG = "ad";
    }
    
    /**
     * Attached to the ad only when it is shown. initListeners rebuilds it before every load
     * request.
     */
    private static TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private static TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private static TTRewardVideoAd mTTRewardVideoAd;
    
    public static String mMediaId = "YOUR_AD_UNIT_ID"; // 广告id
    public static Activity mActivity;
    
    /**
     * The flags form a small state machine. loading is true from loadAd until a load callback
     * fires. loadok is true only after a cached callback. When both are false, nothing is loaded
     * or pending.
     */
    private static boolean loading;
    private static boolean loadok;
    
    /**
     * Returns null if the lookup throws, for example with a NullPointerException when init has not
     * yet set mActivity.
     */
    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void init(Activity activity) {
        ADSDK.mActivity = activity;
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useMediation(true)
                .supportMultiProcess(false)
                .build());

        //TTAdConfig配置API初始化之后才能调用
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
    
    public static void loadAd() {
        // Stops a second request from starting while one is in flight or an ad is already ready to
        // show.
        if(loading || loadok) {
            return;
        }
        loading = true;
        // Drops the previous ad so showAd cannot replay it while the new load is pending.
        mTTRewardVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                //广告id
                .setCodeId(mMediaId)
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setRewardName("提示") //奖励的名称
                                .setRewardAmount(1)
                                .build())
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // The listeners write to the shared static fields, so they are created before the request
        // that uses them.
        initListeners();
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }
    
    public static boolean getAdState() {
        // Polling also acts as a retry. After onError clears both flags, the next call starts a
        // new load and still returns false for that call.
        if(!loadok && !loading) {
            loadAd();
        }
        return loadok;
    }
    
    public static void showAd() {
        // A null ad means no ad has been stored since the last load began. The call then requests
        // one instead of showing, and loadAd ignores it if a load is already running.
        if(mTTRewardVideoAd == null) {
            Log.i(Const.TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            loadAd();
            return;
        } else {
            // The listener must be set before showing so that close, error and reward callbacks
            // reach this class.
            mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
            mTTRewardVideoAd.showRewardVideoAd(mActivity);
        }
    }
    
    private static void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.i(Const.TAG, "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                loadok = false;
                loading = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(Const.TAG, "reward load success");
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(Const.TAG, "reward cached success");
                // This overload only updates the flags. The ad object arrives through the overload
                // that takes the ad.
                loadok = true;
                loading = false;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(Const.TAG, "reward cached success 2");
                // The ad stored here is the one showAd will play.
                mTTRewardVideoAd = ttRewardVideoAd;
                loadok = true;
                loading = false;
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(Const.TAG, "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(Const.TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i(Const.TAG, "reward close");
                // The flags are cleared before loadAd so its guard does not see loadok as true and
                // skip preloading the next ad.
                loading = false;
                loadok = false;
                loadAd();
            }

            @Override
            public void onVideoComplete() {
                Log.i(Const.TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(Const.TAG, "reward onVideoError");
                loading = false;
                loadok = false;
                loadAd();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(Const.TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                Log.i(Const.TAG, "reward onRewardArrived");
                // An invalid reward sends nothing to the game.
                if(!isRewardValid) {
                    return;
                }
                // Notify the game script on the GL thread
                ((Cocos2dxActivity)mActivity).runOnGLThread(new Runnable(){
                    @Override
                    public void run() {
                        // Runs on the GL thread, where the script engine is driven, to tell the
                        // game a reward was earned.
                        Cocos2dxJavascriptJavaBridge.evalString("window.GameTs.onShowVideo()");
                    }
                });
            }

            @Override
            public void onSkippedVideo() {
                Log.i(Const.TAG, "reward onSkippedVideo");
            }
        };
    }
    
}
