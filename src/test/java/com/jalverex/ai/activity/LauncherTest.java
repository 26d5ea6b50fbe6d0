/*
 * Robolectric tests of the launch path. Each test builds SplashPageActivity from the package's
 * launch intent, or builds HomeActivity directly, then drives clicks and the paused main looper
 * and checks which screen starts next. The "is_first_entry" value in CacheUtils decides between
 * the consent-and-guide flow and going straight home. Users added by TestApp.signIn give the
 * splash a token to check with the server. The update-prompt test publishes versions on the shared
 * server and withdraws them in a finally block.
 */
package com.jalverex.ai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.dubbing.GeneratedScriptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.home.ProfileHomeFragment;
import app.membership.PointsRuleStore;
import app.util.CacheUtils;

/** The start: the launcher's first and later entries, and the home screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        // Called only for its effect: the returned server is dropped, but StubServer.startForApp
        // runs before any screen is built.
        TestApp.server();
    }

    private static SplashPageActivity launch() {
        // Reading the launch intent from the package manager means a change to the manifest's
        // launcher entry fails on the next line.
        Intent intent = TestApp.context().getPackageManager().getLaunchIntentForPackage(TestApp.context().getPackageName());
        assertEquals(SplashPageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashPageActivity.class, intent).setup().get();
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call checks the start
        // after it; with no start at all it returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserGoesStraightHome() {
        // Marks the app as entered before, which skips the consent dialog and the guide pages.
        CacheUtils.put(TestApp.context(), "is_first_entry", false);
        SplashPageActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.binding.layout2.getVisibility());
        // The test expects the jump home within 300 ms, so the looper clock is moved on by that
        // much before the check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertOpened(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** A signed-in start checks the token first: a refused one signs the user out, a valid one stays. */
    @Test
    public void signedInStartChecksTheToken() {
        CacheUtils.put(TestApp.context(), "is_first_entry", false);
        String uid = TestApp.signIn("kept@example.com");
        SplashPageActivity kept = launch();
        // The token answer is posted to the splash handler as message 1; once it is queued, moving
        // the clock on 100 ms lets it be handled.
        TestApp.waitFor("token answer", () -> kept.handler.hasMessages(1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertOpened(kept, HomeActivity.class);
        assertEquals(uid, app.util.UserUtils.getUserUID(TestApp.context()));

        // Replaces the saved token with one the server never issued, while the uid saved by signIn
        // is left in place.
        CacheUtils.put(TestApp.context(), "token", "never-issued");
        SplashPageActivity refused = launch();
        TestApp.waitFor("token answer", () -> refused.handler.hasMessages(1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertOpened(refused, HomeActivity.class);
        // A refused token still leads home, but the saved uid is cleared to an empty string.
        assertEquals("", app.util.UserUtils.getUserUID(TestApp.context()));
    }

    @Test
    public void firstEntryAsksConsentThenGuidesToHome() {
        // Nothing is stored in a fresh test, so CacheUtils.get falls back to true and this counts
        // as a first entry.
        SplashPageActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(View.VISIBLE, splash.binding.layout2.getVisibility());
        assertEquals(3, splash.binding.indicatorLayout.getChildCount());
        consent.findViewById(R.id.tv_confirm).performClick();
        assertFalse((Boolean) CacheUtils.get(splash, "is_first_entry", true));
        // The try-now button stays hidden until the third and last page, index 2, is shown.
        assertEquals(View.GONE, splash.binding.tvTryNow.getVisibility());
        splash.binding.viewPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, splash.binding.tvTryNow.getVisibility());
        splash.binding.tvTryNow.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertOpened(splash, HomeActivity.class);
    }

    @Test
    public void declinedConsentEndsTheApp() {
        SplashPageActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining does not store false, so the next launch asks again.
        assertTrue((Boolean) CacheUtils.get(splash, "is_first_entry", true));
    }

    /** A logged-in user's home saves the points rule; its tabs switch and "+" opens the script screen. */
    @Test
    public void homeSavesPointsRuleAndOpensItsScreens() {
        TestApp.signIn("home@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rule comes back from the server asynchronously; a positive TTS point value shows it
        // has been stored.
        TestApp.waitFor("points rule", () -> PointsRuleStore.getTtsPoint(home) > 0);
        assertEquals(100, PointsRuleStore.getTtsUnit(home));
        home.binding.bottomBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment) instanceof ProfileHomeFragment);
        home.binding.imgAdd.performClick();
        assertOpened(home, GeneratedScriptActivity.class);
    }

    /** The prompt shows for a release above the app's own (49), not for an older one, nor within a week of a close. */
    @Test
    public void updatePromptOnlyForNewerVersion() {
        try {
            // No user is signed in here; version code 45 is below the app's own, so the first home
            // screen must show nothing.
            TestApp.server().publishVersion(45, "0.9.0", false, "old");
            Robolectric.buildActivity(HomeActivity.class).setup();
            settle();
            assertNull(ShadowDialog.getLatestDialog());
            TestApp.server().publishVersion(52, "1.2.0", false, "Faster dubbing");
            Robolectric.buildActivity(HomeActivity.class).setup();
            TestApp.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("1.2.0", ((TextView) prompt.findViewById(R.id.tv_version_name)).getText().toString());
            prompt.findViewById(R.id.img_close).performClick();
            // Clears the recorded dialogs, so the null check below means the third home screen
            // showed no prompt, rather than missing the closed one.
            ShadowDialog.reset();
            Robolectric.buildActivity(HomeActivity.class).setup();
            settle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Runs even when an assertion fails, so the published release does not outlive this
            // test on the server.
            TestApp.server().withdrawVersions();
        }
    }

    /** Runs the main looper for a second, long enough for the stand-in server's answer. */
    private static void settle() {
        // waitFor idles the looper every 20 ms until the second has passed, well inside its
        // thirty-second timeout.
        long end = System.currentTimeMillis() + 1000;
        TestApp.waitFor("a second", () -> System.currentTimeMillis() > end);
    }
}
