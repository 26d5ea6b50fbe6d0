/*
 * Robolectric tests of the sign-in screens against the shared test server: the login hub, the
 * alternate sign-in screen, email login, sign-up, password reset and the phone one-click fallback.
 * Static helpers start an activity, follow the intent another activity started, type into and
 * click views by id, and wait for a toast; ProfileJobsTest imports the same helpers. Each test
 * builds its screens in order and reads the dialog or toast the previous click produced. The steps
 * therefore depend on the latest dialog and the latest toast being the ones just shown.
 */
package com.jalverex.ai.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;
import com.jalverex.ai.activity.SplashEnActivity;
import com.jalverex.ai.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.phone.LoginEmailFragment;
import app.util.AppUtils;
import app.util.FusionAuthManager;
import app.util.UserUtils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Fetched before each test. The tests use it to add users, read the codes the app asked it
        // to send, and look up uids.
        server = TestApp.server();
    }

    /**
     * Runs the activity through create, start and resume with the given intent and returns the
     * instance.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next intent that from started, which also removes it from the shadow's queue. It
     * checks the intent targets type and starts that type with it, so a second call sees the
     * following intent, not this one.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // Comparing class names makes a wrong target fail here, with both names in the message,
        // before anything is started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * The view with this id must be an EditText; any other type throws ClassCastException.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // If the id is not in the activity's views, findViewById returns null and the click throws
        // NullPointerException.
        a.findViewById(id).performClick();
    }

    public static void waitToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by a different one does
        // not satisfy the wait.
        TestApp.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The login gate opens the hub; Google without the agreement asks first, then falls back to the app's tip. */
    @Test
    public void loginHubGatesGoogleOnAgreementAndOpensEmailLogin() {
        // A bare Activity serves as the caller, so the only intent it starts is the one
        // goLoginActivity issues.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppUtils.isLoggedOut(home));
        // With nobody signed in, this starts the login hub, which next picks up.
        AppUtils.goLoginActivity(home);
        LoginAggregationActivity hub = next(home, LoginAggregationActivity.class);

        // Quick login before the agreement is accepted opens the agreement dialog. Accepting it
        // ticks the box, and the attempt then ends in the not_sign_in_google toast.
        click(hub, R.id.tv_quick_login);
        Dialog agree = ShadowDialog.getLatestDialog();
        agree.findViewById(R.id.tv_agree).performClick();
        assertTrue(hub.isCheckBox());
        // No Google services on this machine: the app's own fallback tip.
        waitToast(hub.getString(R.string.not_sign_in_google));

        // The agreement links open the policy pages in the app.
        Spanned tips = (Spanned) hub.binding.tvLoginTips.getText();
        // Clicks the first clickable span in the tips text; the web view it opens must carry a url
        // extra ending in terms-en.html.
        tips.getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(hub.binding.tvLoginTips);
        assertTrue(next(hub, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("terms-en.html"));

        click(hub, R.id.tv_email_login);
        LoginActivity login = next(hub, LoginActivity.class);
        // The email button opens LoginActivity with the email fragment first in its manager.
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginEmailFragment);
    }

    /** The Google sign-in screen (opened by intent only): the same fallback, and email login and sign-up. */
    @Test
    public void googleSignInScreenFallsBackAndOffersEmail() {
        // Started with an empty intent.
        SplashEnActivity splash = start(SplashEnActivity.class, new Intent());
        click(splash, R.id.tv_login_google);
        waitToast(splash.getString(R.string.not_sign_in_google));
        click(splash, R.id.tv_login_email);
        // Because the default passed to getBooleanExtra is true, this passes only when the extra
        // is present and false, meaning the email button opens login, not sign-up.
        assertFalse(next(splash, LoginActivity.class).getIntent().getBooleanExtra("isEmailReg", true));
    }

    /** Email login: the code's own checks, the server's refusal as its status text, then a login. */
    @Test
    public void emailLoginChecksFieldsShowsServerErrorAndLogsIn() {
        // addUser returns an array whose first element is the new user's uid.
        String uid = server.addUser("ann@example.com", "secret123")[0];
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_email_address, "ann@example.com");
        // The screen refuses a three-character password before any request, so the toast is
        // checked at once instead of waited for.
        type(login, R.id.edit_email_password, "123");
        click(login, R.id.tv_email_login);
        assertEquals(login.getString(R.string.password_short_tips), ShadowToast.getTextOfLatestToast());

        // The agreement box is ticked first, so the login requests below go out with no dialog in
        // the way.
        login.binding.checkbox.setChecked(true);
        type(login, R.id.edit_email_password, "wrong-pass");
        click(login, R.id.tv_email_login);
        // The server's refusal shows as email_password_error and leaves the user logged out.
        waitToast(login.getString(R.string.email_password_error));
        assertTrue(AppUtils.isLoggedOut(login));

        type(login, R.id.edit_email_password, "secret123");
        click(login, R.id.tv_email_login);
        // A successful login finishes the activity with result code 10001, and the saved UID
        // matches the one addUser returned.
        TestApp.waitFor("login", login::isFinishing);
        assertEquals(uid, UserUtils.getUserUID(login));
        assertFalse(AppUtils.isLoggedOut(login));
        assertEquals(10001, shadowOf(login).getResultCode());
    }

    /** The login screen lists the other ways in: outside domestic shops, Google only. */
    @Test
    public void loginScreenOffersGoogle() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Exactly one other login entry is listed, and its id is 3.
        assertEquals(1, login.otherLoginAdapter.getItemCount());
        assertEquals(3, login.otherLoginEntities.get(0).getId());
    }

    /** Sign-up: the emailed code, then the account is created and the form returns to login. */
    @Test
    public void emailSignUpWithEmailedCode() {
        // isEmailReg set to true opens the form in sign-up mode.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("isEmailReg", true));
        type(login, R.id.edit_email_address, "bob@example.com");
        click(login, R.id.tv_send_code);
        // The code is read from the server's record of what it sent to that address.
        TestApp.waitFor("code", () -> server.lastCode("bob@example.com") != null);
        type(login, R.id.edit_verification_code, server.lastCode("bob@example.com"));
        type(login, R.id.edit_email_password, "bobpass1");
        click(login, R.id.tv_email_login);
        // Without the agreement the request waits for the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        TextView button = login.findViewById(R.id.tv_email_login);
        // The form is back in login mode when the button text equals the login string again;
        // contentEquals compares that String with the CharSequence text.
        TestApp.waitFor("back to login", () -> login.getString(R.string.login).contentEquals(button.getText()));
        // The agreement dialog shows again on login, and accepting it lets the login through.
        click(login, R.id.tv_email_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        TestApp.waitFor("login", login::isFinishing);
        // The uid the server holds for the new address must be the one saved after login.
        assertEquals(server.uid("bob@example.com"), UserUtils.getUserUID(login));
    }

    /** Forgot password: code by email, then the reset page sets a new password for that account. */
    @Test
    public void forgotAndResetPassword() {
        server.addUser("cat@example.com", "oldpass1");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.edit_email_address, "cat@example.com");
        click(forgot, R.id.tv_send_code);
        TestApp.waitFor("code", () -> server.lastCode("cat@example.com") != null);
        // Types a code that always differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000. The captcha_error toast must follow.
        type(forgot, R.id.edit_verification_code, "000000".equals(server.lastCode("cat@example.com")) ? "111111" : "000000");
        click(forgot, R.id.tv_verify_email);
        waitToast(forgot.getString(R.string.captcha_error));
        type(forgot, R.id.edit_verification_code, server.lastCode("cat@example.com"));
        click(forgot, R.id.tv_verify_email);
        // A correct code starts the reset screen and finishes the forgot screen; next then builds
        // the reset screen.
        TestApp.waitFor("reset page", forgot::isFinishing);
        ResetPasswordActivity reset = next(forgot, ResetPasswordActivity.class);

        type(reset, R.id.edit_email_new_password, "newpass1");
        // The screen refuses mismatched entries with two_input_error_tips before any request, so
        // the toast is checked at once.
        type(reset, R.id.edit_email_repeat_password, "newpass2");
        click(reset, R.id.tv_confirm_reset);
        assertEquals(reset.getString(R.string.two_input_error_tips), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_email_repeat_password, "newpass1");
        click(reset, R.id.tv_confirm_reset);
        waitToast(reset.getString(R.string.change_password_success));
        // A successful change also finishes the reset screen.
        assertTrue(reset.isFinishing());
    }

    /**
     * Phone one-click (offered by domestic channels): the fusion SDK stand-in has no one-click on
     * this device, so the app's own SMS-code page shows, with its own checks.
     */
    @Test
    public void oneClickLoginFallsBackToTheAppsSmsPage() {
        LoginAggregationActivity hub = start(LoginAggregationActivity.class, new Intent());
        // The SMS page appears as a dialog, so the wait looks for a latest dialog that contains
        // edit_mobile_number.
        FusionAuthManager.INSTANCE.startFusion(hub, new FusionFinishListener(hub));
        TestApp.waitFor("SMS page", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_mobile_number) != null);
        Dialog page = ShadowDialog.getLatestDialog();
        // Phone login with an empty number is refused with input_mobile_number.
        page.findViewById(R.id.tv_phone_login).performClick();
        assertEquals(hub.getString(R.string.input_mobile_number), ShadowToast.getTextOfLatestToast());
        // destroyScene must dismiss the page dialog.
        FusionAuthManager.INSTANCE.destroyScene();
        assertFalse(page.isShowing());
    }
}
