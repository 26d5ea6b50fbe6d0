/*
 * Drives two avatar-video flows of MultiplexActivity against the StubServer that TestApp provides,
 * each under its own signed-in user. The first picks a photo through the screen's result intent,
 * opens TalsaLiaTextActivity with the intent the fragment started, types text and checks the task
 * the server received. The second writes a task straight to the server over HTTP, then lists,
 * opens and deletes it on the history screen. Both read the server's tasks through
 * VideoTranslateTest.tasksOf, filtered by the user's id.
 */
package app.talsalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.history.HistoryHubTest;
import com.jalverex.ai.activity.history.HistoryVideoDetailActivity;
import com.jalverex.ai.activity.photo_talk.TalsaLiaTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.home.HistoryHomeFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TalsaLiaTest {

    /** Talking photo (MultiplexActivity type 3, started by intent): a photo plus text becomes an avatar-video task. */
    @Test
    public void photoAndTextSubmitTask() throws Exception {
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("photo@example.com");
        // Granted before the screen is built, so the upload click is expected to start the picker
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MultiplexActivity screen = Robolectric.buildActivity(MultiplexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiplexActivity.class).putExtra("type", 3)).setup().get();
        // The type extra chooses the fragment; with type 3 the first fragment must be a
        // TalsaLiaFragment or the cast fails.
        TalsaLiaFragment fragment = (TalsaLiaFragment) screen.getSupportFragmentManager().getFragments().get(0);

        File photo = new File(screen.getCacheDir(), "face.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0});
        fragment.binding.layoutUploadPhoto.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric records the picker start but shows nothing, so the test answers it itself
        // with RESULT_OK and the file's URI.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApp.waitFor("photo accepted", () -> fragment.binding.tvUploadPhoto.getVisibility() == View.GONE);

        fragment.binding.layoutInputText.performClick();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // Started activities are only recorded, so the text screen is built by hand from the exact
        // intent the fragment sent.
        TalsaLiaTextActivity text = Robolectric.buildActivity(TalsaLiaTextActivity.class, open.intent).setup().get();
        TestApp.waitFor("voices", () -> text.select != null);
        text.binding.editText.setText("Hello from the photo");
        text.binding.tvGenerate.performClick();
        TestApp.waitFor("task", () -> VideoTranslateTest.tasksOf(server, uid).size() == 1);
        Map<String, Object> task = VideoTranslateTest.tasksOf(server, uid).get(0);
        // The task must carry the image URL the fragment kept after the photo was accepted, and
        // the typed text unchanged.
        assertEquals(fragment.imageUrl, task.get("avatarImageUrl"));
        assertEquals("Hello from the photo", task.get("sourceText"));
        TestApp.waitFor("finished", text::isFinishing);
    }

    /** Avatar-video history (MultiplexActivity type 5, started by intent): the video tab lists the task, opens its detail, deletes it. */
    @Test
    public void avatarHistoryOpensAndDeletes() throws Exception {
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("avatar@example.com");
        // The photo is put on the server first, so the task submitted next points to a file that
        // exists there.
        String photo = server.baseUrl() + "cos/bucket/u/face.png";
        HistoryHubTest.send("PUT", photo, "\u0089PNG....");
        // A direct POST for this uid creates the task without the app, so the history list has
        // exactly one entry to show.
        HistoryHubTest.send("POST", server.baseUrl() + "avatarVideo/submit",
                "{\"userId\":\"" + uid + "\",\"avatarImageUrl\":\"" + photo + "\",\"sourceText\":\"Hi\",\"taskType\":5}");
        MultiplexActivity screen = Robolectric.buildActivity(MultiplexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiplexActivity.class).putExtra("type", 5)).setup().get();
        HistoryHomeFragment home = (HistoryHomeFragment) screen.getSupportFragmentManager().getFragments().get(0);
        TestApp.waitFor("video tab", () -> home.videoFragment.adapter != null && home.videoFragment.adapter.getItemCount() == 1);

        home.videoFragment.onClick(0, 2);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryVideoDetailActivity.class.getName(), open.getComponent().getClassName());
        // Only checks that the detail screen sets up from that intent without throwing.
        Robolectric.buildActivity(HistoryVideoDetailActivity.class, open).setup();

        home.videoFragment.onMoreOperationsClick(0, 2);
        // One click on the delete row is expected to remove the task; the wait checks both the
        // server and the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete).performClick();
        TestApp.waitFor("deleted", () -> VideoTranslateTest.tasksOf(server, uid).isEmpty() && home.videoFragment.adapter.getItemCount() == 0);
    }
}
