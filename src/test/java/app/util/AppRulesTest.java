package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalverex.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Callers read isLoggedOut as "not logged in": true for a visitor, false once a user is kept. */
    @Test
    public void isLoggedOut_isTrueOnlyForAVisitor() {
        assertTrue(AppUtils.isLoggedOut(context));
        UserUtils.saveUserInformation(context, "7", "n", "n@x.y", "", "t", 1, "");
        assertFalse(AppUtils.isLoggedOut(context));
        UserUtils.removeUserInformation(context);
        assertTrue(AppUtils.isLoggedOut(context));
    }

    /** The request signature is the lower-case hex MD5 of its text. */
    @Test
    public void md5Encrypt_givesTheHexDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtils.md5Encrypt("abc"));
    }

    /** A known data-API code shows its own text; others the server's message, or "try again" without one. */
    @Test
    public void errorMessages_byCodeAndStatus() {
        ToastUtils.showErrorMsg(context, 3, "server text");
        assertEquals(context.getString(R.string.error_code_3), ShadowToast.getTextOfLatestToast());
        ToastUtils.showErrorMsg(context, 4001, "Not enough points");
        assertEquals("Not enough points", ShadowToast.getTextOfLatestToast());
        ToastUtils.showErrorMsg(context, 4001, "");
        assertEquals(context.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        ToastUtils.showUserErrorMsg(context, 5);
        assertEquals(context.getString(R.string.email_password_error), ShadowToast.getTextOfLatestToast());
        ToastUtils.showUserErrorMsg(context, 99);
        assertEquals(context.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }
}
