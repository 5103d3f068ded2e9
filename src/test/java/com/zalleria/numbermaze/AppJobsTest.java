/*
 * Robolectric tests that launch the app's launcher activity, call the static ADSDK entry points
 * and then drain the main looper, where the stub SDK and the stub GL thread post their work.
 * Outcomes are read from log lines counted by tag and prefix. ADSDK keeps its state in static
 * fields, which are reset after each test.
 */
package com.zalleria.numbermaze;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.zalleria.libadsdk.ADSDK;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * The activity is resolved from the package's launch intent, so the test follows the manifest;
     * setup() runs onCreate, which calls ADSDK.init.
     */
    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Stub SDK answers and GL-thread tasks are only posted, so their effects are not visible until
     * this runs them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /**
     * Static ADSDK fields outlive a test, so a load left running or cached here would change the
     * counts in the next test; the media id is restored because one test blanks it.
     */
    @After
    public void clearStaticState() throws Exception {
        for (String name : new String[] {"loading", "loadok", "mTTRewardVideoAd"}) {
            Field field = ADSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        ADSDK.mActivity = null;
        ADSDK.mMediaId = "YOUR_AD_UNIT_ID";
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof Cocos2dxActivity);
        assertSame(activity, ADSDK.mActivity);
        ADSDK.loadAd();
        idle();
        assertEquals(0, logged("ad", "reward load fail"));
        assertEquals(1, logged("ad", "reward cached success 2"));
    }

    @Test
    public void androidId() throws Exception {
        // No activity has been launched yet, so no id is expected.
        assertNull(ADSDK.getAndroidId());
        Activity activity = launch();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e4b0c9d3f2e71");
        assertEquals("5a1e4b0c9d3f2e71", ADSDK.getAndroidId());
    }

    @Test
    public void pollStartsOneLoad() throws Exception {
        launch();
        assertFalse(ADSDK.getAdState());
        ADSDK.loadAd();
        idle();
        assertTrue(ADSDK.getAdState());
        ADSDK.loadAd();
        idle();
        assertEquals(1, logged("ad", "reward load success"));
    }

    @Test
    public void showRewardsOnGlThreadThenReloads() throws Exception {
        launch();
        // The poll is called only to start a load; two load successes are expected, one from this
        // poll and one from the reload after the show.
        ADSDK.getAdState();
        idle();
        ADSDK.showAd();
        idle();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "window.GameTs.onShowVideo()"));
        assertEquals(2, logged("ad", "reward load success"));
        assertTrue(ADSDK.getAdState());
    }

    @Test
    public void showTooEarlyStartsLoad() throws Exception {
        launch();
        // Showing before any load has finished is expected to log a warning and start a load,
        // which the state check after idle confirms.
        ADSDK.showAd();
        assertEquals(1, logged("ad", "请先加载广告或等待广告加载完毕后再调用show方法"));
        idle();
        assertTrue(ADSDK.getAdState());
    }

    @Test
    public void loadErrorLetsNextPollLoadAgain() throws Exception {
        launch();
        // An empty id makes the stub loader report an error, so each poll fails; two failures show
        // that a failed load does not stop the next poll from loading again.
        ADSDK.mMediaId = "";
        assertFalse(ADSDK.getAdState());
        idle();
        assertFalse(ADSDK.getAdState());
        idle();
        assertEquals(2, logged("ad", "reward load fail"));
    }
}
