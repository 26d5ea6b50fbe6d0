package com.jalverex.ai.activity.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.pricing.PricingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs 29-31: AI script, the multi-role dubbing project, and its history. */
@RunWith(RobolectricTestRunner.class)
public class ScriptDubbingTest {

    private final StubServer server = TestApp.server();

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    static void type(int editId, String text, int applyId) {
        Dialog d = dialog();
        ((EditText) d.findViewById(editId)).setText(text);
        d.findViewById(applyId).performClick();
    }

    /** Opens the script screen signed in, with the account loaded. */
    private GeneratedScriptActivity scriptScreen(int points, int freeUses, String email) {
        String uid = TestApp.signIn(email);
        server.setPoints(uid, points);
        server.setFreeUses(uid, 0, freeUses);
        GeneratedScriptActivity a = Robolectric.buildActivity(GeneratedScriptActivity.class).setup().get();
        TestApp.waitFor("account", () -> a.availablePoints == points && a.freeUseTimes == freeUses);
        return a;
    }

    @Test
    public void aiScriptBecomesAProject() {
        GeneratedScriptActivity a = scriptScreen(150, 0, "script@example.com");
        a.binding.tvEdit.performClick();
        type(R.id.edit_text, "a lost cat", R.id.tv_apply);
        a.binding.imgUpload.performClick();
        TestApp.waitFor("project", a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DubbingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50, server.points("script@example.com"));

        DubbingTaskActivity t = Robolectric.buildActivity(DubbingTaskActivity.class, next).setup().get();
        TestApp.waitFor("lines", () -> t.dubbingTasks.size() == 4);
        assertEquals(3, t.characterList.size());
        assertTrue(t.dubbingTasks.get(1).getSourceText().contains("a lost cat"));
    }

    @Test
    public void aiScriptNeedsHundredPointsOrAFreeUse() {
        GeneratedScriptActivity a = scriptScreen(99, 0, "poor@example.com");
        a.binding.tvEdit.performClick();
        type(R.id.edit_text, "a storm", R.id.tv_apply);
        a.binding.imgUpload.performClick();
        Dialog d = dialog();
        assertNull(a.progressDialog);
        d.findViewById(R.id.tv_get).performClick();
        assertEquals(PricingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        GeneratedScriptActivity free = scriptScreen(0, 1, "free@example.com");
        free.binding.tvEdit.performClick();
        type(R.id.edit_text, "a storm", R.id.tv_apply);
        free.binding.imgUpload.performClick();
        TestApp.waitFor("project", free::isFinishing);
        assertEquals(0, server.points("free@example.com"));
    }
}
