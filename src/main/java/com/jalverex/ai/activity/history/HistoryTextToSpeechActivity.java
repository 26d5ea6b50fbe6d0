/*
 * Shows one text-to-speech history record passed in through the intent, and lets the user play,
 * download, share, delete or rate its audio. initMediaPlayer needs the record that initView reads
 * from the intent, so initView must run before initData. Playback uses a MediaPlayer plus a
 * main-looper Handler that keeps reposting a ProgressTracker to move the seek bar; pausing,
 * completion and onPause remove that callback. Delete and feedback requests go through the
 * presenter, and onSuccess tells the replies apart by API path, closing the screen with result
 * 10001 after a successful delete.
 */
package com.jalverex.ai.activity.history;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.membership.MemberBenefitsStore;
import app.network.ApiRouter;
import app.network.DataModel;
import app.ui.BaseActivity;
import app.ui.binding.TextToSpeechHistoryBinding;

import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;
import app.util.Logger;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.AppResources;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ExampleEmotionEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import com.permissionx.guolindev.PermissionX;
import app.callback.ShareCallback;
import app.share.ShareHelper;
import androidx.core.content.ContextCompat;
import app.network.AppConfig;

import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryTextToSpeechActivity extends BaseActivity<TextToSpeechHistoryBinding, DataModel> implements DialogManager.HistoryDeleteListener, ShareBoardlistener, DialogManager.TaskFeedBackQuestionSubmitListener, DialogManager.TaskFeedBackIsLikeListener {

    /**
     * Created with the activity, given the record's audio URL in initMediaPlayer, and released and
     * set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Both stay null until the first play tap. onPlayClick creates a new Handler and
     * ProgressTracker on each start, and ProgressTracker reads these fields back to stop itself.
     */
    public Handler progressHandler = null;
    public Runnable progressRunnable = null;

    /**
     * Set in initView from the task_detail extra; most handlers read it for the task ID, source
     * text, audio URL and display settings.
     */
    public TaskManagerPageListEntity.Data.Records record;

    public ShareAction shareAction;
    public String userId;

    /**
     * Holds the like/dislike dialog opened from the feedback icon, so the /feedback/add success
     * branch can dismiss it.
     */
    public Dialog feedbackDialog;

    /**
     * Starts this screen for a result with request code 10001 from the given fragment; the record
     * is passed as a Serializable extra under task_detail, the key initView reads.
     */
    public static void newInstance(Fragment fragment, TaskManagerPageListEntity.Data.Records records) {
        Intent intent = new Intent(fragment.getActivity(), HistoryTextToSpeechActivity.class);
        intent.putExtra("task_detail", records);
        fragment.startActivityForResult(intent, 10001);
    }

    @Override
    public TextToSpeechHistoryBinding createBinding() {
        return TextToSpeechHistoryBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        super.initData();
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        // Hands the record's target audio URL to the shared player setup helper; the prepared and
        // completion listeners registered below then update the UI.
        AppUtils.setMediaPlayerData(mediaPlayer, record.getTargetAudioUrl());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The setProgress calls from ProgressTracker only
                // update the elapsed-time label, so the player is not sought back to its own
                // position on every tick.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.imgPlayer.setOnClickListener(this::onPlayClick);

        mediaPlayer.setOnPreparedListener(this::onAudioPrepared);

        mediaPlayer.setOnCompletionListener(this::onAudioCompleted);
    }

    public final void onPlayClick(View v) {
        // Toggles on the player's own state. A tap while playing pauses and stops the ticks;
        // otherwise it starts playback, switches to the pause icon and begins a new tick loop by
        // posting at once.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_play));

            progressHandler.removeCallbacks(progressRunnable);

        } else {
            mediaPlayer.start();
            binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_pause));

            progressHandler = new Handler(Looper.getMainLooper());
            progressRunnable = new ProgressTracker(this);
            progressHandler.post(progressRunnable);
        }
    }

    public final void onAudioPrepared(MediaPlayer mp) {
        // Duration and position are both in milliseconds, so the seek bar's range matches the
        // positions ProgressTracker later passes to setProgress; for a 90000 ms clip the max
        // becomes 90000 and the total-time label is built from that value.
        int mAudioTotalTime = mediaPlayer.getDuration();
        binding.seekBar.setMax(mAudioTotalTime);
        binding.tvTotalTime.setText(AppUtils.audioTimeConversion(mAudioTotalTime));
        int currentPosition = mediaPlayer.getCurrentPosition();
        binding.tvNowTime.setText(AppUtils.audioTimeConversion(currentPosition));
        binding.seekBar.setProgress(0);
    }

    public final void onAudioCompleted(MediaPlayer mp) {
        binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_play));

        // The null check covers playback completing before any play tap has created the handler.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void initView() {
        super.initView();

        // API 33 adds the typed getSerializableExtra overload; older versions use the untyped call
        // with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            record = getIntent().getSerializableExtra("task_detail", TaskManagerPageListEntity.Data.Records.class);
        } else {
            record = (TaskManagerPageListEntity.Data.Records) getIntent().getSerializableExtra("task_detail");
        }

        binding.include.imgBack.setOnClickListener(this::onBackClick);

        binding.include.imgDelete.setVisibility(View.VISIBLE);
        binding.include.imgDelete.setOnClickListener(this::onDeleteClick3);

        binding.include.imgFeedback.setVisibility(View.VISIBLE);
        binding.include.imgFeedback.setOnClickListener(this::onFeedbackClick3);

        ImageLoader.getInstance().setImageCircle(this, record.getTimbreLibrary().getAvatarUrl(), binding.imgHeader, AppResources.mipmap.icon_default_timbre_header);
        binding.tvText.setText(record.getSourceText());

        String systemLanguage = AppUtils.getSystemLanguage(this);
        // The Chinese timbre name is shown only when the system language is exactly zh; every
        // other language gets the English name.
        binding.tvTimbreName.setText(systemLanguage.equals("zh") ? record.getTimbreLibrary().getTimbreName() : record.getTimbreLibrary().getTimbreEnglishName());

        binding.tvSourceText.setText(record.getSourceText());
        binding.tvSourceText.setOnLongClickListener(this::onSourceTextLongClick);

        List<LanguageEntity> list = FakeDataProvider.fakeLanguageAbbreviationList(this);

        String language;
        // A non-empty target language takes priority; otherwise the source language is used, so an
        // empty target with source en looks up en.
        if (record.getTargetLanguage() != null && !record.getTargetLanguage().isEmpty()) {
            language = record.getTargetLanguage();
        } else {
            language = record.getSourceLanguage();
        }

        // Each matching entry writes the label, so with duplicate codes the last match wins; with
        // no match the view is left unchanged.
        for (LanguageEntity entity : list) {
            if (language.equals(entity.getLanguage_code())) {
                binding.tvLanguage.setText(entity.getLanguage_type());
            }
        }

        List<ExampleEmotionEntity> emotionList = FakeDataProvider.fakeExampleEmotionList();
        // Works like the language lookup: the last entry whose ID matches the record's emotion
        // sets the label, and no match leaves the view unchanged.
        for (ExampleEmotionEntity entity : emotionList) {
            if (entity.getId() == record.getEmotion()) {
                binding.tvEmotion.setText(entity.getTitle());
            }
        }
        // Speed and volume are shown as raw values with a suffix, so speed 1.5 shows as 1.5x and
        // volume 3 as 3db.
        binding.tvSpeed.setText(record.getSpeedFactor() + "x");
        binding.tvVolume.setText(record.getVolume() + "db");

        binding.seekBar.setProgressDrawable(getDrawable(AppResources.drawable.seekbar_progress_timbre_config));
        binding.imgDownload.setOnClickListener(this::onDownloadClick6);

        // The share board is built once here with this activity as its board listener;
        // onShareClick3 only opens it, and onConfigurationChanged closes it.
        shareAction = ShareHelper.shareUmeng(this, this);
        binding.tvShare.setOnClickListener(this::onShareClick3);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDeleteClick3(View view) {
        // The dialog is shown first and this activity is then registered as the delete listener on
        // the shared DialogManager, so onDeleteConfirmClick runs when the user confirms.
        DialogManager.getInstance().dialogHistoryDelete(this);
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator shown here is dismissed in the delete branch of onSuccess.
        showLoading();
        deleteTask(record.getTaskId());
    }

    public final void deleteTask(String taskId) {
        Map<String, Object> body = new HashMap<>();
        body.put("taskId", taskId);
        // Rebinds the presenter to a new ApiRouter before each request; the reply comes back to
        // onSuccess under this same path.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechSynthesis/delete", body);
    }

    private void onDownloadClick6(View v) {
        // A network state of -1 shows the no-network toast and returns before any permission
        // prompt.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(AppResources.string.tips_no_network));
            return;
        }
        // The permission needed depends on the API level: READ_MEDIA_AUDIO from 33 on,
        // WRITE_EXTERNAL_STORAGE before that. If it is already granted the download starts at
        // once. Otherwise a tips dialog is shown while PermissionX asks, and that dialog is
        // dismissed on the explain, settings and result paths alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialog.dismiss();
                            // The download starts only when every requested permission was
                            // granted; otherwise a toast says the download was cancelled.
                            if (allGranted) {
                                startDownload();
                            } else {
                                ToastUtils.showToast(getString(AppResources.string.tips_cancel_download_permission));
                            }
                        });
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
                            dialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialog.dismiss();
                            if (allGranted) {
                                startDownload();
                            } else {
                                ToastUtils.showToast(getString(AppResources.string.tips_cancel_download_permission));
                            }
                        });
            }
        }
    }

    private void startDownload() {
        // The service downloads the record's audio with the fixed type tts, so the transfer does
        // not run in this activity.
        DownLoadService.startAction(this, record.getTargetAudioUrl(), "tts");
    }

    private void onShareClick3(View v) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(AppResources.string.share_dialog_title));
        config.setCancelButtonText(getString(AppResources.string.share_dialog_cancel));
        shareAction.open(config);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The tapped board entry is matched by its display label: the first fixed label only shows
        // a toast, the copy-link label puts the audio URL on the clipboard, and any other entry is
        // treated as a social platform.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(AppResources.string.copy_link))) {
            AppUtils.copyTextToClipboard(getApplicationContext(), record.getTargetAudioUrl());
            ToastUtils.showToast(getString(AppResources.string.copy_to_clipboard));
        } else {
            UMShareAPI umShareAPI = new UMShareAPI();
            // If the platform's app is not installed, only a toast is shown and nothing is shared.
            if (!umShareAPI.isInstall(this, share_media)) {
                ToastUtils.showToast(getString(AppResources.string.share_tips5));
                return;
            }
            // The link points to the share page for this task with lang=en, so task 42 gives
            // SHARE_URL followed by share?taskId=42&lang=en; the same string is logged.
            UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + record.getTaskId() + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + record.getTaskId() + "&lang=en");
            web.setTitle(getString(AppResources.string.photo_talk_video_title));
            UMImage image = new UMImage(this, AppResources.mipmap.icon_app_logo);
            web.setThumb(image);
            web.setDescription(getString(AppResources.string.photo_talk_video_description));
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new ShareCallback(this))
                    .share();
        }

    }

    private void onFeedbackClick3(View view) {
        // Keeps the dialog so a successful /feedback/add can dismiss it; the listener set next
        // receives the like or dislike tap.
        feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
        DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
    }

    @Override
    public void onGoodClick() {
        // A like passes an empty reason and remark, which submitFeedback leaves out of the body in
        // any case.
        submitFeedback(true, "", "");
    }

    @Override
    public void onBadClick() {
        // A dislike opens a second dialog to collect reasons; its submit callback sends the
        // negative rating.
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this, 1);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    @Override
    public void onQuestionSubmitListener(String typeName, String otherProblems) {
        submitFeedback(false, typeName, otherProblems);
    }

    private void submitFeedback(boolean isLike, String typeName, String otherProblems) {
        userId = UserUtils.getUserUID(this);
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        // A like maps to rating 5 and a dislike to 1. Reasons and remark are added only for
        // dislikes, while the VIP level and the brand and model joined by a hyphen are sent with
        // every report.
        body.put("ratingLevel", isLike ? 5 : 1);
        body.put("routing", "history_TTS");
        body.put("taskId", record.getTaskId());
        if (!isLike) {
            body.put("reasons", typeName);
            body.put("remark", otherProblems);
        }
        body.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        body.put("deviceType", Build.BRAND + "-" + Build.MODEL);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", body);
    }

    private boolean onSourceTextLongClick(View v) {
        AppUtils.copyTextToClipboard(this, record.getSourceText());
        ToastUtils.showToast(getString(AppResources.string.copy_to_clipboard));
        // Returning false leaves the long click unconsumed, so other long-click handling on the
        // view still runs after the copy.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the audio and the ticks when the screen leaves the foreground;
        // playback does not resume by itself on return.
        stopMediaPlayer();
    }

    public void stopMediaPlayer() {
        // Callbacks are removed only while audio is playing; once playback has stopped,
        // ProgressTracker has already stopped reposting itself.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so the platform screens it opened can report
        // back to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//当屏幕切换方向时自动关闭分享面板
        super.onConfigurationChanged(newConfig);
        shareAction.close();
    }


    @Override
    public void onSuccess(String apiPath, Object data) {
        super.onSuccess(apiPath, data);
        // Replies are routed by API path. A delete counts as successful only with code 0, after
        // which the result is set to 10001 and the screen closes.
        switch (apiPath) {
            case "/speechSynthesis/delete":
                BaseEntity deleteTaskEntity = (BaseEntity) data;
                dismissLoading();
                if (deleteTaskEntity.getCode() == 0) {
                    setResult(10001);
                    finish();
                }
                break;
            // The feedback branch dismisses the dialog whatever the code, and shows the submit
            // tips toast only for code 0.
            case "/feedback/add":
                dismissLoading();
                feedbackDialog.dismiss();
                BaseEntity entity = (BaseEntity) data;
                if (entity.getCode() == 0) {
                    ToastUtils.showToast(getString(AppResources.string.feedback_submit_tips));
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources and then the player; setting mediaPlayer to null
        // marks it as released.
        UMShareAPI.get(this).release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public String getPageName() {
        return "HistoryTextToSpeechActivity";
    }
}
