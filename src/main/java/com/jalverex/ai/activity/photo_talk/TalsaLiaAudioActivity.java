/*
 * Lets the user play a recorded clip beside a photo, swap the photo, and submit both for avatar
 * video generation. initData reads the image and audio locations from the launching intent and
 * loads the account points; initView wires the player, seek bar and buttons. A new photo flows
 * picker → onActivityResult → uploadImageFile → requestImageCheck → onSuccess, which adopts the
 * URL only if the check passes. Generate flows stopMediaPlayer → uploadAudioFile →
 * submitAvatarVideo → onSuccess, which closes the screen.
 */
package com.jalverex.ai.activity.photo_talk;

import app.membership.MemberBenefitsListener;

import app.membership.MemberBenefitsManager;

import app.network.ApiRouter;

import app.network.AppConfig;

import app.network.DataModel;

import app.ui.BaseActivity;

import app.ui.binding.ActivityTalsaLiaAudioBinding;

import app.credential.CosTransferHelper;

import app.credential.FileUtils;

import app.util.AppUtils;

import app.util.DialogManager;

import app.util.ImageLoader;

import app.util.ToastUtils;

import app.util.UserUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.AvatarVideoImageCheckEntity;
import com.jalverex.ai.entity.LipSyncSubmitEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;

public class TalsaLiaAudioActivity extends BaseActivity<ActivityTalsaLiaAudioBinding, DataModel> implements MemberBenefitsListener {

    /**
     * Matched in onActivityResult to tell the picker's result apart from any other.
     */
    public static final int REQUEST_CODE_PICK = 2; //图片选择
    /**
     * Handler and runnable are created by startProgressUpdates on the first play and stay null
     * until then, which is why the completion listener and onDestroy check for null.
     */
    public Handler progressHandler;
    public Runnable progressRunnable;
    /**
     * Replaced by initMediaPlayer during initView and released in onDestroy.
     */
    public MediaPlayer mediaPlayer = null;
    public String userId;
    /**
     * Photo URL shown and returned to the caller; starts as the intent extra and changes only when
     * an uploaded photo passes the image check.
     */
    public String imgUrl;
    /**
     * Audio location from the intent; it is played here and uploaded unchanged by uploadAudioFile.
     */
    public String fileUrl;
    /**
     * Holds an uploaded photo's URL while the image check runs; it is set to empty if the check
     * reports an error.
     */
    public String avatarImageUrl;
    public String sourceAudioUrl; //原始音频url


    @Override
    public ActivityTalsaLiaAudioBinding createBinding() {
        return ActivityTalsaLiaAudioBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return TalsaLiaAudioActivity.class.getSimpleName();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        // The user id is used both to build the upload path and in the image check body.
        userId = UserUtils.getUserUID(this);
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("img_url");
        ImageLoader.getInstance().setImageCustomRoundedCorners(this, imgUrl, 1, binding.imgPhoto);
        fileUrl = intent.getStringExtra("file_url");
        AppUtils.setMediaPlayerData(mediaPlayer, fileUrl);
        // The loaded account reaches onMemberBenefitsSuccess, which shows the available points in
        // the title bar.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.layoutUploadPhoto.setOnClickListener(v -> onUploadPhotoClick(v));

        binding.seekBar.setProgressDrawable(getDrawable(R.drawable.custom_seekbar_progress)); // 设置进度条的颜色
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN); // 设置滑块的颜色为白色

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek the player; the 20 ms updater's setProgress calls also land
                // here, with fromUser false, and must not seek.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
                // The time label updates for both sources, so it follows playback as well as
                // drags.
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.imgPlayer.setOnClickListener(v -> onPlayClick(v));
        binding.imgDeleteAudio.setOnClickListener(v -> onDeleteAudioClick(v));
        binding.tvGenerate.setOnClickListener(v -> onGenerateClick(v));

        //配置播放器
        initMediaPlayer();

    }

    /**
     * Returns RESULT_OK with the current imgUrl, which is the intent's photo or the last one that
     * passed the check.
     */
    private void onBackClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("img_url", imgUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ends the loading state and fills both time labels; the seek bar starts at 0 and
                // only gets its maximum when playback begins in startProgressUpdates.
                dismissLoading();
                // 媒体播放器准备就绪后哦，设置总的播放时间
                int totalDuration = mediaPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalDuration));
                int nowTime = mediaPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowTime));
                binding.seekBar.setProgress(0);
            }
        });

        // 播放完成后改变图片
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restores the play icon and removes the updater, which would otherwise keep
                // reposting every 20 ms after the clip ends.
                binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
                if (progressHandler != null) {
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }
        });
    }

    public final void onUploadPhotoClick(View v) {
        // From API 33 the READ_MEDIA_IMAGES permission is checked, below it READ_EXTERNAL_STORAGE.
        // Both branches follow one flow: if already granted the picker opens at once; otherwise a
        // tips dialog is created and PermissionX asks, and every callback dismisses that dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(TalsaLiaAudioActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(TalsaLiaAudioActivity.this, 3);
                PermissionX.init(TalsaLiaAudioActivity.this)
                        .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .onExplainRequestReason((scope, deniedList) -> onExplainMediaRequest(dialog, scope, deniedList))
                        .onForwardToSettings((scope, deniedList) -> onForwardMediaSettings(dialog, scope, deniedList))
                        .request((allGranted, grantedList, deniedList) -> onMediaRequestResult(dialog, allGranted, grantedList, deniedList));
            }
        } else {
            //检测是否有权限
            if (ContextCompat.checkSelfPermission(TalsaLiaAudioActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //有权限，openImagePicker方法中，拉起相册或文件管理器
                openImagePicker();
            } else {
                //没有权限，提示用户权限申请理由
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(TalsaLiaAudioActivity.this, 3);
                PermissionX.init(TalsaLiaAudioActivity.this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        //申请权限的理由
                        .onExplainRequestReason((scope, deniedList) -> onExplainStorageRequest(dialog, scope, deniedList))
                        //去设置页面
                        .onForwardToSettings((scope, deniedList) -> onForwardStorageSettings(dialog, scope, deniedList))
                        //申请权限结果
                        .request((allGranted, grantedList, deniedList) -> onStorageRequestResult(dialog, allGranted, grantedList, deniedList));
            }
        }
    }

    /**
     * Android 13 之上申请权限理由
     */
    public final void onExplainMediaRequest(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        // The tips dialog is closed once PermissionX shows its own reason dialog, so the two do
        // not stack.
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Android 13 之上跳转到设置页面
     */
    public final void onForwardMediaSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Android 13 之上权限申请结果
     */
    public final void onMediaRequestResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The dialog is closed on any outcome; a full grant opens the picker, a denial shows a
        // toast and nothing else.
        dialog.dismiss();
        if (allGranted) {
            //有权限，openImagePicker方法中，拉起相册或文件管理器
            openImagePicker();
        } else {
            //没有权限，提示用户
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * Android 13 之下申请权限理由
     */
    private void onExplainStorageRequest(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        // Same steps as onExplainMediaRequest, for the storage permission used below API 33.
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Android 13 之下跳转到设置页面
     */
    private void onForwardStorageSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Android 13 之下权限申请结果
     */
    private void onStorageRequestResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Same outcome handling as onMediaRequestResult, for the storage permission.
        dialog.dismiss();
        if (allGranted) {
            //有权限，openImagePicker方法中，拉起相册
            openImagePicker();
        } else {
            //没有权限，提示用户
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        // The chosen image returns to onActivityResult under REQUEST_CODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*"); // 设置MIME类型为图片类型
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_PICK);
    }

    /**
     * Started for result with request code 9000, so the fragment receives either RESULT_OK with
     * "img_url" (back arrow, back key, delete) or RESULT_CANCELED after a submission.
     */
    public static void newInstance(Fragment mFragment, String imgUrl, String fileUrl) {
        Intent intent = new Intent(mFragment.getActivity(), TalsaLiaAudioActivity.class);
        intent.putExtra("img_url", imgUrl);
        intent.putExtra("file_url", fileUrl);
        mFragment.startActivityForResult(intent, 9000);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // Tags are the request paths given to presenter.getData. Both branches end the loading
        // state first, so a failed reply does not leave it showing.
        switch (tag) {
            case "/avatarVideo/imageCheck":
                dismissLoading();
                AvatarVideoImageCheckEntity imgCheckEntity = (AvatarVideoImageCheckEntity) data;
                // A non-zero response code returns silently and leaves imgUrl and the photo
                // unchanged.
                if (imgCheckEntity.getCode() != 0) {
                    return;
                }
                AvatarVideoImageCheckEntity.Data checkData = imgCheckEntity.getData();
                // On a check error the photo is hidden and avatarImageUrl is cleared, but imgUrl
                // keeps its previous value, so back and submit still use the earlier photo.
                if (checkData.getErrorCode() != 0) {
                    ToastUtils.showErrorMsg(this, checkData.getErrorCode(), "");
                    avatarImageUrl = "";
                    binding.imgPhoto.setVisibility(View.GONE);
                } else {
                    // 勿删 存储 suc 图片
                    imgUrl = avatarImageUrl;
                    // The checked URL becomes imgUrl, the value submitAvatarVideo sends and the
                    // back paths return.
                    binding.imgPhoto.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().setImageCustomRoundedCorners(this, imgUrl, 1, binding.imgPhoto);
                }
                break;
            case "/avatarVideo/submit":
                dismissLoading();
                LipSyncSubmitEntity submitEntity = (LipSyncSubmitEntity) data;
                if (submitEntity.getCode() != 0) {
                    return;
                }
                //显示生成中的弹窗
                ToastUtils.showToast(getString(R.string.video_submit_tips));
                // After a successful submission the screen closes with RESULT_CANCELED and no
                // data, unlike the back paths, which send RESULT_OK and img_url.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data goes on. The URI is resolved to a file path,
        // and the loading state stays until the image check reply or an upload failure dismisses
        // it.
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String imagePath = FileUtils.getAbsPathFromUri(this, uri);
            showLoading();
            uploadImageFile(imagePath);
        }
    }


    public final void onPlayClick(View view) {
        // Toggles pause and play. The pause branch can use progressHandler because the player can
        // only be playing after startProgressUpdates has created it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        } else {
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_pause));
            mediaPlayer.start();
            // Each play builds a fresh handler and runnable; the previous runnable was already
            // removed by the pause or completion that preceded it.
            startProgressUpdates();
        }
    }

    public final void startProgressUpdates() {
        int totalDuration = mediaPlayer.getDuration();
        // Seek bar units are milliseconds: for a 5000 ms clip the maximum is 5000, and a position
        // of 2500 ms puts the thumb halfway.
        binding.seekBar.setMax(totalDuration);

        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlaying()) {
                    binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                // The loop reposts every 20 ms even while paused. It ends only through
                // removeCallbacks in onPlayClick, stopMediaPlayer, the completion listener or
                // onDestroy.
                progressHandler.postDelayed(this, 20); // Update at a fixed interval
            }
        };
        progressHandler.post(progressRunnable);
    }

    /**
     * Closes exactly like the back arrow, returning RESULT_OK and imgUrl; fileUrl is not touched
     * here.
     */
    public final void onDeleteAudioClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("img_url", imgUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onGenerateClick(View view) {
        //上传音频
        showLoading();
        // Playback is paused first, which also stops the progress updater, before the long upload
        // begins.
        stopMediaPlayer();
        uploadAudioFile();
    }

    public final void uploadAudioFile() {
        // Uses the same bucket and path builder as photo uploads. Progress is ignored, and a
        // failure only ends the loading state, so nothing is submitted.
        CosTransferHelper.getInstance().uploadSrcPath(TalsaLiaAudioActivity.this,
                fileUrl, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
                    @Override
                    public void onProgress(long cur, long max) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // 截取问号之前的部分
                        String url = result.split("\\?")[0];
                        sourceAudioUrl = url;
                        //提交驱声任务
                        submitAvatarVideo();
                    }

                    @Override
                    public void onFail() {
                        dismissLoading();
                    }
                });
    }


    public final void submitAvatarVideo() {
        // Sends the uploaded audio URL with imgUrl. The presenter is bound to a new ApiRouter
        // before each request, and the reply returns to onSuccess under the same tag.
        Map<String, Object> body = new HashMap<>();
        body.put("inputType", 2);
        body.put("sourceAudioUrl", sourceAudioUrl);
        body.put("avatarImageUrl", imgUrl);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/submit", body);
    }

    public void stopMediaPlayer() {
        // Acts only while playing, so a call before any playback does nothing and never reaches
        // the still-null progressHandler.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    public final void uploadImageFile(String filePath) {
        CosTransferHelper.getInstance().uploadSrcPath(TalsaLiaAudioActivity.this,
                filePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
                    @Override
                    public void onProgress(long cur, long max) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // 截取问号之前的部分
                        String url = result.split("\\?")[0];
                        avatarImageUrl = url;
                        // The check is requested only after the upload succeeds, so avatarImageUrl
                        // already holds the new URL.
                        requestImageCheck();
                    }

                    @Override
                    public void onFail() {
                        dismissLoading();
                    }
                });
    }

    public final void requestImageCheck() {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("avatarImageUrl", avatarImageUrl);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/imageCheck", body);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the back arrow. Returning false after finish
        // keeps the event from reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("img_url", imgUrl);
            setResult(RESULT_OK, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        binding.include.tvUserPts.setText(AppUtils.formatPoints(data.getAvailablePoint()));
        binding.include.tvUserPts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops the updater.
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // The updater is removed before the player is released, so no queued tick touches a
        // released player.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
