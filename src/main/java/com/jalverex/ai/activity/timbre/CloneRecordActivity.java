package com.jalverex.ai.activity.timbre;

import app.audio.AudioRecorder;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.CloneRecordBinding;
import app.util.AppUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Records the voice sample for a clone while the user reads one of the tips aloud ("change" shows
 * the next). A take of 3 to 15 seconds goes back as result 225 with its path under "file_path",
 * the same bounds the clone screens apply to a picked file.
 */
public class CloneRecordActivity extends BaseActivity<CloneRecordBinding, DataModel> implements AudioRecorder.AudioRecordListener {

    public static final int CLONE_RECORD_CODE = 225;
    public static final int MIN_SECONDS = 3;
    public static final int MAX_SECONDS = 15;

    public boolean recording = false;
    public int recordedSeconds = 0;
    public String recordPath;
    public int tipIndex = 0;
    public List<Integer> tipList;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    public static void newInstance(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CloneRecordActivity.class), CLONE_RECORD_CODE);
    }

    public static void newInstance(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CloneRecordActivity.class), CLONE_RECORD_CODE);
    }

    @Override
    public CloneRecordBinding createBinding() {
        return CloneRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> finish());
        binding.include.tvTitle.setText(R.string.voice_clone);
        binding.tvRecordTime.setText(AppUtils.audioTimeConversion(0));
        binding.imgRecordAudio.setImageResource(R.mipmap.icon_speech_translation_record_play);
        binding.imgRecordAudio.setOnClickListener(this::onRecordClick);
        binding.tvChange.setOnClickListener(v -> showNextTip());
    }

    @Override
    public void initData() {
        super.initData();
        tipList = FakeDataProvider.fakeCloneRecordTipsList();
        showNextTip();
    }

    /**
     * Shows the next tip, wrapping around after the last one.
     */
    public final void showNextTip() {
        binding.tvNotSay.setText(tipList.get(tipIndex));
        tipIndex = (tipIndex + 1) % tipList.size();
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
        recordPath = getExternalFilesDir(null).getAbsolutePath() + "/clone_record/clone_" + time + ".wav";
        AudioRecorder.getInstance().init(this, new File(recordPath), this);
        AudioRecorder.getInstance().setMaxDurSeconds(MAX_SECONDS);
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
        timerHandler.postDelayed(tick, 1000);
    }

    @Override
    public void listenVolume(double db) {
    }

    /**
     * A take shorter than MIN_SECONDS is refused and the screen stays for another try.
     */
    @Override
    public void stopRecord() {
        recording = false;
        timerHandler.removeCallbacks(tick);
        if (isFinishing()) {
            return;
        }
        binding.imgRecordAudio.setImageResource(R.mipmap.icon_speech_translation_record_play);
        if (recordedSeconds < MIN_SECONDS) {
            ToastUtils.showToast(getString(R.string.tips_file_duration_2));
            binding.tvRecordTime.setText(AppUtils.audioTimeConversion(0));
            return;
        }
        Intent data = new Intent();
        data.putExtra("file_path", recordPath);
        setResult(CLONE_RECORD_CODE, data);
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
        return "CloneRecordActivity";
    }
}
