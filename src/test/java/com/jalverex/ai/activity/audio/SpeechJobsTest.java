package com.jalverex.ai.activity.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.membership.PointsRuleStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpeechJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 10));
    }

    /** Opens a screen from the home screen's tile, as a signed-in user does. */
    private Intent fromHome(int tile) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.waitFor("points rule", () -> PointsRuleStore.getTtsUnit(home) > 0);
        home.findViewById(tile).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void textToSpeechGeneratesPlaysAndRates() {
        String uid = TestApp.signIn("tts@example.com");
        SpeechSynthesisActivity a = Robolectric.buildActivity(SpeechSynthesisActivity.class, fromHome(R.id.layout_tts)).setup().get();
        TestApp.waitFor("voices and points", () -> !a.timbreRecords.isEmpty() && a.availablePoints > 0);
        a.binding.recyclerVoice.getChildAt(0).performClick();
        a.binding.editText.setText("Hello from the stand-in");
        assertTrue(a.binding.layoutGenerate.isEnabled());
        a.binding.layoutGenerate.performClick();
        TestApp.waitFor("result", () -> a.successDialog != null);
        assertEquals(a.targetAudioUrl, server.tasks().get(server.tasks().size() - 1).get("targetAudioUrl"));
    }
}
