/*
 * A Robolectric test that spends points with one text-to-speech request made directly through
 * Presenter. It then checks that the points screen shows the server's balance, a first row with
 * the amount spent, and the rules dialog. A second request followed by a pull-down gesture on the
 * refresh layout must add exactly one record.
 */
package com.jalverex.ai.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiRouter;
import app.network.Presenter;
import app.network.ResultCallback;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PointDetailActivityTest {

    @Test
    public void listsWhatAGenerationSpentAndTheBalance() {
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("points@example.com");
        // The balance before the request; the row's amount is checked against this minus the later
        // balance.
        int before = server.points(uid);
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] done = {false};
        Presenter presenter = new Presenter();
        presenter.bind(new ResultCallback() {
            @Override
            public void onSuccess(String path, Object data) {
                done[0] = true;
            }

            @Override
            public void onFailed(String path, Throwable t) {
                // Any failure of the request fails the test from inside the callback.
                throw new AssertionError(t);
            }
        }, new ApiRouter());
        Map<String, Object> tts = new HashMap<>();
        tts.put("userId", uid);
        tts.put("sourceText", "Hello from the points test");
        tts.put("timbreNumber", 1);
        presenter.getData("/speechSynthesis/textToSpeech", tts);
        TestApp.waitFor("speech", () -> done[0]);

        PointDetailActivity activity = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        // Waits until records are loaded and the balance text consists of digits only.
        TestApp.waitFor("points", () -> !activity.records.isEmpty() && activity.binding.tvPoints.getText().toString().matches("\\d+"));
        assertEquals(String.valueOf(server.points(uid)), activity.binding.tvPoints.getText().toString());
        // Measuring and laying out the list by hand creates row views, so getChildAt(0) returns
        // the first row.
        activity.binding.recyclerPoint.measure(0, 0);
        activity.binding.recyclerPoint.layout(0, 0, 1000, 1000);
        View row = activity.binding.recyclerPoint.getChildAt(0);
        assertEquals(activity.getString(R.string.audio_tts), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row shows the amount spent with a minus sign: with 100 before and 90 after, it reads
        // -10.
        assertEquals("-" + (before - server.points(uid)), ((TextView) row.findViewById(R.id.tv_points)).getText().toString());
        assertEquals(View.GONE, activity.binding.layoutNoRecordYet.getVisibility());
        activity.binding.layoutRules.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_got_it));

        // a second generation shows up once the list is pulled down to refresh
        done[0] = false;
        presenter.getData("/speechSynthesis/textToSpeech", tts);
        TestApp.waitFor("speech", () -> done[0]);
        // The count is taken after the second request but before the pull, so only the refresh can
        // add the one record the wait below needs.
        int shown = activity.records.size();
        android.view.View pull = activity.binding.refreshLayout;
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 10, a move to y 400 and an up at y 400, all at x 100 and the same timestamp,
        // make a 390 pixel downward drag on the refresh layout.
        for (int[] e : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 10}, {android.view.MotionEvent.ACTION_MOVE, 400},
                {android.view.MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Runs the main looper for one second of its clock so the refresh's posted work can run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestApp.waitFor("refreshed", () -> activity.records.size() == shown + 1);
    }
}
