/*
 * Drives CloneTimbreActivity end to end. It signs in, gives the account VIP level 1 on the stub
 * server and feeds a four-second WAV through a simulated file picker. It then picks a language and
 * a label from the screen's popups, names the voice and submits it. Finally it checks the
 * activity's result code and the name and label list of the last clone the server recorded.
 */
package com.jalverex.ai.activity.timbre;

import static com.jalverex.ai.activity.voice.VoiceLibraryTest.pickableWav;
import static com.jalverex.ai.activity.voice.VoiceLibraryTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CloneTimbreTest {

    /** The alternative clone screen (opened only from orphan screens): upload a WAV, pick a language and a label, add. */
    @Test
    public void cloneFromPickedFile() throws IOException {
        StubServer server = TestApp.server();
        TestApp.signIn("timbreclone@example.com");
        server.setVipLevel("timbreclone@example.com", 1);
        CloneTimbreActivity clone = Robolectric.buildActivity(CloneTimbreActivity.class).setup().get();
        // Writes the sample file and registers the provider, the duration and the permission that
        // the picker flow reads; four seconds give a 128044-byte file.
        android.net.Uri picked = pickableWav(clone, 4);
        clone.binding.layoutUploadAudio.performClick();
        // The picker Intent the tap started is taken from the shadow and answered with the picked
        // Uri, as if a file had been chosen.
        Intent picker = shadowOf(clone).getNextStartedActivity();
        shadowOf(clone).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Both the uploaded sample path and the avatar list must be ready before the form can be
        // completed.
        TestApp.waitFor("sample and avatars", () -> clone.audioPath != null && !clone.avatarUrl.isEmpty());

        clone.binding.tvLanguage.performClick(); // loads the languages
        TestApp.waitFor("languages", () -> clone.languagePopup != null);
        // Once the popup exists, a second tap shows it so that its rows can be tapped.
        clone.binding.tvLanguage.performClick();
        row((RecyclerView) clone.languagePopup.getContentView().findViewById(R.id.recycler_language), 1).performClick();
        // The label popup is only expected once a language has been chosen.
        TestApp.waitFor("labels", () -> clone.labelPopup != null);
        clone.binding.tvLabel.performClick();
        // The label popup reuses the recycler_language id for its list.
        row((RecyclerView) clone.labelPopup.getContentView().findViewById(R.id.recycler_language), 0).performClick();
        clone.binding.editName.setText("Studio voice");
        clone.binding.tvAddTimbre.performClick();
        TestApp.waitFor("cloned", clone::isFinishing);
        assertEquals(CloneTimbreActivity.RESULT_CLONE_TIMBRE_CODE, shadowOf(clone).getResultCode());
        // The newest clone is the last entry in the server's list.
        assertEquals("Studio voice", server.clones().get(server.clones().size() - 1).get("timbreName"));
        java.util.List<?> labels = (java.util.List<?>) server.clones().get(server.clones().size() - 1).get("labels");
        assertEquals(1, labels.size()); // the chosen label goes with the voice
        // The label id comes back as some Number type, so it is compared through intValue.
        assertEquals(clone.selectedLabels.get(0).getLabelId(), ((Number) labels.get(0)).intValue());
    }
}
