/*
 * Robolectric tests of the profile area against the shared test server: the home profile card and
 * log out, password change, avatar upload with nickname, feedback, a like on a result, and the
 * information screens. signInByEmail signs in through TestApp and saves the account again with the
 * email login type. The screen helpers start, next, type, click and waitToast come from
 * LoginJobsTest, so each step follows the latest started intent, dialog or toast.
 */
package com.jalverex.ai.activity.profile;

import static com.jalverex.ai.activity.login.LoginJobsTest.click;
import static com.jalverex.ai.activity.login.LoginJobsTest.next;
import static com.jalverex.ai.activity.login.LoginJobsTest.start;
import static com.jalverex.ai.activity.login.LoginJobsTest.type;
import static com.jalverex.ai.activity.login.LoginJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.HomeActivity;
import com.jalverex.ai.activity.IntroduceActivity;
import com.jalverex.ai.activity.notice.NoticeListActivity;
import com.google.gson.Gson;
import com.jalverex.ai.activity.history.HistoryTextToSpeechActivity;
import com.jalverex.ai.entity.LoginType;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserUtils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    private String signInByEmail(String email) {
        // Saves the signed-in user again with the same nick and token, adding the email and
        // LoginType.EMAIL; empty strings fill the remaining fields.
        String uid = TestApp.signIn(email);
        UserUtils.saveUserInformation(TestApp.context(), uid, UserUtils.getUserNick(TestApp.context()), email, "",
                UserUtils.getUserToken(TestApp.context()), LoginType.EMAIL, "");
        return uid;
    }

    /** Profile tab of the home screen: the card shows the UID and copies it; settings log out. */
    @Test
    public void profileCardCopiesUidAndSettingsLogOut() {
        String uid = signInByEmail("dan@example.com");
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Child 1 of the bottom bar opens the profile tab. Its views appear only once the fragment
        // loads, hence the wait for tv_uid.
        home.binding.bottomBar.getChildAt(1).performClick();
        TestApp.waitFor("profile", () -> home.findViewById(R.id.tv_uid) != null);
        // The card puts ID and a space before the UID.
        assertEquals("ID " + uid, ((android.widget.TextView) home.findViewById(R.id.tv_uid)).getText().toString());
        click(home, R.id.layout_copy_uid);
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the UID in the first item of the primary clip.
        assertEquals(uid, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(home, R.id.layout_setting);
        SettingsActivity settings = next(home, SettingsActivity.class);
        click(settings, R.id.layout_privacy_agreement);
        // Opening the privacy page only consumes its intent, and the settings screen stays in use
        // for the log out that follows.
        next(settings, PrivacyAgreementActivity.class);
        click(settings, R.id.layout_log_out);
        // Log out asks for confirmation; tv_exit confirms it, which logs out and finishes
        // settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(AppUtils.isLoggedOut(settings));
        assertTrue(settings.isFinishing());
    }

    /** Change password from the account screen (email accounts), with the dialog's own checks. */
    @Test
    public void changePasswordFromAccount() {
        signInByEmail("eve@example.com");
        AccountActivity account = start(AccountActivity.class, new Intent());
        click(account, R.id.tv_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_email_new_password)).setText("abc12");
        ((android.widget.EditText) dialog.findViewById(R.id.edit_email_repeat_password)).setText("abc12");
        // Five characters are refused with password_short_tips before any request, so the toast is
        // checked at once.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(account.getString(R.string.password_short_tips), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) dialog.findViewById(R.id.edit_email_new_password)).setText("evepass2");
        ((android.widget.EditText) dialog.findViewById(R.id.edit_email_repeat_password)).setText("evepass2");
        // Matching eight-character entries are sent; success shows a toast and finishes the
        // account screen.
        dialog.findViewById(R.id.tv_right).performClick();
        waitToast(account.getString(R.string.change_password_success));
        assertTrue(account.isFinishing());
    }

    /** Edit profile: a picked photo goes up through the COS stand-in and is saved with the nickname. */
    @Test
    public void editProfileUploadsAvatarAndSavesNickname() throws Exception {
        String uid = signInByEmail("fay@example.com");
        // Grants both image read permissions before the upload tap requests the picker.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        click(edit, R.id.layout_upload_photo);
        // The picker is started for a result, and its intent is used below to deliver the chosen
        // file.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("face", ".png");
        // Writes seven bytes; the check after the upload expects the stored object to have exactly
        // that length.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Answers the picker with RESULT_OK and the temp file's URI as the picked image.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // header holds the uploaded URL, which starts with the server's cos path once the upload
        // is done.
        TestApp.waitFor("upload", () -> edit.header.startsWith(server.baseUrl() + "cos/"));
        assertEquals(7, server.stored(edit.header).length);

        type(edit, R.id.edit_nick_name, "Fay");
        click(edit, R.id.tv_save);
        TestApp.waitFor("saved", edit::isFinishing);
        assertEquals("Fay", UserUtils.getUserNick(edit));
        assertEquals(edit.header, UserUtils.getUserHeader(edit));
        assertTrue(uid.length() > 0);
    }

    /** Feedback: type and description are required by the screen; the server keeps the report. */
    @Test
    public void feedbackIsSent() {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        type(feedback, R.id.edit_desc, "Upload stalls");
        // With only a description typed, submit stays disabled; picking a question type enables
        // it.
        assertTrue(!feedback.findViewById(R.id.tv_submit).isEnabled());
        RecyclerView types = feedback.findViewById(R.id.recycler_question);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // The list is laid out by hand so that row 1 exists to click.
        types.getChildAt(1).performClick();
        assertTrue(feedback.findViewById(R.id.tv_submit).isEnabled());
        type(feedback, R.id.edit_contact, "fay@example.com");
        click(feedback, R.id.tv_submit);
        waitToast(feedback.getString(R.string.feedback_submit_tips));
        Map<String, Object> sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals("account", sent.get("routing"));
        // The server keeps the description and the contact joined by a space, three ampersands and
        // a space, with routing account.
        assertEquals("Upload stalls &&& fay@example.com", sent.get("remark"));
    }

    /** Like/dislike on a result: a like from the speech history detail reaches the server with its task. */
    @Test
    public void likeOnAResultIsSent() {
        signInByEmail("gus@example.com");
        // Gson builds the task from JSON, and the detail screen receives it in the task_detail
        // extra.
        TaskManagerPageListEntity.Data.Records task = new Gson().fromJson("{\"taskId\":\"t42\",\"sourceText\":\"Hi\",\"targetLanguage\":\"en\","
                + "\"timbreLibrary\":{\"timbreName\":\"A\",\"timbreEnglishName\":\"A\"}}", TaskManagerPageListEntity.Data.Records.class);
        HistoryTextToSpeechActivity detail = start(HistoryTextToSpeechActivity.class, new Intent().putExtra("task_detail", task));
        detail.binding.include.imgFeedback.performClick();
        // The feedback icon opens a dialog in which layout_good sends the like.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_good).performClick();
        waitToast(detail.getString(R.string.feedback_submit_tips));
        Map<String, Object> sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals("history_TTS", sent.get("routing"));
        // The like is sent with routing history_TTS and the task's id.
        assertEquals("t42", sent.get("taskId"));
    }

    /** About us, official media, notices and the guide screen. */
    @Test
    public void infoScreensOpenTheirLinks() {
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        // The version text must end with a space and 1.0.0.
        assertTrue(about.binding.tvVersionName.getText().toString().endsWith(" 1.0.0"));
        click(about, R.id.tv_url);
        // The tv_url link starts a view intent carrying the site address.
        assertEquals("https://www.appsite.example", shadowOf(about).getNextStartedActivity().getDataString());

        OfficialSocialMediaActivity media = start(OfficialSocialMediaActivity.class, new Intent());
        click(media, R.id.tv_x);
        Intent x = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, x.getAction());
        // The tv_x entry starts a view intent, while tv_wechat shows a dialog instead.
        assertTrue(x.getDataString().startsWith("https://x.com/"));
        click(media, R.id.tv_wechat);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        NoticeListActivity notices = start(NoticeListActivity.class, new Intent());
        // The notice list holds ten items.
        assertEquals(10, ((RecyclerView) notices.findViewById(R.id.recycler_notice)).getAdapter().getItemCount());

        IntroduceActivity guide = start(IntroduceActivity.class, new Intent());
        // The guide shows a dialog on start; skip starts the home screen and finishes the guide.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(guide, R.id.tv_skip);
        next(guide, HomeActivity.class);
        assertTrue(guide.isFinishing());
    }
}
