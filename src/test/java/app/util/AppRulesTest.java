package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalverex.ai.R;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Callers read getIsLogin as "not logged in": true for a visitor, false once a user is kept. */
    @Test
    public void getIsLogin_isTrueOnlyForAVisitor() {
        assertTrue(AppUtils.getIsLogin(context));
        UserUtils.saveUserInformation(context, "7", "n", "n@x.y", "", "t", 1, "");
        assertFalse(AppUtils.getIsLogin(context));
        UserUtils.removeUserInformation(context);
        assertTrue(AppUtils.getIsLogin(context));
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

    /** The clone screens keep the first 15 s of a longer clip: the cut file holds just that range. */
    @Test
    public void mediaIntercept_cutsAWavToTheRange() throws Exception {
        File wav = new File(context.getCacheDir(), "long.wav");
        int rate = 16000, seconds = 20, data = rate * 2 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            out.write(new byte[data]);
        }
        AtomicReference<FFmpegSession> done = new AtomicReference<>();
        AppUtils.getMediaIntercept(context, true, wav.getPath(), wav, "00:00:00", "00:00:15", done::set);
        long end = System.currentTimeMillis() + 10_000;
        while (done.get() == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(ReturnCode.isSuccess(done.get().getReturnCode()));
        assertEquals(44 + rate * 2 * 15, new File(AppUtils.getInterceptOutputFilePath(context, wav.getName(), true)).length());
    }
}
