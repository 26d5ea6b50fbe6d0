/*
 * Accepts download requests as started-service intents, counts them in pending and runs them one
 * at a time on a single background thread. Each job streams the URL over HttpURLConnection into a
 * file named after the URL's last path segment. It then toasts either the saved path or a retry
 * message, decrements pending and stops the service once the count reaches zero. The executor is
 * shut down when the service is destroyed.
 */
package com.jalverex.ai;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.Logger;
import app.util.ToastUtils;

/**
 * Downloads a generated file (audio, video, dubbing archive) into the app's download folder,
 * one sub-folder per feature tag ("tts", "sts", "video_translator", "multi_dub"), and tells the
 * user when it starts and ends. Stops itself when no download is left.
 */
public class DownLoadService extends Service {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TAG = "tag";

    /**
     * A single worker thread, so downloads run one after another in the order they arrived.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Counts requests accepted but not yet finished. It is changed and read only while holding the
     * service's own lock, so the main thread and the worker see the same count.
     */
    private int pending;

    public static void startAction(Context context, String url) {
        // Requests without an explicit tag save into the "download" folder.
        startAction(context, url, "download");
    }

    public static void startAction(Context context, String url, String tag) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing URL starts no job. The service just stops if nothing else is
        // pending.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null || url.isEmpty()) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        String tag = intent.getStringExtra(EXTRA_TAG);
        synchronized (this) {
            // The request is counted before it is queued, so a job finishing on the worker cannot
            // see zero and stop the service while this request still waits.
            pending++;
        }
        ToastUtils.showToast(getString(R.string.tips_start_download));
        // Toasts from the worker thread work because ToastUtils reposts them to the main looper.
        executor.execute(() -> {
            try {
                File file = download(url, tag == null ? "download" : tag);
                ToastUtils.showToast(getString(R.string.tips_download_completed) + " " + file.getAbsolutePath());
            } catch (IOException e) {
                Logger.log("download failed: " + e);
                ToastUtils.showToast(getString(R.string.try_again));
            } finally {
                // Inside the lambda, this is the service, so this is the same lock stopIfIdle
                // holds.
                synchronized (this) {
                    pending--;
                }
                stopIfIdle();
            }
        });
        return START_NOT_STICKY;
    }

    private File download(String url, String tag) throws IOException {
        File base = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // External app storage is preferred. When it is unavailable, the tag folder is created
        // under the internal files folder instead.
        File dir = new File(base == null ? getFilesDir() : base, tag);
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no usable last path segment gets the current time in milliseconds as its file
        // name.
        File file = new File(dir, name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200-299 fails the job before the output file is opened. For
            // example, 404 / 100 = 4, which is not 2.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } finally {
            conn.disconnect();
        }
        return file;
    }

    private synchronized void stopIfIdle() {
        // Called after every job and for ignored intents. It stops the service only when no
        // accepted request is still counted.
        if (pending == 0) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
