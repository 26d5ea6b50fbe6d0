/*
 * Walks the video-translation flow from HomeActivity against the StubServer: it opens
 * MultiplexActivity through the home screen's video entry, makes a real 65-second clip with
 * ffmpeg, picks it, and expects the free-plan notice and a cut to 60 seconds. It then chooses a
 * target language, submits without spending points, goes back home, opens the result from the home
 * history and deletes the task. tasksOf, also used by TalsaLiaTest, reads one user's tasks from
 * the server.
 */
package app.talsalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.HomeActivity;
import com.jalverex.ai.activity.MultiplexActivity;
import com.jalverex.ai.activity.history.HistoryVideoTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.home.HomeFragment;
import app.util.AppUtils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTranslateTest {

    /** Pick a video, submit it, see it in the home history, open its result, delete it. */
    @Test
    public void translateListOpenDelete() throws Exception {
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("vt@example.com");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_video).performClick();
        // Robolectric records the start instead of launching it, so the MultiplexActivity is built
        // from that intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        MultiplexActivity screen = Robolectric.buildActivity(MultiplexActivity.class, open).setup().get();
        VideoTranslateFragment fragment = (VideoTranslateFragment) screen.getSupportFragmentManager().getFragments().get(0);
        TestApp.waitFor("account", () -> screen.findViewById(R.id.tv_user_pts).getVisibility() == View.VISIBLE);

        File video = new File(screen.getCacheDir(), "clip.mp4"); // 65 s, over the free plan's minute
        // Needs an ffmpeg binary on the PATH; a non-zero exit fails the test before the flow
        // begins.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=65:size=32x32:rate=1", "-c:v", "mpeg4", video.getPath()).inheritIO().start().waitFor());
        // The shadow retriever answers only from what is registered for a path, so the 65000 ms
        // duration is given here by hand.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        Uri uri = Uri.fromFile(video);
        shadowOf(screen.getContentResolver()).setCursor(uri, new BaseCursor() { // the picker's provider has the size
            @Override public boolean moveToFirst() { return true; }
            // Only the size column exists, at index 0; any other column reads as absent.
            @Override public int getColumnIndex(String column) { return OpenableColumns.SIZE.equals(column) ? 0 : -1; }
            @Override public void close() { }
        });
        fragment.binding.layoutUploadVideo.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The test answers the picker itself with RESULT_OK and the clip's URI.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        TestApp.waitFor("preview", () -> fragment.binding.layoutVideo.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.tips_video_upload_free, "1"), ShadowToast.getTextOfLatestToast());
        assertEquals(AppUtils.getInterceptOutputFilePath(screen, "clip.mp4", false), fragment.videoPath); // the cut first minute
        // 65 s over the limit leaves 60 s.
        assertEquals(60, fragment.videoDurationSeconds);

        fragment.binding.tvTargetLanguage.performClick();
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_language);
        TestApp.waitFor("languages", () -> languages.getChildCount() > 0);
        languages.getChildAt(1).performClick();
        // With a clip and a language chosen, the generate button must be enabled.
        assertTrue(fragment.binding.layoutGenerate.isEnabled());
        int points = server.points(uid);
        fragment.binding.layoutGenerate.performClick();
        TestApp.waitFor("submitted", () -> tasksOf(server, uid).size() == 1);
        assertEquals(points, server.points(uid)); // the free use pays for it
        TestApp.waitFor("back to home", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_back_to_home) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back_to_home).performClick();
        // The back-to-home button finishes the MultiplexActivity, leaving the HomeActivity built
        // at the start.
        assertTrue(screen.isFinishing());

        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        TestApp.waitFor("home history", () -> homeFragment.historyAdapter.getItemCount() == 1);
        // Clicking the first history row is expected to start HistoryVideoTranslateActivity, built
        // next from that intent.
        homeFragment.onClick(0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        HistoryVideoTranslateActivity result = Robolectric.buildActivity(HistoryVideoTranslateActivity.class, detail).setup().get();
        TestApp.waitFor("result", () -> result.binding.tvSubtitle.getText().length() > 0);
        // The player's URL must point under /cos/, the server path that holds the video.
        assertTrue(result.binding.videoView.jzDataSource.getCurrentUrl().toString().contains("/cos/"));

        homeFragment.onMoreOperationsClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete).performClick();
        // Unlike the history screen in TalsaLiaTest, deleting from the home list needs a second
        // confirmation click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor("deleted", () -> tasksOf(server, uid).isEmpty() && homeFragment.historyAdapter.getItemCount() == 0);
    }
    /**
     * Builds a new list on each call, so the waits see tasks added or removed since; uid.equals
     * also passes over tasks with no userId.
     */
    public static java.util.List<java.util.Map<String, Object>> tasksOf(StubServer server, String uid) {
        return server.tasks().stream().filter(t -> uid.equals(t.get("userId"))).collect(java.util.stream.Collectors.toList());
    }
}
