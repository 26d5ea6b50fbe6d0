/*
 * Shows a finished history task's video in a Jzvd player and lets the user share it, rate it,
 * download it and, for translation tasks, export its subtitles as an SRT file. The launching
 * intent (built by newInstance) carries the task type, video URL and task id. initData maps the
 * type to videoType and, for type 3 only, requests the translation result whose records
 * saveSubtitleFile later turns into cues. Replies arrive in onSuccess keyed by request path.
 * Feedback goes through DialogManager listener callbacks that all end in submitFeedback, while
 * download and pre-Android-13 subtitle export check permission first and go through PermissionX
 * only when it is not yet granted.
 */
package com.jalverex.ai.activity.history;

import app.ui.BaseActivity;

import app.ui.binding.HistoryVideoDetailBinding;

import app.network.ApiRouter;

import app.api.VideoApiClient;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.util.DialogManager;
import app.util.CacheUtils;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import app.network.AppConfig;
import app.network.DataModel;
import app.membership.MemberBenefitsStore;
import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;
import app.callback.ShareCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import app.share.ShareHelper;

import cn.jzvd.Jzvd;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TranslateVideoResultEntity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类注释 : 视频历史详情页面(包含 视频翻译、数字人直播、数字人视频 三种类型)
 */
public class HistoryVideoDetailActivity extends BaseActivity<HistoryVideoDetailBinding, DataModel>
        implements ShareBoardlistener, DialogManager.TaskFeedBackIsLikeListener, DialogManager.TaskFeedBackQuestionSubmitListener {

    /**
     * Re-read from UserUtils at the start of every request, so it always holds the id used by the
     * latest call.
     */
    public String userId;
    /**
     * Used as the player source, the poster image source, the download target and the text copied
     * by the copy-link share item.
     */
    public String videoUrl;
    /**
     * Set only for task types 3, 4 and 5; any other type leaves it null.
     */
    public String videoType;
    /**
     * Sent with both the translate-result and feedback requests, and embedded in the shared web
     * page URL.
     */
    public String taskId;
    /**
     * Created in initView; onConfigurationChanged closes it, so it relies on initView having run
     * first.
     */
    public ShareAction shareAction;// 声明ShareAction
    /**
     * Holds the dialog from the most recent tap on the feedback icon; onSuccess dismisses it when
     * the feedback reply arrives.
     */
    public Dialog feedbackDialog;// 反馈对话框
    /**
     * Stays null until a /video/translate/result reply with code 0 and non-null data; while null,
     * saveSubtitleFile writes an empty file.
     */
    public TranslateVideoResultEntity.Data translateResult;// 视频翻译结果(字幕)

    @Override
    public HistoryVideoDetailBinding createBinding() {
        // Inflates the page's view binding with this activity's own inflater.
        return HistoryVideoDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        // Supplies an ApiRouter as this page's data model.
        return new ApiRouter();
    }

    @Override
    public void initView() {
        super.initView();
        //返回
        binding.include.imgBack.setOnClickListener(v -> finish());
        // 分享
        shareAction = ShareHelper.shareUmeng(this, this);
        // The share and feedback icons in the shared header are hidden by default and turned on
        // here.
        binding.include.imgShare.setVisibility(View.VISIBLE);
        binding.include.imgShare.setOnClickListener(view -> {
            // A fresh board config is built on each tap, with rounded-square items of radius 10
            // and localized title and cancel texts.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
            config.setTitleText(getString(com.jalverex.ai.R.string.share_dialog_title));
            config.setCancelButtonText(getString(com.jalverex.ai.R.string.share_dialog_cancel));
            shareAction.open(config);
        });
        // 反馈
        binding.include.imgFeedback.setVisibility(View.VISIBLE);
        binding.include.imgFeedback.setOnClickListener(view -> {
            // The dialog is kept so onSuccess can close it, and this activity is registered as
            // listener so like and dislike come back to onGoodClick and onBadClick.
            feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
            DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
        });
        //下载视频
        binding.tvDownloadVideo.setOnClickListener(this::onDownloadVideoClick);
        //导出字幕
        binding.tvExportSubtitles.setOnClickListener(this::onExportSubtitlesClick);
        // 是否第一次显示提示弹窗(仅国内商店显示)
        boolean isFirstShow = (boolean) CacheUtils.get(this, "is_first_photo_talk_history", true);
        if (isFirstShow) {
            // The dialog is shown only for domestic store builds; declining it finishes this
            // activity.
            if (AppUtils.isDomesticShops(this)){
                DialogManager.getInstance().dialogTalsaLiaConvention(this, new DialogManager.DeclineListener() {
                    @Override
                    public void onDeclineClick() {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The extras read here are the ones newInstance writes.
        Intent getIntent = getIntent();
        //历史记录任务类型(3:视频翻译 4：数字人直播 5：数字人视频)
        int taskType = getIntent.getIntExtra("task_type", 0);
        //视频文件URL
        videoUrl = getIntent.getStringExtra("target_url");
        // 获取任务id
        taskId = getIntent.getStringExtra("task_id");

        // 三种视频类型,包括视频翻译(vtv)、数字人直播(ths)、数字人视频(photo talk)
        if (taskType == 3) {
            // Only translation tasks have subtitles, so only they show the loading spinner and
            // fetch the translate result; onSuccess dismisses the spinner.
            videoType = "vtv";
            showLoading();
            fetchTranslateResult();
        } else if (taskType == 4) {
            // Types 4 and 5 hide the export button; an unknown type keeps it visible while
            // translateResult stays null.
            videoType = "ths";
            binding.tvExportSubtitles.setVisibility(View.GONE);
        } else if (taskType == 5) {
            videoType = "photo talk";
            binding.tvExportSubtitles.setVisibility(View.GONE);
        }

        //初始化播放器
        initVideoPlayer();
    }

    @Override
    public void onSuccess(String url, Object result) {
        // Replies are dispatched by request path; paths other than the two below are ignored here.
        super.onSuccess(url, result);
        switch (url) {
            case "/video/translate/result"://获取视频翻译任务详情
                // The spinner is dismissed before the code check, so a non-zero code still clears
                // it but leaves translateResult unchanged.
                dismissLoading();
                TranslateVideoResultEntity videoEntity = (TranslateVideoResultEntity) result;
                if (videoEntity.getCode() != 0) {
                    return;
                }
                if (videoEntity.getData() != null) {
                    translateResult = videoEntity.getData();
                }
                break;
            case "/feedback/add":
                // Both the spinner and the feedback dialog close on any reply, but the success
                // toast shows only for code 0.
                dismissLoading();
                feedbackDialog.dismiss();
                BaseEntity feedbackEntity = (BaseEntity) result;
                if (feedbackEntity.getCode() != 0) {
                    return;
                }
                //提交成功提示
                ToastUtils.showToast(getString(com.jalverex.ai.R.string.feedback_submit_tips));
                break;
        }
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Share-board callback: items are told apart by their label text, and only platform items
        // reach the real share.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(com.jalverex.ai.R.string.copy_link))) {
            // Copies the raw video URL rather than the share-page URL built below.
            AppUtils.copyTextToClipboard(getApplicationContext(), videoUrl);
            ToastUtils.showToast(getString(com.jalverex.ai.R.string.copy_to_clipboard));
        } else {
            // Stops with a hint when the chosen platform's app is not installed on the device.
            if (!new UMShareAPI().isInstall(this, share_media)) {
                ToastUtils.showToast(getString(com.jalverex.ai.R.string.share_tips5));
                return;
            }
            // For taskId "abc" this yields SHARE_URL + "share?taskId=abc&lang=en".
            UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            web.setTitle(getString(com.jalverex.ai.R.string.photo_talk_video_title));//标题
            web.setThumb(new UMImage(this, com.jalverex.ai.R.mipmap.icon_app_logo));  //缩略图
            web.setDescription(getString(com.jalverex.ai.R.string.photo_talk_video_description));//描述
            // A separate ShareAction is built per share, independent of the board's shareAction,
            // with ShareCallback reporting the outcome.
            new ShareAction(this).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new ShareCallback(this))
                    .share();
        }
    }

    /**
     * 提交不满意反馈
     *
     * @param reasonsId   反馈问题的选项id
     * @param questionStr 问题选项以外的内容描述
     */
    @Override
    public void onQuestionSubmitListener(String reasonsId, String questionStr) {
        // Dissatisfied path: the chosen reason id and free text go through unchanged.
        submitFeedback(false, reasonsId, questionStr);
    }

    @Override
    public void onGoodClick() {
        // Satisfied path: the empty strings are never sent, because submitFeedback adds reasons
        // and remark only when isGood is false.
        submitFeedback(true, "", "");
    }

    @Override
    public void onBadClick() {
        // Opens the reason dialog and registers this activity so its submission returns to
        // onQuestionSubmitListener.
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this, 3);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so share flows that leave the app can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board whenever the configuration changes, for example on rotation.
        shareAction.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player that was active before the pause.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the page pauses, which stops playback while it is
        // hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the Umeng share resources tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public String getPageName() {
        return "HistoryVideoDetailActivity";
    }

    /**
     * Starts this page with the three extras that initData reads back.
     */
    public static void newInstance(Context context, int taskType, String videoUrl, String taskId) {
        Intent intent = new Intent(context, HistoryVideoDetailActivity.class);
        intent.putExtra("task_type", taskType);
        intent.putExtra("target_url", videoUrl);
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    private void initVideoPlayer() {
        // Sets up the player with the video URL and an empty title.
        binding.videoView.setUp(videoUrl, "");
        binding.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The poster image is loaded from the video URL itself, centered inside the view.
        ImageLoader.getInstance().setImageCustomRoundedCorners(this, videoUrl, 1, binding.videoView.posterImageView);
    }

    // 反馈
    private void submitFeedback(boolean isGood, String reasonsId, String questionStr) {
        // The user id is read fresh for each submission.
        userId = UserUtils.getUserUID(this);
        Map<String, Object> feedbackParams = new HashMap<>();
        feedbackParams.put("userId", userId);
        // Rating is 5 for satisfied and 1 for dissatisfied; no other level is sent.
        feedbackParams.put("ratingLevel", isGood ? 5 : 1);// 评档
        // The same routing value is sent for all three task types.
        feedbackParams.put("routing", "history_ai_photo_talk");// 提交反馈所属页面
        feedbackParams.put("taskId", taskId);// 历史数据id
        // Reasons and remark are added only for dissatisfied feedback.
        if (!isGood) {
            feedbackParams.put("reasons", reasonsId);// 反馈问题的选项id 如果满意就不传该字段
            feedbackParams.put("remark", questionStr);// 对问题的描述 如果满意就不传该字段
        }
        // 获取当前用户会员等级
        feedbackParams.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        // For brand X and model Y this gives "X-Y".
        feedbackParams.put("deviceType", Build.BRAND + "-" + Build.MODEL);// 获取机型品牌
        // The presenter is bound to a new ApiRouter before each request; the reply comes back to
        // onSuccess under "/feedback/add".
        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", feedbackParams);
    }

    // 获取翻译结果
    private void fetchTranslateResult() {
        // Requests the translation result; the reply sets translateResult in onSuccess.
        userId = UserUtils.getUserUID(this);
        Map<String, Object> translateParams = new HashMap<>();
        translateParams.put("userId", userId);
        translateParams.put("taskId", taskId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/result", translateParams);
    }

    // 下载视频
    private void onDownloadVideoClick(View view) {
        // 2、判断网络连接状态
        if (NetworkUtils.getNetWorkState(this) == -1) {
            // A network state of -1 counts as offline, so no download or permission request
            // starts.
            ToastUtils.showToast(getString(com.jalverex.ai.R.string.tips_no_network));
            return;
        }
        //region 3、请求储存权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the check uses READ_MEDIA_VIDEO; if already granted, the
            // download starts at once.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                startVideoDownload();
                return;
            }
            // The tips dialog stays up during the PermissionX request; each PermissionX callback
            // below dismisses it.
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(
                    this, 2);
            // PermissionX may call the explain and settings handlers before the final result
            // handler.
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_VIDEO)
                    .onExplainRequestReason((scope, deniedList) ->
                            explainVideoPermission(dialog, scope, deniedList))
                    .onForwardToSettings((scope, deniedList) ->
                            forwardVideoPermissionToSettings(dialog, scope, deniedList))
                    .request((allGranted, grantedList, deniedList) ->
                            onVideoPermissionResult(dialog, allGranted, grantedList, deniedList));
        } else {
            // Before API 33 the check uses WRITE_EXTERNAL_STORAGE, with the same grant-or-request
            // flow.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startVideoDownload();
                return;
            }
            Dialog dialog = DialogManager.getInstance().dialogPermissionTips(
                    this, 2);
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) ->
                            explainStoragePermission(dialog, scope, deniedList))
                    .onForwardToSettings((scope, deniedList) ->
                            forwardStoragePermissionToSettings(dialog, scope, deniedList))
                    .request((allGranted, grantedList, deniedList) ->
                            onStoragePermissionResult(dialog, allGranted, grantedList, deniedList));
        }
        //endregion
    }

    /**
     * Shows the request-reason dialog and closes the tips dialog so the two do not stack.
     */
    private void explainVideoPermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        //权限拒绝提示(请求原因)
        scope.showRequestReasonDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission1),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Shows the go-to-settings dialog for permanently denied permissions and closes the tips
     * dialog.
     */
    private void forwardVideoPermissionToSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        //权限拒绝提示(跳转设置)
        scope.showForwardToSettingsDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission2),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    private void onVideoPermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Starts the download only when every requested permission was granted; otherwise shows a
        // cancel hint.
        dialog.dismiss();
        if (allGranted) {
            startVideoDownload();
        } else {
            ToastUtils.showToast(getString(com.jalverex.ai.R.string.tips_cancel_download_permission));
        }
    }

    /**
     * Same as explainVideoPermission, used for the WRITE_EXTERNAL_STORAGE request.
     */
    private void explainStoragePermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        //权限拒绝提示(请求原因)
        scope.showRequestReasonDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission1),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Same as forwardVideoPermissionToSettings, used for the WRITE_EXTERNAL_STORAGE request.
     */
    private void forwardStoragePermissionToSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        //权限拒绝提示(跳转设置)
        scope.showForwardToSettingsDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission2),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    private void onStoragePermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Same outcome handling as onVideoPermissionResult, for the storage permission.
        dialog.dismiss();
        if (allGranted) {
            startVideoDownload();
        } else {
            ToastUtils.showToast(getString(com.jalverex.ai.R.string.tips_cancel_download_permission));
        }
    }

    public final void startVideoDownload(){
        // Hands the video URL to DownLoadService.startAction; this activity does no file writing
        // itself.
        DownLoadService.startAction(HistoryVideoDetailActivity.this, videoUrl);
    }

    // 导出字幕
    private void onExportSubtitlesClick(View view) {
        // Export always writes the SRT format.
        saveSubtitleFile(".srt");
    }

    /**
     * 将字幕保存到本地
     *
     * @param suffix 字幕格式
     */
    public final void saveSubtitleFile(String suffix) {
        // The text is built once, before any permission step, so every save branch below writes
        // the same content.
        StringBuffer content = new StringBuffer();
        // One cue per record: its number, "start  -->  end", then the source text when the task
        // chose source subtitles, else the translated text, and a blank line.
        if (translateResult != null && translateResult.getVideoRecordDetails() != null) {
            // Pre-increment makes cue numbers start at 1, so two records give cues 1 and 2.
            int index = 0;
            for (TranslateVideoResultEntity.Data.VideoRecordDetails item : translateResult.getVideoRecordDetails()) {
                content.append(++index).append("\n")
                        .append(AppUtils.subtitleTimeConversion(item.getStartTime())).append("  -->  ").append(AppUtils.subtitleTimeConversion(item.getEndTime())).append("\n")
                        .append(translateResult.getSubtitle() == 1 ? item.getSourceText() : item.getTargetText()).append("\n\n");
            }
        }
        // The timestamp has second precision, so two exports in the same second produce the same
        // name.
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = ft.format(System.currentTimeMillis());
        // e.g. "JalveRex_AI_Subtitles" + 14 digits + ".srt".
        String fileName = "JalveRex_AI_Subtitles" + timestamp + suffix;//文件名

        // 1、判断系统版本，Android 13 及以上版本不需要请求储存权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On API 33 and later the file is saved with no permission check, into the app's vtv
            // folder.
            VideoApiClient myOkHttpClient = VideoApiClient.getMyOkHttpClient(HistoryVideoDetailActivity.this);
            myOkHttpClient.saveSubtitle("/JalveRex_AI/vtv", fileName, content.toString());
            return;
        }

        //region 2、请求储存权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The storage permission is already granted, so the file is saved directly.
            VideoApiClient myOkHttpClient = VideoApiClient.getMyOkHttpClient(HistoryVideoDetailActivity.this);
            myOkHttpClient.saveSubtitle("/JalveRex_AI/vtv", fileName, content.toString());
            return;
        }
        // Tips dialog shown during the request and closed by each subtitle permission callback.
        Dialog dialog = DialogManager.getInstance().dialogPermissionTips(
                this, 2);
        // The result callback gets the file name wrapped in a StringBuilder along with the same
        // content buffer.
        StringBuilder finalFileName = new StringBuilder(fileName);
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        explainSubtitlePermission(dialog, scope, deniedList))
                .onForwardToSettings((scope, deniedList) ->
                        forwardSubtitlePermissionToSettings(dialog, scope, deniedList))
                .request((allGranted, grantedList, deniedList) ->
                        onSubtitlePermissionResult(dialog, finalFileName, content, allGranted, grantedList, deniedList));
        //endregion
    }

    /**
     * Shows the request-reason dialog for the subtitle export and closes the tips dialog.
     */
    public final void explainSubtitlePermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        //权限拒绝提示(请求原因)
        scope.showRequestReasonDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission1),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Shows the go-to-settings dialog for the subtitle export and closes the tips dialog.
     */
    public final void forwardSubtitlePermissionToSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        //权限拒绝提示(跳转设置)
        scope.showForwardToSettingsDialog(deniedList,
                getString(com.jalverex.ai.R.string.tips_apply_for_permission2),
                getString(com.jalverex.ai.R.string.determine),
                getString(com.jalverex.ai.R.string.cancel));
        dialog.dismiss();
    }

    public final void onSubtitlePermissionResult(Dialog dialog, StringBuilder finalFileName, StringBuffer content, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Saves the prepared subtitle text only when the permission was granted; otherwise shows
        // the cancel hint.
        dialog.dismiss();
        if (allGranted) {
            VideoApiClient myOkHttpClient = VideoApiClient.getMyOkHttpClient(HistoryVideoDetailActivity.this);
            myOkHttpClient.saveSubtitle("/JalveRex_AI/vtv", finalFileName.toString(), content.toString());
        } else {
            //权限请求失败
            ToastUtils.showToast(getString(com.jalverex.ai.R.string.tips_cancel_download_permission));
        }
    }

}
