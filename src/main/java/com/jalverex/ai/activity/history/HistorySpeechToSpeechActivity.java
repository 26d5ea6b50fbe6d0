/*
 * Shows one saved speech-to-speech task, passed in the intent, with its text, voice, language,
 * emotion, speed and volume, and plays its target audio through a MediaPlayer tied to a seek bar.
 * While audio plays, a PlaybackProgressRunnable posted on a main-looper Handler moves the seek
 * bar, reading the player, handler and binding through the static accessors. The screen also
 * offers download after a media or storage permission check, sharing, copying, deleting and
 * like/dislike feedback. Delete and feedback requests go through the presenter, and their replies
 * come back to onSuccess keyed by endpoint path. Leaving the screen pauses playback, and
 * destroying it releases the player.
 */
package com.jalverex.ai.activity.history;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import androidx.annotation.RequiresApi;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import app.membership.MemberBenefitsStore;
import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import com.permissionx.guolindev.PermissionX;
import app.share.ShareHelper;
import app.callback.ShareCallback;
import app.ui.BaseActivity;
import app.ui.binding.ActivityHistorySpeechToSpeechBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the dialog callbacks for delete confirmation, like/dislike and the dislike question
 * form, plus the share board listener. Each callback is registered on DialogManager or ShareHelper
 * right before or after the matching dialog or board is shown.
 */
public class HistorySpeechToSpeechActivity extends BaseActivity<ActivityHistorySpeechToSpeechBinding, DataModel> implements DialogManager.HistoryDeleteListener, ShareBoardlistener, DialogManager.TaskFeedBackIsLikeListener, DialogManager.TaskFeedBackQuestionSubmitListener {

    /**
     * Built in initView with this activity as the board listener. It is opened by the share button
     * and closed on any configuration change.
     */
    public ShareAction shareAction;
    /**
     * Read from the "task_detail" extra in initView. Almost every handler dereferences it, so it
     * must be set before any listener can fire.
     */
    public TaskManagerPageListEntity.Data.Records taskRecord;
    /**
     * Kept so that onSuccess can dismiss the feedback dialog once the "/feedback/add" reply
     * arrives.
     */
    public Dialog feedbackDialog;
    /**
     * Created along with the activity. initListeners gives it its data source, and onDestroy
     * releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public String userUid;

    /**
     * Both stay null until the first play tap, and each play tap replaces both with new instances.
     */
    public Handler handler = null;
    public Runnable progressRunnable = null;

    /**
     * Sends the record as the Serializable extra "task_detail" with request code 10001, the same
     * value that onSuccess passes to setResult after a delete.
     */
    public static void newInstance(Fragment fragment, TaskManagerPageListEntity.Data.Records taskRecord) {
        Intent intent = new Intent(fragment.getActivity(), HistorySpeechToSpeechActivity.class);
        intent.putExtra("task_detail", taskRecord);
        fragment.startActivityForResult(intent, 10001);
    }

    /**
     * Same launch as the Fragment overload, but started from an Activity.
     */
    public static void newInstance(Activity activity, TaskManagerPageListEntity.Data.Records taskRecord) {
        Intent intent = new Intent(activity, HistorySpeechToSpeechActivity.class);
        intent.putExtra("task_detail", taskRecord);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public ActivityHistorySpeechToSpeechBinding createBinding() {
        return ActivityHistorySpeechToSpeechBinding.inflate(LayoutInflater.from(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void initView() {
        super.initView();
        // The typed getSerializableExtra overload only exists from API 33, so older devices fall
        // back to the unchecked cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            taskRecord = getIntent().getSerializableExtra("task_detail", TaskManagerPageListEntity.Data.Records.class);
        } else {
            taskRecord = (TaskManagerPageListEntity.Data.Records) getIntent().getSerializableExtra("task_detail");
        }
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.imgDelete.setVisibility(View.VISIBLE);
        binding.include.imgDelete.setOnClickListener(this::onDeleteClick2);
        binding.include.imgFeedback.setVisibility(View.VISIBLE);
        binding.include.imgFeedback.setOnClickListener(this::onFeedbackClick2);

        ImageLoader.getInstance().setImageCircle(this, taskRecord.getTimbreLibrary().getAvatarUrl(), binding.imgHeader, AppResources.mipmap.icon_default_timbre_header);
        // tvText and tvSourceText both start on the target text, so the text area shows the
        // transcription until a tab is tapped.
        binding.tvText.setText(taskRecord.getTargetText());
        //音色名称
        binding.tvTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? taskRecord.getTimbreLibrary().getTimbreName() : taskRecord.getTimbreLibrary().getTimbreEnglishName());
        binding.tvSourceText.setText(taskRecord.getTargetText());
        //拷贝文字到剪切板
        binding.tvSourceText.setOnLongClickListener(this::onCopyTextLongClick);
        //语种
        List<LanguageEntity> languageEntitys = FakeDataProvider.fakeLanguageAbbreviationList(this);
        // Uses the target language code, and falls back to the source code when the target is null
        // or empty. For example, a target of "" with a source of "en" looks up "en". The loop
        // below sets the label on every match, so the last matching entry wins, and no match
        // leaves the label as it was.
        String languageAbbreviation = taskRecord.getTargetLanguage() == null || taskRecord.getTargetLanguage().isEmpty() ? taskRecord.getSourceLanguage() : taskRecord.getTargetLanguage();
        for (LanguageEntity entitys : languageEntitys) {
            if (languageAbbreviation.equals(entitys.getLanguage_code())) {
                binding.tvLanguage.setText(entitys.getLanguage_type());
            }
        }
        //情感
        List<ExampleEmotionEntity> ExampleEmotionEntitys = FakeDataProvider.fakeExampleEmotionList();
        for (ExampleEmotionEntity entitys : ExampleEmotionEntitys) {
            // Emotion ids are compared with ==, and as with the language, the last match wins.
            if (entitys.getId() == taskRecord.getEmotion()) {
                binding.tvEmotion.setText(entitys.getTitle());
            }
        }
        //语速
        binding.tvSpeed.setText(taskRecord.getSpeedFactor() + "x");
        //音量
        binding.tvVolume.setText(taskRecord.getVolume() + "db");
        //seekBar
        binding.seekBar.setProgressDrawable(getDrawable(AppResources.drawable.seekbar_progress_timbre_config));//设置进度条样式

        binding.tvOriginal.setOnClickListener(this::onOriginalClick);
        binding.tvTranscription.setOnClickListener(this::onTranscriptionClick);
        binding.imgDownload.setOnClickListener(this::onDownloadClick5);
        // Passing this as the listener routes every board item tap to onclick.
        shareAction = ShareHelper.shareUmeng(this, this);
        binding.tvShare.setOnClickListener(this::onShareClick2);
    }

    @Override
    public void initData() {
        super.initData();
        // MediaPlayer 的事件监听
        initListeners();
    }

    @Override
    public String getPageName() {
        return "HistorySpeechToSpeechActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * The seek bar works in milliseconds, because onPrepared sets its max to getDuration.
     */
    private void initListeners() {
        //设置网络音频地址
        AppUtils.setMediaPlayerData(mediaPlayer, taskRecord.getTargetAudioUrl());
        //拖动进度条
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // PlaybackProgressRunnable also calls setProgress, which fires this method with
                // fromUser false. That path only refreshes the time label and does not seek the
                // player back.
                if (fromUser) {
                    //拖动
                    mediaPlayer.seekTo(progress);
                }
                //设置当前时长
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Pausing removes the pending progress runnable. Starting builds a fresh Handler and
        // runnable and posts it at once, and the runnable then re-posts itself every 20 ms.
        binding.imgPlayer.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_play));
                handler.removeCallbacks(progressRunnable);
            } else {
                mediaPlayer.start();
                binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_pause));
                //更新进度条
                handler = new Handler(Looper.getMainLooper());
                progressRunnable = new PlaybackProgressRunnable(this);
                handler.post(progressRunnable);
            }
        });
        // For a 65000 ms clip, the max becomes 65000 and the total label shows 65000 ms converted
        // by audioTimeConversion, while the progress resets to 0.
        mediaPlayer.setOnPreparedListener(player -> {
            //进入界面设置总时长
            int totalTime = mediaPlayer.getDuration();
            binding.seekBar.setMax(totalTime);
            binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalTime));
            //设置当前时长
            int nowTime = mediaPlayer.getCurrentPosition();
            binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowTime));
            binding.seekBar.setProgress(0);
        });
        mediaPlayer.setOnCompletionListener(player -> {
            binding.imgPlayer.setBackground(getDrawable(AppResources.mipmap.icon_text_to_speech_play));
            // handler is null until the first play tap, so a completion before that skips the
            // removal.
            if (handler != null) {
                handler.removeCallbacks(progressRunnable);
            }
        });
    }

    //外部类辅助方法
    public static Handler getHandler(HistorySpeechToSpeechActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(HistorySpeechToSpeechActivity activity) {
        return activity.progressRunnable;
    }

    public static MediaPlayer getMediaPlayer(HistorySpeechToSpeechActivity activity) {
        return activity.mediaPlayer;
    }

    public static ViewBinding getBindingForTimeText(HistorySpeechToSpeechActivity activity) {
        return activity.binding;
    }

    public static ViewBinding getBindingForSeekBar(HistorySpeechToSpeechActivity activity) {
        return activity.binding;
    }

    public static ViewBinding getBindingForPlayButton(HistorySpeechToSpeechActivity activity) {
        return activity.binding;
    }


    /**
     * 判断权限
     */
    private void onDownloadClick5(View view) {
        // A state of -1 from getNetWorkState means no network, and only a toast is shown.
        // Otherwise API 33+ checks READ_MEDIA_AUDIO and older devices check
        // WRITE_EXTERNAL_STORAGE. An existing grant downloads straight away, and anything else
        // goes through a PermissionX request.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(AppResources.string.tips_no_network));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PERMISSION_GRANTED) {
                    startDownload();
                } else {
                    // The tips dialog stays up while the system prompt is shown, and each
                    // PermissionX callback below dismisses it.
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
                                if (allGranted) {
                                    startDownload();
                                } else {
                                    ToastUtils.showToast(getString(AppResources.string.tips_cancel_download_permission));
                                }
                            });
                }
            } else {
                // Devices below API 33 follow the same flow using the storage write permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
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
    }

    private void onOriginalClick(View view) {
        highlightSourceText(true);
    }

    private void onTranscriptionClick(View view) {
        highlightSourceText(false);
    }

    /**
     * true styles the original tab as selected and shows the source text. false selects the
     * transcription tab and shows the target text. Both tabs write to the same tvSourceText view.
     */
    public final void highlightSourceText(boolean isSource) {
        if (isSource) {
            binding.tvOriginal.setTextColor(Color.parseColor("#0F0E11"));
            binding.tvOriginal.setBackgroundResource(AppResources.drawable.shape_eeedff_150);
            binding.tvTranscription.setTextColor(Color.parseColor("#EEEDFF"));
            binding.tvTranscription.setBackgroundResource(AppResources.drawable.shape_191920_150);
            binding.tvSourceText.setText(taskRecord.getSourceText());
        } else {
            binding.tvOriginal.setTextColor(Color.parseColor("#EEEDFF"));
            binding.tvOriginal.setBackgroundResource(AppResources.drawable.shape_191920_150);
            binding.tvTranscription.setTextColor(Color.parseColor("#0F0E11"));
            binding.tvTranscription.setBackgroundResource(AppResources.drawable.shape_eeedff_150);
            binding.tvSourceText.setText(taskRecord.getTargetText());
        }


    }

    /**
     * Always copies the source text, whichever tab is showing. Returning false leaves the long
     * click unconsumed.
     */
    public final boolean onCopyTextLongClick(View view) {
        AppUtils.copyTextToClipboard(this, taskRecord.getSourceText());
        ToastUtils.showToast(getString(AppResources.string.copy_to_clipboard));
        return false;
    }

    private void onShareClick2(View view) {
        ShareBoardConfig config = new ShareBoardConfig();
        // Board items are drawn as rounded squares with a corner value of 10.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(AppResources.string.share_dialog_title));
        config.setCancelButtonText(getString(AppResources.string.share_dialog_cancel));
        shareAction.open(config);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onDeleteClick2(View view) {
        // Confirming in this dialog calls back into onDeleteConfirmClick.
        DialogManager.getInstance().dialogHistoryDelete(this);
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    private void onFeedbackClick2(View view) {
        // The returned dialog is stored so the feedback reply handler can close it.
        feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
        DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
        // Board items are told apart by their visible label. The hard-coded label only shows a
        // toast, and the copy-link label copies the target audio URL. Any other item shares a web
        // page when its platform app is installed: task 42 gives SHARE_URL +
        // "share?taskId=42&lang=en", and the lang is always en.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(AppResources.string.copy_link))) {
            AppUtils.copyTextToClipboard(getApplicationContext(), taskRecord.getTargetAudioUrl());
            ToastUtils.showToast(getString(AppResources.string.copy_to_clipboard));
        } else {
            UMShareAPI umShareAPI = new UMShareAPI();
            if (umShareAPI.isInstall(this, platform)) {
                UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskRecord.getTaskId() + "&lang=en");
                Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskRecord.getTaskId() + "&lang=en");
                web.setTitle(getString(AppResources.string.photo_talk_video_title));
                web.setThumb(new UMImage(this, AppResources.mipmap.icon_app_logo));
                web.setDescription(getString(AppResources.string.photo_talk_video_description));
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(platform)
                        .setCallback(new ShareCallback(this))
                        .share();
            } else {
                ToastUtils.showToast(getString(AppResources.string.share_tips5));
            }
        }
    }


    @Override
    public void onDeleteConfirmClick() {
        // The loading indicator shown here is dismissed when onSuccess handles the delete reply.
        showLoading();
        deleteTask(taskRecord.getTaskId());
    }

    @Override
    public void onGoodClick() {
        // A like sends rating 5 with no reasons or remark.
        submitFeedback(true, "", "");
    }

    @Override
    public void onBadClick() {
        // A dislike opens the question form (type 2), and its submission arrives in
        // onQuestionSubmitListener, which sends rating 1.
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this, 2);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    @Override
    public void onQuestionSubmitListener(String tags, String description) {
        submitFeedback(false, tags, description);
    }

    @Override
    public void onSuccess(String method, Object obj) {
        super.onSuccess(method, obj);
        // Replies are matched by endpoint path. A delete with a nonzero code leaves the screen
        // open, while code 0 returns result 10001 and finishes. For feedback, the dialog is
        // dismissed before the code check, so it closes even on failure, but the thank-you toast
        // only shows for code 0.
        switch (method) {
            case "/speechTranslation/delete":
                BaseEntity baseEntity1 = (BaseEntity) obj;
                dismissLoading();
                if (baseEntity1.getCode() != 0) {
                    return;
                }
                setResult(10001);
                finish();
                break;
            case "/feedback/add":
                BaseEntity baseEntity4 = (BaseEntity) obj;
                dismissLoading();
                feedbackDialog.dismiss();
                if (baseEntity4.getCode() != 0) {
                    return;
                }
                ToastUtils.showToast(getString(AppResources.string.feedback_submit_tips));
                break;
        }
    }

    /**
     * 请求删除任务
     *
     * @param taskId
     */
    private void deleteTask(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        // The presenter is rebound to a new ApiRouter before each request.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/delete", new Object[]{map});
    }

    private void submitFeedback(boolean isLike, String reason, String remarks) {
        // Builds the feedback body. ratingLevel is 5 for a like and 1 for a dislike, and reasons
        // and remark are only added for a dislike. routing is fixed to "history_STS", and
        // deviceType joins the brand and model with a hyphen.
        userUid = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userUid);
        map.put("ratingLevel", isLike ? 5 : 1);
        map.put("routing", "history_STS");
        map.put("taskId", taskRecord.getTaskId());
        if (!isLike) {
            map.put("reasons", reason);
            map.put("remark", remarks);
        }
        map.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        map.put("deviceType", android.os.Build.BRAND + "-" + Build.MODEL);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", map);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause runs before onDestroy, so stopMediaPlayer still sees a live player. The player
        // is set to null only after that.
        UMShareAPI.get(this).release();
        // 释放 MediaPlayer 资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 如果切换到横屏或者竖屏要关闭
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the screen rotates or the configuration changes.
        shareAction.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses audio and stops the progress loop.
        stopMediaPlayer();
    }

    public void stopMediaPlayer() {
        // Only acts when playing, so handler has already been set by a play tap by the time
        // removeCallbacks runs.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressRunnable);
        }
    }


    /**
     * 开始下载文件
     */
    private void startDownload() {
        // Hands the target audio URL to DownLoadService with the tag "sts".
        DownLoadService.startAction(this, taskRecord.getTargetAudioUrl(), "sts");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that share flows which return through an activity
        // result can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
