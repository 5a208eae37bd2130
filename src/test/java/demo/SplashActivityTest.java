/*
 * Robolectric tests that launch SplashActivity against the stubbed vivo SDK and check when it
 * hands off to LoadSoActivity, reading outcomes from captured logs and the next started activity.
 * Callbacks the stubs post at once have already run when launch() returns; the ad's 3-second
 * dismissal runs only when a test flushes delayed tasks.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Checks that the launcher intent names SplashActivity, then setup() creates, starts and
     * resumes it.
     */
    private ActivityController<SplashActivity> launch() {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, i).setup();
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    private static boolean loadSoStarted(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so each start is seen only once;
        // filterEquals ignores extras and gives false when nothing was started.
        return new Intent(splash, LoadSoActivity.class).filterEquals(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchShowsAdHoldsBackThenLoadSo() {
        SplashActivity s = launch().get();
        assertTrue(logged("suceess") && logged("onADPresent"));
        // A back press, down (0) then up (1), while the ad shows must not finish the activity.
        s.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        s.dispatchKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_BACK));
        assertFalse(s.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_A)));
        assertFalse(s.isFinishing() || loadSoStarted(s));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(loadSoStarted(s) && s.isFinishing());
    }

    @Test
    public void noNetworkGoesStraightToLoadSo() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity s = launch().get();
        assertTrue(logged("onNoAD:no network") && loadSoStarted(s));
    }

    @Test
    public void adEndingWhileAwayWaitsForResume() {
        ActivityController<SplashActivity> c = launch();
        ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(logged("onADClicked"));
        // Stopping first makes the dismissal fire in the background, so the handoff must wait for
        // restart and resume.
        c.pause().stop();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertFalse(loadSoStarted(c.get()));
        c.restart().resume();
        assertTrue(loadSoStarted(c.get()));
    }
}
