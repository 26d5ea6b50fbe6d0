package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.login.LoginAggregationActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * App-wide helpers: login state, user and device identity, store channel, media time formats,
 * audio/video trimming, upload paths, links, clipboard and the request signature (MD5).
 */
public final class AppUtils {

    /**
     * The store channel when the manifest names none (meta-data "UMENG_CHANNEL").
     */
    private static final String DEFAULT_CHANNEL = "Google";

    private AppUtils() {
    }

    /**
     * The device's language code, e.g. "zh" or "en".
     */
    public static String getSystemLanguage(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * True when NO user is logged in (no uid stored): callers then send the user to the login
     * screen or use the guest routes.
     */
    public static boolean isLoggedOut(Context context) {
        return UserUtils.getUserUID(context).isEmpty();
    }

    public static void goLoginActivity(Activity activity) {
        LoginAggregationActivity.newInstance(activity);
    }

    public static String getUserId(Context context) {
        return UserUtils.getUserUID(context);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The store name in the version-config path; the same as the build channel.
     */
    public static String getProductUploadChannel(Context context) {
        return getChannel(context);
    }

    /**
     * Every channel except Google Play is a store in mainland China (WeChat/Alipay pay, phone login).
     */
    public static boolean isDomesticShops(Context context) {
        return !"Google".equals(getChannel(context));
    }

    public static String formatPoints(int points) {
        return String.format(Locale.US, "%,d", points);
    }

    /**
     * Milliseconds as "mm:ss".
     */
    public static String audioTimeConversion(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as an SRT time stamp "HH:mm:ss,SSS".
     */
    public static String subtitleTimeConversion(double seconds) {
        long millis = Math.round(seconds * 1000);
        return String.format(Locale.US, "%02d:%02d:%02d,%03d",
                millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }

    /**
     * Minutes as a trim end time "HH:mm:ss".
     */
    public static String minuteConverter(int minutes) {
        return String.format(Locale.US, "%02d:%02d:00", minutes / 60, minutes % 60);
    }

    /**
     * Loads a file path or URL into the player and prepares it; the caller's OnPreparedListener
     * starts playback.
     */
    public static void setMediaPlayerData(MediaPlayer player, String pathOrUrl) {
        try {
            player.reset();
            player.setDataSource(pathOrUrl);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Logger.log("setMediaPlayerData: " + e);
        }
    }

    /**
     * Cuts srcPath to [start, end] ("HH:mm:ss") without re-encoding, into
     * getInterceptOutputFilePath(context, srcFile.getName(), isAudio). The callback runs on
     * FFmpeg's thread when the cut ends.
     */
    public static void getMediaIntercept(Context context, boolean isAudio, String srcPath, File srcFile,
                                         String start, String end, FFmpegSessionCompleteCallback callback) {
        String out = getInterceptOutputFilePath(context, srcFile.getName(), isAudio);
        FFmpegKit.executeWithArgumentsAsync(new String[]{"-y", "-i", srcPath, "-ss", start, "-to", end,
                "-c", "copy", out}, callback);
    }

    public static String getInterceptOutputFilePath(Context context, String fileName, boolean isAudio) {
        File dir = new File(context.getFilesDir(), isAudio ? "intercept_audio" : "intercept_video");
        dir.mkdirs();
        return new File(dir, "intercept_" + fileName).getAbsolutePath();
    }

    /**
     * The COS key prefix of a user's upload: voice samples for cloning under app_timbre/, other
     * media under app_upload/. CosTransferHelper appends the time and extension.
     */
    public static String getUploadCosPath(String userId, boolean isTimbre) {
        return (isTimbre ? "app_timbre/" : "app_upload/") + userId + "/";
    }

    public static String fileToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.log("fileToBase64: " + e);
            return "";
        }
    }

    /**
     * Saves the image as a PNG in the app's pictures folder and tells the user where.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.showToast(context.getString(R.string.tips_save_locally) + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.showToast(context.getString(R.string.try_again));
        }
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Opens a web or store page in the app that handles it.
     */
    public static void startActionView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log("startActionView: " + e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text (request signatures).
     */
    public static String md5Encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5string(String text) {
        return md5Encrypt(text);
    }
}
