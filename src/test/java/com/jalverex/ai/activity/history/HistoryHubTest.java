/*
 * Robolectric tests of the history hub. They drive activities directly and check results against
 * the shared test server from TestApp. The first test seeds the server over plain HTTP with send,
 * then follows the user's path: home screen, hub, video tab, detail screen, rename dialog,
 * subtitle export before and after the plan level is raised, the video detail's export, and
 * deletion from the tab. After the writes it reads the server's task list back. The second test
 * only switches hub pages and checks which page reacts to select-all. Each step reads the screen
 * the previous step left, so the order of steps matters.
 */
package com.jalverex.ai.activity.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.home.HomeFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryHubTest {

    /** "All" on the home screen: the video tab lists the user's translation; rename it in its detail, delete it in the tab. */
    @Test
    public void videoTabListsRenamesDeletes() throws Exception {
        // The activities below talk to this same server, so what send writes here is what the app
        // later lists.
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("hub@example.com");
        String video = server.baseUrl() + "cos/bucket/u/clip.mp4";
        // The PUT stores ten bytes at the video URL first, so the submit below refers to a video
        // the server already holds.
        send("PUT", video, "0123456789");
        // The JSON body is built by string concatenation, so uid and video must contain no quotes.
        // The task it creates is the single row the video tab is expected to show.
        send("POST", server.baseUrl() + "video/translate/submit",
                "{\"userId\":\"" + uid + "\",\"sourceVideoUrl\":\"" + video + "\",\"targetLanguage\":\"en\",\"videoName\":\"Clip\",\"subtitle\":2}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 0 takes the first fragment in the activity's manager after setup to be the home
        // fragment.
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        homeFragment.binding.tvAll.performClick();
        // The hub is built from the intent that the tvAll tap started, so it gets whatever extras
        // the home fragment added; getNextStartedActivity also removes that intent from the queue.
        HistorySubActivity hub = Robolectric.buildActivity(HistorySubActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Page 1 is the video tab. Its adapter is checked only after the page is selected, and the
        // test waits until it holds one item.
        hub.binding.viewPager.setCurrentItem(1);
        TestApp.waitFor("video tab", () -> hub.videoTranslationFragment.adapter != null
                && hub.videoTranslationFragment.adapter.getItemCount() == 1);

        // Opening row 0 records a start request on the hub's shadow; the detail activity is then
        // built from that intent by hand.
        hub.videoTranslationFragment.onClick(0);
        Intent open = shadowOf(hub).getNextStartedActivity();
        HistoryVideoTranslateActivity detail = Robolectric.buildActivity(HistoryVideoTranslateActivity.class, open).setup().get();
        // The project name opens the rename dialog. The new name is typed into edit_name and saved
        // with tv_save, both on the latest shown dialog.
        detail.binding.tvProjectName.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).setText("Holiday");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // A non-empty tvSubtitle shows that the task result has arrived, which the export taps
        // below need.
        TestApp.waitFor("result", () -> detail.binding.tvSubtitle.getText().length() > 0);
        detail.binding.tvDownloadSrt.performClick(); // SRT export is for paid plans: a free user is offered the upgrade
        org.junit.Assert.assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_upgrade));
        server.setVipLevel(uid, 2); // a paid plan saves the server's cues as an SRT file
        // Changing the level on the server does not change the open screen by itself. The account
        // is reloaded, and the test waits for exportSubtitleFile to become 1 before the second
        // tap.
        app.membership.MemberBenefitsManager.getInstance().loadUserAccount(detail);
        TestApp.waitFor("paid plan", () -> detail.exportSubtitleFile == 1);
        detail.binding.tvDownloadSrt.performClick();
        // srt[0] is the first entry listFiles returns; with one export in this folder, that is the
        // file just written.
        java.io.File[] srt = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS), "Sample_Studio/vtv").listFiles();
        String cues = new String(java.nio.file.Files.readAllBytes(srt[0].toPath()), StandardCharsets.UTF_8);
        // Fixes the SRT layout: the cue number, a time range with two spaces on each side of the
        // arrow, the text, then a blank line. The text must end with the target language in
        // parentheses, and its middle is left open.
        org.junit.Assert.assertTrue(cues, cues.startsWith("1\n00:00:00,000  -->  00:00:01,000\nStand-in subtitle 1 of ") && cues.endsWith(" (en)\n\n"));
        // task_type 3 with the detail's taskId opens the same task in the video detail screen,
        // built from an explicit intent.
        HistoryVideoDetailActivity videoDetail = Robolectric.buildActivity(HistoryVideoDetailActivity.class, new Intent(home, HistoryVideoDetailActivity.class)
                .putExtra("task_type", 3).putExtra("task_id", detail.taskId)).setup().get(); // the video detail exports the same cues
        TestApp.waitFor("translate result", () -> videoDetail.translateResult != null);
        videoDetail.binding.tvExportSubtitles.performClick();
        // This export lands in a different folder under Documents from the first one, and the same
        // cue check is applied.
        java.io.File[] exported = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS), "JalveRex_AI/vtv").listFiles();
        String exportedCues = new String(java.nio.file.Files.readAllBytes(exported[0].toPath()), StandardCharsets.UTF_8);
        org.junit.Assert.assertTrue(exportedCues, exportedCues.startsWith("1\n00:00:00,000  -->  00:00:01,000\nStand-in subtitle 1 of ") && exportedCues.endsWith(" (en)\n\n"));
        // The rename is checked on the server only here, after the exports, through the first
        // task's videoName.
        TestApp.waitFor("renamed", () -> "Holiday".equals(app.talsalia.VideoTranslateTest.tasksOf(server, uid).get(0).get("videoName")));

        // Delete takes two dialogs: layout_delete in the row's more-operations menu, then
        // tv_delete in the confirmation.
        hub.videoTranslationFragment.onMoreOperationsClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Deletion must empty both the server's task list and the tab's adapter.
        TestApp.waitFor("deleted", () -> app.talsalia.VideoTranslateTest.tasksOf(server, uid).isEmpty() && hub.videoTranslationFragment.adapter.getItemCount() == 0);
        // The pager keeps five pages after the delete.
        assertEquals(5, hub.binding.viewPager.getAdapter().getCount());
    }

    /** Select-all shows on the video, TTS and STS pages only and puts the page on screen into select mode. */
    @Test
    public void selectAllActsOnTheShownPage() {
        TestApp.signIn("select@example.com");
        // Built with no intent, unlike the hub in the first test.
        HistorySubActivity hub = Robolectric.buildActivity(HistorySubActivity.class).setup().get();
        // Page 2 hides select-all. Page 3 shows it, and the click must reach only that page's
        // fragment while the STS fragment stays out of select mode.
        hub.binding.viewPager.setCurrentItem(2);
        assertEquals(android.view.View.GONE, hub.binding.include.imgSelectAll.getVisibility());
        hub.binding.viewPager.setCurrentItem(3);
        hub.binding.include.imgSelectAll.performClick();
        org.junit.Assert.assertTrue(hub.audioTtsFragment.isSelectAllUi);
        org.junit.Assert.assertFalse(hub.audioStsFragment.inSelectMode);
    }

    /**
     * Sends body with the given method and fails the test unless the server answers 200.
     * Try-with-resources closes the output stream before getResponseCode reads the reply.
     */
    public static void send(String method, String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
