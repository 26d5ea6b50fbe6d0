package com.jalverex.ai.activity.audio;

import app.audio.AudioRecorder;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.RecordAudioBinding;
import app.util.AppUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.R;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Records a voice clip for the talking photo: tap to start, tap again to stop. The WAV file goes
 * back to the caller as result 10001 with its path under "local_file".
 */
public class RecordAudioActivity extends BaseActivity<RecordAudioBinding, DataModel> implements AudioRecorder.AudioRecordListener {

    public static final int RESULT_RECORD_AUDIO = 10001;

    public boolean recording = false;
    /**
     * Longest take in minutes; 0 means no limit.
     */
    public int maxMinutes;
    public int recordedSeconds = 0;
    public String recordPath;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, RecordAudioActivity.class));
    }

    /**
     * The result comes back to the fragment under request code 10001; maxMinutes limits the take
     * (the photo-talk audio limit).
     */
    public static void newInstance(Fragment fragment, int maxMinutes) {
        Intent intent = new Intent(fragment.getContext(), RecordAudioActivity.class);
        intent.putExtra("max_minutes", maxMinutes);
        fragment.startActivityForResult(intent, RESULT_RECORD_AUDIO);
    }

    @Override
    public RecordAudioBinding createBinding() {
        return RecordAudioBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        maxMinutes = getIntent().getIntExtra("max_minutes", 0);
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.record_audio);
        binding.tvClickTips.setText(R.string.record_audio_start);
        binding.tvRecordTime.setText(AppUtils.audioTimeConversion(0));
        binding.imgRecordAudio.setImageResource(R.mipmap.icon_speech_translation_record_play);
        binding.imgRecordAudio.setOnClickListener(this::onRecordClick);
    }

    private void onRecordClick(View v) {
        if (recording) {
            AudioRecorder.getInstance().stopRecord();
            return;
        }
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
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis());
        recordPath = getExternalFilesDir(null).getAbsolutePath() + "/record_audio/record_" + time + ".wav";
        AudioRecorder.getInstance().init(this, new File(recordPath), this);
        AudioRecorder.getInstance().setMaxDurSeconds(maxMinutes * 60);
        AudioRecorder.getInstance().startRecord();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            recordedSeconds++;
            binding.tvRecordTime.setText(AppUtils.audioTimeConversion(recordedSeconds * 1000L));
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
        binding.imgRecordAudio.setImageResource(R.mipmap.icon_speech_translation_record_pause);
        binding.tvClickTips.setText(R.string.record_audio_stop);
        timerHandler.postDelayed(tick, 1000);
    }

    @Override
    public void listenVolume(double db) {
    }

    /**
     * The take is over (tapped, or the limit reached): hand the file back unless the screen is
     * being left.
     */
    @Override
    public void stopRecord() {
        recording = false;
        timerHandler.removeCallbacks(tick);
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("local_file", recordPath);
        setResult(RESULT_RECORD_AUDIO, data);
        finish();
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

    @Override
    public String getPageName() {
        return "RecordAudioActivity";
    }
}
