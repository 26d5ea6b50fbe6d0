/*
 * Drives one recording through the AudioRecorder singleton and its listener callbacks. A tap
 * checks the microphone permission with PermissionX and starts a take into a timestamped WAV path.
 * The recorder's startRecord callback then turns recording on, swaps the button icon and starts a
 * one-second tick on the main-thread handler. A second tap, the recorder's own limit or onDestroy
 * leads to stopRecord. That stops the tick and, only while the screen is not finishing, restores
 * the icon and calls onTakeEnded.
 */
package com.jalverex.ai.activity.audio;

import app.audio.AudioRecorder;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.util.AppUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalverex.ai.R;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A screen that records one WAV take: tap the record button to start (once the microphone is
 * allowed), tap again to stop, while a timer shows the seconds. Subclasses say where the take goes,
 * how long it may run and what becomes of it in onTakeEnded.
 */
public abstract class BaseRecordActivity<VB extends ViewBinding> extends BaseActivity<VB, DataModel> implements AudioRecorder.AudioRecordListener {

    /**
     * Set true only by a successful startRecord callback and false in stopRecord. A tap reads it
     * to decide between stopping and starting.
     */
    public boolean recording = false;
    /**
     * Whole seconds counted by the tick and shown on the timer.
     */
    public int recordedSeconds = 0;
    public String recordPath;
    /**
     * Runs on the main looper, so the tick can update the timer view directly.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    public abstract ImageView recordButton();

    public abstract TextView recordTime();

    /**
     * Folder and name prefix of the take under the app's files, e.g. "record_audio/record_".
     */
    public abstract String recordFilePrefix();

    /**
     * Longest take in seconds; 0 means no limit.
     */
    public abstract int maxSeconds();

    /**
     * The take stopped (tapped, or the limit reached) while the screen stays.
     */
    public abstract void onTakeEnded();

    @Override
    public void initView() {
        super.initView();
        // audioTimeConversion takes milliseconds, as the tick's seconds * 1000 shows, so 0 resets
        // the timer text.
        recordTime().setText(AppUtils.audioTimeConversion(0));
        recordButton().setImageResource(R.mipmap.icon_speech_translation_record_play);
        recordButton().setOnClickListener(this::onRecordClick);
    }

    private void onRecordClick(View v) {
        // While recording, a tap only asks the recorder to stop. The view changes come back
        // through the stopRecord callback.
        if (recording) {
            AudioRecorder.getInstance().stopRecord();
            return;
        }
        // A denial can lead to an explanation dialog or a prompt to open settings. Recording
        // starts only once RECORD_AUDIO is granted.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel)))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                        getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startRecording();
                    } else {
                        ToastUtils.showToast(getString(R.string.tips_cancel_record_permission));
                    }
                });
    }

    public final void startRecording() {
        // The timestamp uses a US locale so the digits are ASCII. Names are unique per second.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis());
        // With the prefix "record_audio/record_", the take is saved as <external
        // files>/record_audio/record_<timestamp>.wav.
        recordPath = getExternalFilesDir(null).getAbsolutePath() + "/" + recordFilePrefix() + time + ".wav";
        AudioRecorder.getInstance().init(this, new File(recordPath), this);
        // Hands the subclass's limit to the recorder. 0 means no limit, as maxSeconds states.
        AudioRecorder.getInstance().setMaxDurSeconds(maxSeconds());
        AudioRecorder.getInstance().startRecord();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts up before showing the value, so the first tick, one second after start, shows
            // 1000 ms.
            recordedSeconds++;
            recordTime().setText(AppUtils.audioTimeConversion(recordedSeconds * 1000L));
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void startRecord(boolean started, String path) {
        if (!started) {
            ToastUtils.showToast(getString(R.string.try_again));
            return;
        }
        recording = true;
        recordedSeconds = 0;
        recordButton().setImageResource(R.mipmap.icon_speech_translation_record_pause);
        // The first tick waits a full second so the display matches elapsed time. After that the
        // tick reposts itself every second.
        timerHandler.postDelayed(tick, 1000);
    }

    @Override
    public void listenVolume(double db) {
    }

    @Override
    public void stopRecord() {
        recording = false;
        timerHandler.removeCallbacks(tick);
        // When the stop comes from onDestroy, the activity is finishing or destroyed. The take is
        // then dropped without touching views or calling onTakeEnded.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        recordButton().setImageResource(R.mipmap.icon_speech_translation_record_play);
        onTakeEnded();
    }

    @Override
    public void startBroad(boolean started) {
    }

    @Override
    public void broadFinish() {
    }

    /**
     * Leaving the screen drops a take in progress: stopRecord then returns nothing.
     */
    @Override
    public void onDestroy() {
        // Removes the tick before stopping, so no tick runs against the screen being destroyed.
        timerHandler.removeCallbacks(tick);
        if (recording) {
            AudioRecorder.getInstance().stopRecord();
        }
        super.onDestroy();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }
}
