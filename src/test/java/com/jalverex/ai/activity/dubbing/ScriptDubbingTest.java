/*
 * Robolectric tests of script dubbing. An AI script is generated from a topic and becomes a
 * dubbing project, which costs 100 points or one free use. A project can also be built by hand,
 * with two added characters and two lines, then synthesized into one track and exported. A project
 * in the history can be renamed and deleted. The helpers dialog, type and row drive the latest
 * dialog and lay out lists so that rows exist to click. scriptScreen sets the account on the
 * server before the screen loads it.
 */
package com.jalverex.ai.activity.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.HomeActivity;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.activity.pricing.PricingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.history.HistoryScriptDubbingFragment;
import stubserver.StubServer;

/** Jobs 29-31: AI script, the multi-role dubbing project, and its history. */
@RunWith(RobolectricTestRunner.class)
public class ScriptDubbingTest {

    /**
     * JUnit makes a new instance for each test method, so this runs TestApp.server() once per
     * test.
     */
    private final StubServer server = TestApp.server();

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Failing here gives a clear assertion error instead of a null pointer on the next call.
        assertNotNull(d);
        return d;
    }

    static void type(int editId, String text, int applyId) {
        Dialog d = dialog();
        ((EditText) d.findViewById(editId)).setText(text);
        d.findViewById(applyId).performClick();
    }

    /** The view of a list row (the list is laid out first, as a screen would). */
    static View row(RecyclerView list, int position) {
        // Both sizes are EXACTLY, so the list gets a fixed 1080 by 6000 frame whatever its layout
        // params say; the tall frame fits several rows.
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        // Scrolling first puts the wanted position among the rows that layout binds.
        list.scrollToPosition(position);
        list.measure(w, h);
        list.layout(0, 0, 1080, 6000);
        // If the position was not bound during layout, findViewHolderForAdapterPosition returns
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the script screen signed in, with the account loaded. */
    private GeneratedScriptActivity scriptScreen(int points, int freeUses, String email) {
        String uid = TestApp.signIn(email);
        // Points and free uses are set on the server before the screen is built, so the first
        // account load already sees them.
        server.setPoints(uid, points);
        server.setFreeUses(uid, 0, freeUses);
        GeneratedScriptActivity a = Robolectric.buildActivity(GeneratedScriptActivity.class).setup().get();
        // Waits until the screen shows exactly the values set above, so later checks do not run
        // against the defaults.
        TestApp.waitFor("account", () -> a.availablePoints == points && a.freeUseTimes == freeUses);
        return a;
    }

    /** Types the topic into the script screen and taps Generate. */
    private void generate(GeneratedScriptActivity a, String topic) {
        // tvEdit opens the topic dialog; imgUpload then asks for the script.
        a.binding.tvEdit.performClick();
        type(R.id.edit_text, topic, R.id.tv_apply);
        a.binding.imgUpload.performClick();
    }

    @Test
    public void aiScriptBecomesAProject() {
        GeneratedScriptActivity a = scriptScreen(150, 0, "script@example.com");
        generate(a, "a lost cat");
        TestApp.waitFor("project", a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DubbingTaskActivity.class.getName(), next.getComponent().getClassName());
        // The script costs 100 points: 150 before leaves 50.
        assertEquals(50, server.points("script@example.com"));

        DubbingTaskActivity t = Robolectric.buildActivity(DubbingTaskActivity.class, next).setup().get();
        TestApp.waitFor("lines", () -> t.dubbingTasks.size() == 4);
        assertEquals(3, t.characterList.size());
        assertTrue(t.dubbingTasks.get(1).getSourceText().contains("a lost cat"));
    }

    @Test
    public void aiScriptNeedsHundredPointsOrAFreeUse() {
        GeneratedScriptActivity a = scriptScreen(99, 0, "poor@example.com");
        generate(a, "a storm");
        Dialog d = dialog();
        // With 99 points and no free use, the screen shows the get-points dialog and never opens a
        // progress dialog.
        assertNull(a.progressDialog);
        d.findViewById(R.id.tv_get).performClick();
        assertEquals(PricingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        GeneratedScriptActivity free = scriptScreen(0, 1, "free@example.com");
        // Tab 1's first row fills the topic without typing, as the check on tvEdit's text shows.
        free.binding.tabLayout.getTabAt(1).select();
        row(free.binding.recyclerTab, 0).performClick();
        assertTrue(free.binding.tvEdit.getText().length() > 0);
        free.binding.imgUpload.performClick();
        TestApp.waitFor("project", free::isFinishing);
        // With 0 points and one free use, the project is still made and the balance stays at 0.
        assertEquals(0, server.points("free@example.com"));
    }

    @Test
    public void manualProjectWithTwoCharactersIsSynthesizedMergedAndExported() {
        TestApp.signIn("manual@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_script_dubbing).performClick();
        // The script-dubbing tile opens a choice dialog; the manual entry starts an empty project.
        dialog().findViewById(R.id.layout_creation_manually).performClick();
        TestApp.waitFor("project", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent project = shadowOf(home).getNextStartedActivity();
        DubbingTaskActivity t = Robolectric.buildActivity(DubbingTaskActivity.class, project).setup().get();
        TestApp.waitFor("first line", () -> t.dubbingTasks.size() == 1);

        t.binding.tvCharacterConfig.performClick();
        Intent roles = shadowOf(t).getNextStartedActivity();
        DubbingCharacterActivity c = Robolectric.buildActivity(DubbingCharacterActivity.class, roles).setup().get();
        // A new project starts with one character, so the two added names end at indexes 1 and 2.
        TestApp.waitFor("characters", () -> c.characterList.size() == 1);
        for (String name : new String[] {"Mia", "Leo"}) {
            int before = c.characterList.size();
            c.binding.layoutAdd.performClick();
            Dialog config = dialog();
            config.findViewById(R.id.tv_character_name).performClick();
            type(R.id.edit_text, name, R.id.tv_save);
            // The voice row at position before, 1 and then 2, gives each new character a different
            // voice.
            row(config.findViewById(R.id.recycler_voice), before).performClick();
            config.findViewById(R.id.tv_apply).performClick();
            TestApp.waitFor("character " + name, () -> c.characterList.size() == before + 1);
        }
        assertEquals("Leo", c.characterList.get(2).getCharacterName());
        c.binding.include.imgBack.performClick();
        // Returns code 10001 for the roles intent to the project, after which it holds all three
        // characters.
        shadowOf(t).receiveResult(roles, 10001, null);
        TestApp.waitFor("characters on the project", () -> t.characterList.size() == 3);

        t.binding.layoutAdd.performClick();
        TestApp.waitFor("second line", () -> t.dubbingTasks.size() == 2);
        String[] text = {"Hello there.", "Hi, nice to meet you."};
        for (int i = 0; i < 2; i++) {
            // A copy of i that a lambda can capture, since the loop variable is not effectively
            // final.
            int line = i;
            row(t.binding.recyclerDubbingTask, i).findViewById(R.id.tv_input_text).performClick();
            type(R.id.edit_text, text[i], R.id.tv_apply);
            TestApp.waitFor("text", () -> text[line].equals(t.dubbingTasks.get(line).getSourceText()));
            row(t.binding.recyclerDubbingTask, i).findViewById(R.id.layout_character).performClick();
            row(dialog().findViewById(R.id.recycler_character), i + 1).performClick();
            dialog().findViewById(R.id.tv_apply).performClick();
            int id = t.characterList.get(i + 1).getId();
            TestApp.waitFor("voice", () -> t.dubbingTasks.get(line).getCharacterId() == id);
        }

        t.binding.include.imgPlayer.performClick();
        // The player button synthesizes every line and merges them; hasAudioSource turns true once
        // the merged track is ready.
        TestApp.waitFor("merged audio", () -> t.hasAudioSource);
        assertTrue(t.allSynthesized);
        // The stored merged file must be longer than 8000 bytes.
        assertTrue(server.stored(t.targetAudioUrl).length > 8000);

        shadowOf(t.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        t.binding.include.tvButton.performClick();
        dialog().findViewById(R.id.layout_wav).performClick();
        // The WAV export starts DownLoadService with the merged track's URL and the tag
        // "multi_dub".
        Intent download = shadowOf(t).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(t.targetAudioUrl, download.getStringExtra("url"));
        assertEquals("multi_dub", download.getStringExtra("tag"));
    }

    @Test
    public void historyRenamesAndDeletesAProject() {
        // 100 points is exactly the cost, which is enough to generate.
        GeneratedScriptActivity a = scriptScreen(100, 0, "history@example.com");
        generate(a, "the sea");
        TestApp.waitFor("project", a::isFinishing);

        HistorySubActivity h = Robolectric.buildActivity(HistorySubActivity.class).setup().get();
        HistoryScriptDubbingFragment f = h.aiCreationFragment;
        TestApp.waitFor("history", () -> f.records.size() == 1);
        row(f.binding.recyclerHistory, 0).findViewById(R.id.layout_more_operations).performClick();
        dialog().findViewById(R.id.layout_rename).performClick();
        type(R.id.edit_text, "Sea story", R.id.tv_save);
        TestApp.waitFor("renamed", () -> "Sea story".equals(f.records.get(0).getTaskName()));
        // Reloading from the server shows that the new name was saved there, not only in the local
        // record.
        f.resetAndLoad();
        TestApp.waitFor("reloaded", () -> "Sea story".equals(f.records.get(0).getTaskName()));

        row(f.binding.recyclerHistory, 0).findViewById(R.id.layout_more_operations).performClick();
        dialog().findViewById(R.id.layout_delete).performClick();
        dialog().findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor("deleted", f.records::isEmpty);
        // Loading page 1 must replace the list contents, so the added null entry disappears, and
        // the deleted project must not come back.
        f.currentPage = 1;
        f.records.add(null);
        f.loadPageList();
        TestApp.waitFor("reloaded", f.records::isEmpty);
    }
}
