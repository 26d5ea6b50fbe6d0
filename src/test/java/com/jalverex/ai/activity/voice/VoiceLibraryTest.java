/*
 * Tests for the voice library screens, plus helpers that other test classes import: row lays out a
 * RecyclerView and returns one of its rows, and pickableWav prepares a file that the system picker
 * can hand back. The four tests cover liking a voice and seeing it in favourites, searching with a
 * label, language, filters and text, and cloning from a file behind a paid plan, then renaming and
 * deleting the clone. The last test checks that a recorded sample is passed on. Each test starts a
 * new home activity and reads its fragments by index: 0 explore, 1 cloned, 2 favourites.
 */
package com.jalverex.ai.activity.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;
import app.ui.voicelibrary.VoiceLibraryClonedFragment;
import app.ui.voicelibrary.VoiceLibraryExploreFragment;
import app.ui.voicelibrary.VoiceLibraryFavoritesFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceLibraryTest {

    /** What the system's file picker hands back: a document with a name and a size (its bytes: registerInputStream). */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static, so pickableWav can set it before Robolectric creates the provider. A query made
         * before it is set throws a NullPointerException.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) row[i] = cols[i].equals(OpenableColumns.SIZE) ? file.length() : file.getName();
            c.addRow(row);
            return c;
        }
        /**
         * Every Uri reports audio/wav, whatever it names.
         */
        @Override public String getType(Uri uri) { return "audio/wav"; }
        /**
         * The write operations do nothing: insert returns null, and delete and update return 0.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The row at pos, laid out as the screen shows it. */
    public static View row(RecyclerView rv, int pos) {
        // The width is exactly 1080 and the height may grow to 20000, so a list of modest length
        // binds all its rows; the layout then uses the measured height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and then
        // this line throws.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A WAV of the given length that the picker offers, with the audio permission granted. */
    public static Uri pickableWav(Activity activity, int seconds) throws IOException {
        PickedFiles.file = new File(activity.getCacheDir(), "my voice.wav");
        try (FileOutputStream out = new FileOutputStream(PickedFiles.file)) {
            // The file is all zero bytes, 44 plus 32000 per second; five seconds give 160044
            // bytes.
            out.write(new byte[44 + 16000 * 2 * seconds]);
        }
        // Registers the provider under the authority "picked", which matches the Uri built below.
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        // The duration string is the seconds followed by "000" (4 gives "4000"). It is registered
        // for the path "picked/my voice.wav" under the cache directory, so a
        // MediaMetadataRetriever given that path reports it.
        ShadowMediaMetadataRetriever.addMetadata(new File(activity.getCacheDir(), "picked/my voice.wav").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, seconds + "000");
        // Grants READ_MEDIA_AUDIO so that the app's permission check passes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The space in the file name is written as %20 in the Uri.
        Uri picked = Uri.parse("content://picked/my%20voice.wav");
        // A single stream object is registered, opened now, for this Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(PickedFiles.file));
        return picked;
    }

    public static Dialog dialog() {
        // The most recently shown dialog; the tests call this right after a tap, so it means the
        // sheet or dialog that tap opened.
        return ShadowDialog.getLatestDialog();
    }

    static VoiceLibraryHomeActivity home() {
        // Builds a new activity on each call, which reloads every tab from the server.
        return Robolectric.buildActivity(VoiceLibraryHomeActivity.class).setup().get();
    }

    @Test
    public void exploreLikeThenFavourites() {
        TestApp.server();
        TestApp.signIn("explore@example.com");
        VoiceLibraryHomeActivity home = home();
        VoiceLibraryExploreFragment explore = (VoiceLibraryExploreFragment) home.fragments.get(0);
        // Waits for four recommended voices and for the new-arrivals and use-case lists to be
        // non-empty.
        TestApp.waitFor("explore lists", () -> explore.recommendRecords.size() == 4 && !explore.newArrivalsRecords.isEmpty() && !explore.useCaseLabels.isEmpty());
        String liked = explore.recommendRecords.get(1).getTimbreEnglishName();

        row(explore.binding.recyclerRecommend, 1).findViewById(R.id.img_like).performClick();
        TestApp.waitFor("liked", () -> explore.recommendRecords.get(1).isLike());

        // A second home screen is built so that the favourites tab loads after the like has
        // reached the server.
        VoiceLibraryFavoritesFragment favourites = (VoiceLibraryFavoritesFragment) home().fragments.get(2);
        TestApp.waitFor("favourites", () -> favourites.records.size() == 1);
        assertEquals(liked, favourites.records.get(0).getTimbreEnglishName());
        row(favourites.binding.recyclerVoice, 0).findViewById(R.id.img_like).performClick();
        // Unliking empties the list, and the empty-state view is the signal that the update
        // finished.
        TestApp.waitFor("unliked", () -> favourites.binding.layoutNoRecordYet.getVisibility() == View.VISIBLE);
        assertTrue(favourites.records.isEmpty());
    }

    @Test
    public void searchAndFilter() {
        TestApp.server();
        TestApp.signIn("search@example.com");
        VoiceLibraryHomeActivity home = home();
        VoiceLibraryExploreFragment explore = (VoiceLibraryExploreFragment) home.fragments.get(0);
        TestApp.waitFor("use cases", () -> !explore.useCaseLabels.isEmpty());

        // a use-case chip opens the search screen filtered by it
        row(explore.binding.recyclerUseCase, 0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The first use-case chip is expected to be News and to travel as a serialized label
        // extra.
        assertEquals("News", ((TimbreLibraryLabelEntity.Data.Labels) open.getSerializableExtra("label")).getLabelEnglishName());
        VoiceLibraryExploreActivity search = Robolectric.buildActivity(VoiceLibraryExploreActivity.class, open).setup().get();
        // The search screen must load its label groups and the two News voices.
        TestApp.waitFor("news voices", () -> !search.labelGroups.isEmpty() && search.records.size() == 2);

        search.binding.layoutLanguage.performClick();
        row(dialog().findViewById(R.id.recycler_language), 2).performClick(); // English
        // Choosing English narrows the News voices to one.
        TestApp.waitFor("english news", () -> search.records.size() == 1);
        assertEquals("English Male", search.records.get(0).getTimbreEnglishName());

        // the filter sheet: Female as well gives nothing; reset keeps the language only
        search.binding.layoutFilter.performClick();
        // Row 0 of the filter sheet holds its own RecyclerView of labels, and its row 1 is chosen
        // there.
        RecyclerView gender = row(dialog().findViewById(R.id.recycler_tag_group), 0).findViewById(R.id.recycler_label);
        row(gender, 1).performClick();
        dialog().findViewById(R.id.tv_apply).performClick();
        // Both the empty list and the visible empty-state view are required before moving on.
        TestApp.waitFor("no match", () -> search.records.isEmpty() && search.binding.layoutNoRecordYet.getVisibility() == View.VISIBLE);
        search.binding.tvResetFilters.performClick();
        // After the reset, only the language filter remains, which gives two English voices.
        TestApp.waitFor("english voices", () -> search.records.size() == 2);

        search.binding.editText.setText("female");
        // The search runs on the IME search action, not on the text change.
        search.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor("found", () -> search.records.size() == 1);
        assertEquals("English Female", search.records.get(0).getTimbreEnglishName());
    }

    @Test
    public void cloneFromFileThenRenameAndDelete() throws IOException {
        StubServer server = TestApp.server();
        TestApp.signIn("clone@example.com");
        // The clone count is taken first because the server's clone list is not assumed to start
        // empty.
        int before = server.clones().size();
        VoiceLibraryHomeActivity home = home();
        VoiceLibraryClonedFragment cloned = (VoiceLibraryClonedFragment) home.fragments.get(1);
        TestApp.waitFor("empty list", () -> cloned.binding.layoutNoRecordYet.getVisibility() == View.VISIBLE);

        // Five seconds give a 160044-byte sample.
        Uri picked = pickableWav(home, 5);
        cloned.binding.tvGoClone.performClick();
        dialog().findViewById(R.id.layout_upload_audio).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // The picker is launched as a chooser Intent.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Once the file comes back, the home screen starts CloneSettingsActivity.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(CloneSettingsActivity.class.getName(), settings.getComponent().getClassName());

        CloneSettingsActivity clone = Robolectric.buildActivity(CloneSettingsActivity.class, settings).setup().get();
        TestApp.waitFor("avatars", () -> !clone.selectedAvatarUrl.isEmpty());
        clone.binding.editVoiceName.setText("My voice");
        clone.binding.layoutLanguage.performClick();
        row(dialog().findViewById(R.id.recycler_language), 1).performClick();
        clone.binding.layoutFemale.performClick();
        row(clone.binding.recyclerLabel, 0).performClick();
        // The start button is expected to be enabled once a name, a language, a gender and a label
        // are set.
        assertTrue(clone.binding.tvStartCloning.isEnabled());

        // the free plan gets the upgrade dialog and nothing is cloned
        clone.binding.tvStartCloning.performClick();
        assertTrue(dialog().isShowing());
        assertEquals(before, server.clones().size());

        server.setVipLevel("clone@example.com", 2);
        // The account is reloaded so that the local member store sees the new level before the
        // second attempt.
        MemberBenefitsManager.getInstance().loadUserAccount(clone);
        TestApp.waitFor("paid plan", () -> MemberBenefitsStore.getVipLevel(clone) == 2);
        clone.binding.tvStartCloning.performClick();
        TestApp.waitFor("cloned", clone::isFinishing);
        assertEquals(CloneSettingsActivity.RESULT_CLONE_TIMBRE_CODE, shadowOf(clone).getResultCode());
        // The activity result is not passed back on its own here, so the test delivers it to the
        // home screen, which then reloads the cloned list.
        shadowOf(home).receiveResult(settings, CloneSettingsActivity.RESULT_CLONE_TIMBRE_CODE, null);
        TestApp.waitFor("my cloned voice", () -> cloned.records.size() == 1);
        assertEquals("My voice", cloned.records.get(0).getTimbreName());

        row(cloned.binding.recyclerVoice, 0).findViewById(R.id.img_more).performClick();
        dialog().findViewById(R.id.layout_rename).performClick();
        ((EditText) dialog().findViewById(R.id.edit_text)).setText("Renamed");
        dialog().findViewById(R.id.tv_save).performClick();
        TestApp.waitFor("renamed", () -> cloned.records.get(0).getTimbreName().equals("Renamed"));
        // The new clone sits at index before, since the server's list grew by one at its end.
        assertEquals("Renamed", server.clones().get(before).get("timbreName"));
        assertEquals("Renamed", ((android.widget.TextView) row(cloned.binding.recyclerVoice, 0).findViewById(R.id.tv_voice_name)).getText().toString());

        row(cloned.binding.recyclerVoice, 0).findViewById(R.id.img_more).performClick();
        dialog().findViewById(R.id.layout_delete).performClick();
        // Deleting needs a confirmation tap in a second dialog.
        dialog().findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor("deleted", () -> cloned.records.isEmpty());
        // After the delete, the server's list is back to its size before the test.
        assertEquals(before, server.clones().size());
    }

    @Test
    public void recordedSampleGoesToCloneSettings() {
        TestApp.server();
        TestApp.signIn("record@example.com");
        VoiceLibraryHomeActivity home = home();
        VoiceLibraryClonedFragment cloned = (VoiceLibraryClonedFragment) home.fragments.get(1);
        cloned.binding.tvGoClone.performClick();
        dialog().findViewById(R.id.layout_record_audio).performClick();
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(CloneRecordActivity.class.getName(), record.getComponent().getClassName());
        // Answers the recorder with result code 225 and a file_path extra; the next started
        // activity must carry the same path.
        shadowOf(home).receiveResult(record, 225, new Intent().putExtra("file_path", "/data/rec.m4a"));
        assertEquals("/data/rec.m4a", shadowOf(home).getNextStartedActivity().getStringExtra("file_path"));
    }
}
