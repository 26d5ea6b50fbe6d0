/*
 * Records one voice take for speech translation and passes the recorded file's path to
 * SpeechTranslationActivity. initView wires the buttons and calls initRecorder, which fixes a
 * timestamped output path and registers this activity as the listener of the shared AudioRecorder.
 * The record button goes through toggleRecording, which checks the network and the microphone
 * permissions, asking for them through PermissionX when missing, before starting or stopping the
 * recorder. The AudioRecordListener callbacks startRecord and stopRecord run a one-second timer
 * and then drop, reject or forward the take. The recording flag is the shared state that the back
 * button and back key read to choose between finishing and asking to abandon.
 */
package com.jalverex.ai.activity.audio;

import app.ui.binding.SpeechTranslationRecordBinding;

import app.network.ApiRouter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import app.network.DataModel;
import app.ui.BaseActivity;
import app.util.Logger;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import app.audio.AudioRecorder;

import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SpeechTranslationRecordActivity extends BaseActivity<SpeechTranslationRecordBinding, DataModel>
        implements AudioRecorder.AudioRecordListener, DialogManager.AbandonRecordingListener {
    /**
     * Set true just before the recorder is asked to start and false just before it is asked to
     * stop, so it reflects the request rather than the recorder's confirmation.
     */
    public boolean recording = false; //是否录制中

    /**
     * Handed to the recorder in initData; nothing else in this class reads it.
     */
    public int maxDurSeconds = 120;  //最大秒数
    /**
     * At 0 the check in stopRecord never fails, because recordedSeconds never goes below 0, so
     * every take that is not abandoned is forwarded.
     */
    public int minDurSeconds = 0;    //最小秒数

    /**
     * Counts timer ticks, including the one fired at once when the timer starts, so after 2.5 s of
     * recording it holds 3.
     */
    public int recordedSeconds = 0;  //已录制的时长，单位s
    public Timer recordTimer; //定时器 每过1秒计算一次录音时长
    /**
     * Fixed once per activity in initRecorder, so every take in this screen writes to the same
     * file, which stopRecord passes on.
     */
    public String recordPath; //录音文件路径

    /**
     * Index of the tip to show next; showNextTip wraps it back to 0 after the last entry.
     */
    public int tipIndex = 0;
    public List<Integer> tipList;

    /**
     * Starts the screen with no extras; the output path is built inside the activity.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SpeechTranslationRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public SpeechTranslationRecordBinding createBinding() {
        return SpeechTranslationRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.audio_sts);
        binding.imgRecordAudio.setOnClickListener(this::onRecordClick);
        binding.tvChange.setOnClickListener(this::onChangeClick);

        initRecorder();
    }

    /**
     * 初始化录音器
     */
    public final void initRecorder() {
        // The pattern gives a 14-digit timestamp to the second, which is the only part of the file
        // name that varies.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = formatter.format(System.currentTimeMillis());
        // Builds <app external files dir>/Parlo_Studio/record_audio/Parlo_Studio_<timestamp>.mp3.
        recordPath = new StringBuilder(getExternalFilesDir(null).getAbsolutePath())
                .append("/Parlo_Studio/record_audio")
                .append("/Parlo_Studio_").append(time).append(".mp3")
                .toString();
        Logger.log(recordPath);
        File recordFile = new File(recordPath);
        // Passing this as the listener is what routes the recorder's start and stop callbacks to
        // startRecord and stopRecord below.
        AudioRecorder.getInstance().init(this, recordFile, this);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        AudioRecorder.getInstance().setMaxDurSeconds(maxDurSeconds);

        // showNextTip reads the list straight away, so it has to be filled before that call.
        tipList = FakeDataProvider.fakeRecordTipsList();
        showNextTip();
    }

    @Override
    public String getPageName() {
        return "SpeechTranslationRecordActivity";
    }

    private void onBackClick(View view) {
        if (recording) {
            showAbandonDialog();
        } else {
            finish();
        }
    }

    private void onRecordClick(View view) {
        toggleRecording();
    }

    private void onChangeClick(View view) {
        showNextTip();
    }

    /**
     * Each entry is used as a string resource id; with three tips the index goes 0, 1, 2, 0. An
     * empty list makes get throw, so the list must not be empty.
     */
    public final void showNextTip() {
        binding.tvNotSay.setText(tipList.get(tipIndex));
        tipIndex++;
        if (tipIndex >= tipList.size()) {
            tipIndex = 0;
        }
    }

    /**
     * The network check runs first on both start and stop, so without a network neither happens
     * and only a toast is shown.
     */
    private void toggleRecording() {
        //无网络
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Starting needs RECORD_AUDIO and BLUETOOTH_CONNECT both granted; otherwise a tips dialog
        // is shown while PermissionX asks, and each PermissionX callback dismisses it.
        if (!recording) {
            //开始录制
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                //拥有录音权限,开始录音
                recording = true;
                AudioRecorder.getInstance().startRecord();
            } else {
                //申请录音权限
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 1);
                // API 31 is where BLUETOOTH_CONNECT became a runtime permission, so only that
                // branch requests it.
                if (Build.VERSION.SDK_INT >= 31) {
                    PermissionX.init(this)
                            .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
                            .onExplainRequestReason((scope, deniedList) -> {
                                onExplainPermission31(dialog, scope, deniedList);
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                onForwardSettingsPermission31(dialog, scope, deniedList);
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                // On full grant, the result handler starts recording, the same as
                                // the already-granted path.
                                onPermissionResult31( dialog,allGranted, grantedList, deniedList);
                            });
                } else {
                    PermissionX.init(this)
                            .permissions(Manifest.permission.RECORD_AUDIO)
                            .onExplainRequestReason((scope, deniedList) -> {
                                onExplainPermission(dialog, scope, deniedList);
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                onForwardSettingsPermission(dialog, scope, deniedList);
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                onPermissionResult( dialog,allGranted, grantedList, deniedList);
                            });
                }
            }

        } else {
            //结束录制
            recording = false;
            // What happens to the file is decided in the stopRecord callback, not here.
            AudioRecorder.getInstance().stopRecord();
        }
    }

    /***********************
     * 录音
     ***********************/

    @Override
    public void startRecord(boolean b, String amp) {
        // Only a successful start (b true) changes the button and starts timing; amp is not read.
        if(b){
            binding.imgRecordAudio.setBackground(getDrawable(R.mipmap.icon_speech_translation_record_pause));

            // A fresh Timer is made for each take; stopRecord cancels it and clears the field.
            recordTimer = new Timer();
            // A one-element array lets the anonymous TimerTask change the counter, since it can
            // only capture effectively final locals.
            final int[] totalTime = {0};
            recordedSeconds = 0;
            recordTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the timer's own thread, so view updates and the
                    // recordedSeconds count are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label shows the value before it is advanced: the first tick
                            // shows 0 ms and the next shows 1000 ms, one per second.
                            binding.tvRecordTime.setText(AppUtils.audioTimeConversion(totalTime[0]));
                            totalTime[0] += 1000;
                            recordedSeconds++;
                        }
                    });
                }
            }, 0, 1000);

        }
    }

    /**
     * Volume levels are ignored on this screen.
     */
    @Override
    public void listenVolume(double value) {

    }

    @Override
    public void stopRecord() {
        binding.imgRecordAudio.setBackground(getDrawable(R.mipmap.icon_speech_translation_record_play));

        recordTimer.cancel();
        recordTimer = null;
        if (isFinishing()) {
            // The take was abandoned: it is dropped.
            return;
        }
        if (recordedSeconds < minDurSeconds) {
            ToastUtils.showToast("录制时间不够");
        } else {
            // A long enough take moves on with the file path, and this screen closes so back does
            // not return to it.
            SpeechTranslationActivity.newInstance(this, recordPath);
            finish();
        }
    }

    @Override
    public void startBroad(boolean b) {

    }

    @Override
    public void broadFinish() {

    }

    @Override
    public void onAbandonClick() {
        // The recorder stops and stopRecord ends the timer; the take is dropped.
        AudioRecorder.getInstance().stopRecord();
        finish();
    }

    /***********************
     * 弹窗
     ***********************/

    public final void showAbandonDialog() {
        // The listener is registered after the dialog is shown. Choosing abandon stops the take
        // and finishes the activity.
        DialogManager.getInstance().dialogAbandonRecording(this);
        DialogManager.getInstance().setAbandonRecordingListener(this);
    }

    /******************************
     * 权限
     ******************************/

    public final void onExplainPermission31( Dialog dialog,ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void onForwardSettingsPermission31(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * The API 31 result handler: it always dismisses the tips dialog, then starts recording only
     * if every requested permission was granted.
     */
    public final void onPermissionResult31( Dialog dialog,boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            //允许录音，开始录音
            recording = true;
            AudioRecorder.getInstance().startRecord();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_record_permission));
        }
    }

    /**
     * Same behaviour as the 31 variants above; these handle the branch that requests RECORD_AUDIO
     * only.
     */
    public final void onExplainPermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void onForwardSettingsPermission(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void onPermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            //允许录音，开始录音
            recording = true;
            AudioRecorder.getInstance().startRecord();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_record_permission));
        }
    }

    /******************************
     * 其他
     ******************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBackClick; returning true for every key means no key event reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recording) {
                showAbandonDialog();
            } else {
                finish();
            }
        }
        return true;
    }

}
