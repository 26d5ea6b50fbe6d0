/*
 * Lets the user pick an audio file, checks its format and length, and hands a local file path back
 * to the calling screen. A tap on the upload area first checks the network and media or storage
 * permission, then opens the system picker. onActivityResult resolves the chosen Uri to a path and
 * filters by extension. It then either returns the path directly or first trims the audio to the
 * account's time limit through AppUtils.getMediaIntercept. The limit fields start at one minute
 * and are replaced when MemberBenefitsManager, asked in initData, reports the account to
 * onMemberBenefitsSuccess.
 */
package com.jalverex.ai.activity.photo_talk;

import app.ui.binding.UploadAudioBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.ui.BaseActivity;

import com.arthenica.ffmpegkit.ReturnCode;

import androidx.core.content.ContextCompat;

import app.credential.FileUtils;

import com.permissionx.guolindev.PermissionX;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;

import java.io.File;

/**
 * 选择音频界面
 */
public class UploadAudioActivity extends BaseActivity<UploadAudioBinding, DataModel> implements MemberBenefitsListener {

    /**
     * Request code for the audio picker; onActivityResult only handles results carrying this code.
     */
    public static final int REQUEST_PICK_AUDIO = 1;

    public static void newInstance(Fragment fragment) {
        // The caller must be a Fragment, so the result reaches that fragment's onActivityResult;
        // returnResult answers with result code 10002, the same number used here as request code.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), UploadAudioActivity.class), 10002);
    }

    @Override
    public UploadAudioBinding createBinding() {
        return UploadAudioBinding.inflate(LayoutInflater.from(this));
    }
    /**
     * End time handed to the trimmer, in "HH:MM:SS" form; it must describe the same length as
     * videoLimitSeconds, as the defaults do (one minute, 60 seconds).
     */
    public String videoLimitText="00:01:00";

    /**
     * Length limit compared with the picked file's duration; anything longer is cut down to
     * videoLimitText.
     */
    public int videoLimitSeconds = 60;
    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        // The account's limit is in minutes, so a getVideoLimit() of 2 gives 120 seconds below,
        // while minuteConverter turns the same value into the trim end time.
        videoLimitText = AppUtils.minuteConverter(data.getComboDetail().getAiTalkingPhoto().getVideoLimit());
        videoLimitSeconds = data.getComboDetail().getAiTalkingPhoto().getVideoLimit() * 60;
    }



    @Override
    public void onSuccess(String method, Object data) {
        super.onSuccess(method, data);
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.upload_audio);
        binding.layoutUploadAudio.setOnClickListener(this::onSelectAudioClick);

    }


    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // Until the account data arrives through onMemberBenefitsSuccess, a pick is checked
        // against the one-minute defaults.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    @Override
    public String getPageName() {
        return "UploadAudioActivity";
    }

    @Override
    public void onDestroy() {
        // A screen opened from this one may have registered itself already; only this screen's
        // own registration is cleared.
        if (MemberBenefitsManager.getInstance().benefitsListener == this) {
            MemberBenefitsManager.getInstance().setMemberBenefitsListener(null);
        }
        super.onDestroy();
    }


    private void onBackClick(View v) {
        finish();
    }


    private void onSelectAudioClick(View v) {
        //无网络时提示并返回
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // From Android 13 only READ_MEDIA_AUDIO is needed; older versions require both external
        // storage permissions to be granted before the picker opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //安卓13类型
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            //请求读取载权限
            Dialog mPermissionDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
            PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> {
                scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                mPermissionDialog.dismiss();
            }).onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                mPermissionDialog.dismiss();
            }).request((allGranted, grantedList, deniedList) -> {
                mPermissionDialog.dismiss();
                // Only a full grant opens the picker; any denial just shows a toast and the screen
                // stays as it is.
                if (allGranted) {
                    openAudioPicker();
                } else {
                    ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                }
            });
        } else {
            //其他安卓版本
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }

            // Same request flow as the Android 13 branch, with the two storage permissions
            // requested together.
            Dialog mPermissionDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
            PermissionX.init(this).permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                        mPermissionDialog.dismiss();
                    }).onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                        mPermissionDialog.dismiss();
                    }).request((allGranted, grantedList, deniedList) -> {
                        mPermissionDialog.dismiss();
                        if (allGranted) {
                            openAudioPicker();
                        } else {
                            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                        }
                    });
        }
    }

    /**
     * 打开挑选音频支持类型
     */
    private void openAudioPicker() {
        String[] audioTypes = {
                "audio/mpeg",
                "audio/x-mpeg",
                "audio/wav",
                "audio/x-wav",
                "audio/aac",
                "audio/amr",
                "audio/3gpp",
                "audio/ogg",
                "audio/mp4",
                "audio/x-ms-wma",
                "audio/ape"
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, audioTypes);
        // The chooser's result comes back to onActivityResult tagged with REQUEST_PICK_AUDIO.
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }

    /**
     * 挑选返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                //大小格式过滤校验
                Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {

                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex >= 0) {
                        // Extension and duration are both taken from this filesystem path rather
                        // than from the Uri.
                        String pathString = FileUtils.getAbsPathFromUri(this, uri);
                        File sourceFile = new File(pathString);
                        String extension = FileUtils.getFileExtension(sourceFile);
                        // The match ignores case, so "song.MP3" passes, while "song.flac" falls
                        // through to the format toast.
                        if (extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("m4a") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("ape")) {
                            //大小格式校验完毕,继续校验时长

                            long timeLen = FileUtils.getMediaDataTime(pathString);
                            // The loading indicator stays up until returnResult or hideLoading
                            // dismisses it.
                            showLoading();
                            Logger.log("hahha  "+videoLimitSeconds+" -- "+videoLimitText);
                            // For example, with a 60-second limit a 90-second file is trimmed to
                            // its first minute, while a file of exactly 60 seconds is returned
                            // unchanged.
                            if (timeLen > videoLimitSeconds) {
                                //需要截取
                                AppUtils.getMediaIntercept(this, true, pathString, sourceFile, "00:00:00", videoLimitText, (commandResult) -> {
                                    // On failure only the loading indicator is removed, on the UI
                                    // thread, and the screen stays open so another file can be
                                    // picked.
                                    if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
                                        Logger.log("Async command execution completed successfully.");
                                        String fileName = sourceFile.getName();
                                        // The trimmed file's path is built from the source file
                                        // name, and that path is returned instead of the original.
                                        returnResult(AppUtils.getInterceptOutputFilePath(this, fileName, true));
                                    } else {
                                        runOnUiThread(this::hideLoading);
                                    }
                                });
                            } else {
                                returnResult(pathString);
                            }
                        } else {
                            ToastUtils.showToast(getString(R.string.tips_file_format));
                        }
                    }
                }
                // The cursor is closed on every path after the query, including when it had no
                // first row or no SIZE column.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Exists so it can be passed as a method reference to runOnUiThread.
     */
    public final void hideLoading() {
        dismissLoading();
    }

    public final void returnResult(String path) {

        dismissLoading();
        Intent i = new Intent();
        i.putExtra("local_file", path);
        // The result code is 10002 rather than RESULT_OK, so the caller has to test for that value
        // before reading the "local_file" extra.
        setResult(10002, i);
        finish();
    }

}
