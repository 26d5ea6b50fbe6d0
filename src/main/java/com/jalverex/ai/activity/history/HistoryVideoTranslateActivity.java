/*
 * Shows one video-translation history record. It reads the task id, video URL, project name and
 * language codes from the launching Intent, plays the video, and asks the server for the task
 * result, which fills the subtitle and enhancement labels and the per-segment text used for
 * export. Every request goes through presenter.getData with a path string, and onSuccess branches
 * on that same string, so a request path and its case label must match exactly. Rename, delete and
 * feedback follow the same request-and-dispatch pattern. Downloading the video and exporting an
 * SRT file pass network, membership and storage-permission checks, with permission prompts handled
 * through PermissionX callbacks.
 */
package com.jalverex.ai.activity.history;

import app.ui.BaseActivity;
import app.ui.binding.HistoryVideoTranslateBinding2;

import app.network.AppConfig;
import app.network.DataModel;
import app.network.ApiRouter;
import app.network.EventCode;

import app.api.VideoApiClient;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.SynthesisSubtitleEntity;
import com.jalverex.ai.entity.TranslateVideoResultEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;

import app.share.ShareHelper;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;
import app.callback.ShareCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import cn.jzvd.Jzvd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史记录-视频翻译详情页
 *
 */
public class HistoryVideoTranslateActivity extends BaseActivity<HistoryVideoTranslateBinding2, DataModel> implements ShareBoardlistener, DialogManager.HistoryDeleteListener, DialogManager.EditProjectNameListener, DialogManager.TaskFeedBackIsLikeListener, DialogManager.TaskFeedBackQuestionSubmitListener, MemberBenefitsListener {
    /**
     * Created in initView with this activity as the board listener. showShareBoard and
     * onConfigurationChanged use it, so initView must run before either.
     */
    public ShareAction shareAction;

    /**
     * Filled from the Intent extras in initData. onSave overwrites projectName before the server
     * answers, and the rename branch of onSuccess puts this field on the label.
     */
    public String projectName, taskId, targetUrl;

    /**
     * Set by showFeedbackDialog. The /feedback/add branch of onSuccess dismisses it.
     */
    public Dialog feedbackDialog;

    /**
     * Re-read from UserUtils at the start of every request method rather than cached once.
     */
    public String userUid;

    /**
     * Appended to by each /video/translate/result response. saveSubtitleFile turns each entry into
     * one SRT cue, and because addAll appends, a second result response would duplicate every cue.
     */
    public List<TranslateVideoResultEntity.Data.VideoRecordDetails> videoRecordDetails = new ArrayList<>();

    /**
     * Each entry pairs a subtitle type with its display name. It is assigned after fetchTaskResult
     * is sent, but the result branch of onSuccess iterates it, so it must be non-null by the time
     * that response is handled.
     */
    public List<SynthesisSubtitleEntity> subtitleList;

    /**
     * Taken from the result response. A value of 0 hides the SRT download button, and in
     * saveSubtitleFile any value other than 1 or 2 writes cues with empty text.
     */
    public int subtitleType = 0;  //0=关闭 1=原文 2=译文

    /**
     * Filled by onMemberBenefitsSuccess. While it is 0, which is also the value before the account
     * loads, onDownloadSrtClick shows the upgrade dialog instead of exporting.
     */
    public int exportSubtitleFile = 0;

    /**
     * Supplies ApiRouter as the data model that BaseActivity works with.
     */
    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Starts this screen from a fragment with request code 10001. The extra keys must match the
     * ones read in initData, and a successful delete answers with setResult(10001), so the
     * fragment sees that value as the result code.
     */
    public static void newInstance(Fragment fragment, String projectName, String targetUrl, String taskId, String sourceLanguage, String targetLanguage) {
        Intent intent = new Intent(fragment.getActivity(), HistoryVideoTranslateActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("target_url", targetUrl);
        intent.putExtra("task_id", taskId);
        intent.putExtra("source_language", sourceLanguage);
        intent.putExtra("target_language", targetLanguage);
        fragment.startActivityForResult(intent, 10001);
    }

    /**
     * Wires the toolbar back, delete and feedback buttons, plus share, download, rename and SRT
     * export, to their handlers.
     */
    @Override
    public void initView() {
        super.initView();
        ((HistoryVideoTranslateBinding2) binding).include.imgBack.setOnClickListener(this::onBackClick);
        ((HistoryVideoTranslateBinding2) binding).include.imgDelete.setVisibility(View.VISIBLE);
        ((HistoryVideoTranslateBinding2) binding).include.imgDelete.setOnClickListener(this::showDeleteDialog);
        ((HistoryVideoTranslateBinding2) binding).include.imgFeedback.setVisibility(View.VISIBLE);
        ((HistoryVideoTranslateBinding2) binding).include.imgFeedback.setOnClickListener(this::showFeedbackDialog);
        // Passing this as the listener routes every board item tap to onclick.
        shareAction = ShareHelper.shareUmeng(this, this);
        ((HistoryVideoTranslateBinding2) binding).tvShare.setOnClickListener(this::showShareBoard);
        ((HistoryVideoTranslateBinding2) binding).imgDownload.setOnClickListener(this::onDownloadClick7);
        ((HistoryVideoTranslateBinding2) binding).tvProjectName.setOnClickListener(this::showEditProjectNameDialog);
        ((HistoryVideoTranslateBinding2) binding).tvDownloadSrt.setOnClickListener(this::onDownloadSrtClick);
    }

    /**
     * Reads the extras, starts the result request and the player, resolves the language labels,
     * and starts the membership lookup.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        targetUrl = intent.getStringExtra("target_url");
        taskId = intent.getStringExtra("task_id");
        projectName = intent.getStringExtra("project_name");
        String sourceLanguage = intent.getStringExtra("source_language");
        if (sourceLanguage == null)
            sourceLanguage = "";
        String targetLanguage = intent.getStringExtra("target_language");

        ((HistoryVideoTranslateBinding2) binding).tvProjectName.setText(projectName.isEmpty() ? getString(R.string.untitled) : projectName);

        // The spinner shown here is dismissed in the /video/translate/result branch of onSuccess.
        showLoading();
        fetchTaskResult();

        initVideoPlayer();

        // addLanguageData fills the list. Each entry whose code equals the source or target code
        // puts its display name on the matching label, and when no code matches, the label keeps
        // its layout text.
        List<LanguageEntity> languageList = new ArrayList<>();
        DialogManager.getInstance().addLanguageData(this, languageList, true);
        for (LanguageEntity item : languageList) {
            if (item.getLanguage_code().equals(sourceLanguage)) {
                ((HistoryVideoTranslateBinding2) binding).tvSourceLanguage.setText(item.getLanguage_type());
            }
            if (item.getLanguage_code().equals(targetLanguage)) {
                ((HistoryVideoTranslateBinding2) binding).tvTargetLanguage.setText(item.getLanguage_type());
            }
        }

        subtitleList = FakeDataProvider.fakeSynthesisSubtitle();

        // The account result arrives later through onMemberBenefitsSuccess, which sets
        // exportSubtitleFile.
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Confirming in this dialog calls onDeleteConfirmClick.
     */
    private void showDeleteDialog(View view) {
        DialogManager.getInstance().dialogHistoryDelete(this);
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    /**
     * The dialog is kept in feedbackDialog so the feedback response can close it. A like calls
     * onGoodClick and a dislike calls onBadClick.
     */
    private void showFeedbackDialog(View view) {
        feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
        DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
    }

    /**
     * Styles the board with rounded-square items of radius 10 and localized title and cancel
     * texts, then opens the share action built in initView.
     */
    private void showShareBoard(View view) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
    }

    /**
     * Forwards the result to the share SDK so it can finish platform authorization and share
     * callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(HistoryVideoTranslateActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses Jzvd playback while the screen is not visible. goOnPlayOnResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    /**
     * Closes the share board when the configuration changes, such as on rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        shareAction.close();
    }

    /**
     * Releases the share SDK's hold on this activity and stops every Jzvd player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        Jzvd.releaseAllVideos();
    }

    /**
     * A like sends rating 5 with empty reason and remark, which submitFeedback then leaves out.
     */
    @Override
    public void onGoodClick() {
        submitFeedback(true, "", "");
    }

    /**
     * Submitting the question dialog calls onQuestionSubmitListener, which sends a rating-1
     * feedback.
     */
    @Override
    public void onBadClick() {
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this, 4);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    @Override
    public void onQuestionSubmitListener(String questionCategory, String questionDescription) {
        submitFeedback(false, questionCategory, questionDescription);
    }

    /**
     * Builds the feedback request: rating 5 when satisfied, otherwise 1 plus the reason category
     * and free-text remark. The route tag, task id, VIP level and a brand-model device string
     * joined by a hyphen are always included.
     */
    private void submitFeedback(boolean isSatisfied, String questionCategory, String questionDescription) {
        userUid = UserUtils.getUserUID(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userUid);
        params.put("ratingLevel", isSatisfied ? 5 : 1);
        params.put("routing", "history_video_translate");
        params.put("taskId", taskId);
        if (!isSatisfied) {
            params.put("reasons", questionCategory);
            params.put("remark", questionDescription);
        }
        params.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        params.put("deviceType", Build.BRAND + "-" + Build.MODEL);

        // Each request method rebinds the presenter to a new ApiRouter before calling getData.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", params);
    }

    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data entity) {
        // The getter chain reads the export flag from the account's combo details and assumes each
        // level is present.
        exportSubtitleFile = entity.getComboDetail().getVt().getExportSubtitleFile();
    }

    @Override
    public void onDeleteConfirmClick() {
        // Shows the spinner. Finishing the screen happens only in the delete branch of onSuccess,
        // once the server returns code 0.
        showLoading();
        deleteTask(taskId);
    }

    public final void deleteTask(String taskId) {
        userUid = UserUtils.getUserUID(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userUid);
        params.put("taskId", taskId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/delete", params);
    }

    /**
     * The field is updated right away, but the label changes only in onSuccess after code 0, and
     * that branch reads this field.
     */
    @Override
    public void onSave(String projectName) {
        showLoading();
        editVideoName(projectName);
        this.projectName = projectName;
    }

    public final void editVideoName(String projectName) {
        userUid = UserUtils.getUserUID(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userUid);
        params.put("taskId", taskId);
        params.put("videoName", projectName);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/editVideoName", params);
    }

    /**
     * Picks the action by the tapped item's display word. The copy-link item copies targetUrl, and
     * any other platform must be installed before a web link is shared. For task id 42, the shared
     * URL is SHARE_URL followed by "share?taskId=42&lang=en".
     */
    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        if (platform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (platform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(getApplicationContext(), targetUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            // Stops with a tip when the chosen platform's app is not installed, since the share
            // could not open.
            if (!new UMShareAPI().isInstall(this, share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            //链接
            UMWeb web = new UMWeb(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            web.setTitle(getString(R.string.photo_talk_video_title));//标题
            UMImage logo = new UMImage(this, R.mipmap.icon_app_logo);
            web.setThumb(logo);  //缩略图
            web.setDescription(getString(R.string.photo_talk_video_description));//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new ShareCallback(this))
                    .share();
        }
    }

    /**
     * 获取任务状态
     */
    public final void fetchTaskResult() {
        // The response is handled by the /video/translate/result branch of onSuccess.
        userUid = UserUtils.getUserUID(this);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userUid);
        params.put("taskId", taskId);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/video/translate/result", params);
    }

    /**
     * Dispatches on the request path used in getData. Each branch dismisses the spinner and
     * returns silently when the response code is non-zero.
     */
    @Override
    public void onSuccess(String requestCode, Object object) {
        super.onSuccess(requestCode, object);

        switch (requestCode) {
            case "/video/translate/result":
                dismissLoading();
                TranslateVideoResultEntity entity = (TranslateVideoResultEntity) object;
                // A non-zero code or missing data leaves the labels and videoRecordDetails
                // unchanged.
                if (entity.getCode() != 0) {
                    return;
                }
                if (entity.getData() == null)
                    return;
                TranslateVideoResultEntity.Data data = entity.getData();
                videoRecordDetails.addAll(data.getVideoRecordDetails());
                subtitleType = data.getSubtitle();
                // Finds the entry whose type equals subtitleType. For example, subtitle 2 shows
                // that entry's name and makes the SRT button visible, while 0 hides it. If no
                // entry matches, both keep their layout state.
                for (SynthesisSubtitleEntity item : subtitleList) {
                    if (subtitleType == item.getType()) {
                        ((HistoryVideoTranslateBinding2) binding).tvSubtitle.setText(item.getName());
                        ((HistoryVideoTranslateBinding2) binding).tvDownloadSrt.setVisibility(subtitleType == 0 ? View.GONE : View.VISIBLE);
                    }
                }

                // The enhancement row appears when at least one of the three flags is set, and
                // each tag inside it shows only for its own flag.
                if (data.isLipSync() || data.isTextRemoval() || data.isDynamicScaling()) {
                    ((HistoryVideoTranslateBinding2) binding).layoutEnhance.setVisibility(View.VISIBLE);
                    ((HistoryVideoTranslateBinding2) binding).tvLipSync.setVisibility(data.isLipSync() ? View.VISIBLE : View.GONE);
                    ((HistoryVideoTranslateBinding2) binding).tvErase.setVisibility(data.isTextRemoval() ? View.VISIBLE : View.GONE);
                    ((HistoryVideoTranslateBinding2) binding).tvTiming.setVisibility(data.isDynamicScaling() ? View.VISIBLE : View.GONE);
                } else {
                    ((HistoryVideoTranslateBinding2) binding).layoutEnhance.setVisibility(View.GONE);
                }
                break;
            case "/video/translate/editVideoName":
                BaseEntity editVideoNameEntity = (BaseEntity) object;
                dismissLoading();
                if (editVideoNameEntity.getCode() != 0) {
                    return;
                }
                ((HistoryVideoTranslateBinding2) binding).tvProjectName.setText(projectName);
                // A sticky post is kept by EventBus, so a subscriber that registers later still
                // receives this event with code 5.
                EventBus.getDefault().postSticky(new EventCode(5));
                break;
            case "/video/translate/delete":
                BaseEntity deleteTaskEntity = (BaseEntity) object;
                dismissLoading();
                if (deleteTaskEntity.getCode() != 0) {
                    return;
                }
                // The result code matches the 10001 request code used in newInstance.
                setResult(10001);
                finish();
                break;
            case "/feedback/add":
                dismissLoading();
                // The dialog is closed before the code check, so it closes on a failed submission
                // too.
                feedbackDialog.dismiss();
                BaseEntity feedbackEntity = (BaseEntity) object;
                if (feedbackEntity.getCode() != 0) {
                    return;
                }
                ToastUtils.showToast(getString(R.string.feedback_submit_tips));
                break;

        }
    }

    @Override
    public HistoryVideoTranslateBinding2 createBinding() {
        return HistoryVideoTranslateBinding2.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return "HistoryVideoTranslateActivity";
    }

    /**
     * Prefills the dialog with the label's current text. Saving calls onSave.
     */
    public final void showEditProjectNameDialog(View view) {
        DialogManager.getInstance().dialogEditProjectName(this, ((HistoryVideoTranslateBinding2) binding).tvProjectName.getText().toString());
        DialogManager.getInstance().setEditProjectNameListener(this);
    }

    //下载视频
    public final void onDownloadClick7(View view) {
        // A network state of -1 is treated as offline and only shows a toast. Otherwise the code
        // checks READ_MEDIA_VIDEO on API 33 and above, or WRITE_EXTERNAL_STORAGE below it, and
        // downloads at once if the permission is already granted.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                    startDownload();
                } else {
                    // The tips dialog stays open while PermissionX asks. Each explain, forward and
                    // result callback dismisses it.
                    Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                    PermissionX.init(HistoryVideoTranslateActivity.this)
                            .permissions(Manifest.permission.READ_MEDIA_VIDEO)
                            .onExplainRequestReason((scope, deniedList) -> explainMediaVideoPermission(dialog, scope, deniedList))
                            .onForwardToSettings((scope, deniedList) -> forwardMediaVideoSettings(dialog, scope, deniedList))
                            .request((allGranted, grantedList, deniedList) -> handleMediaVideoPermissionResult(dialog, allGranted, grantedList, deniedList));
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startDownload();
                } else {
                    Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                    PermissionX.init(HistoryVideoTranslateActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onExplainRequestReason((scope, deniedList) -> explainStoragePermission(dialog, scope, deniedList))
                            .onForwardToSettings((scope, deniedList) -> forwardStorageSettings(dialog, scope, deniedList))
                            .request((allGranted, grantedList, deniedList) -> handleStoragePermissionResult(dialog, allGranted, grantedList, deniedList));
                }
            }
        }

    }

    /**
     * Shows PermissionX's rationale dialog for the denied video permission, then closes the tips
     * dialog.
     */
    public final void explainMediaVideoPermission(final Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Called when the permission can no longer be asked in-app. It offers a jump to the app
     * settings and closes the tips dialog.
     */
    public final void forwardMediaVideoSettings(final Dialog dialog, ForwardScope forwardScope, List<String> deniedList) {
        forwardScope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Starts the download only when every requested permission was granted. Otherwise it shows the
     * cancel tip.
     */
    public final void handleMediaVideoPermissionResult(final Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    /**
     * Same rationale step as explainMediaVideoPermission, used for the storage permission below
     * API 33.
     */
    public final void explainStoragePermission(final Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Same settings step as forwardMediaVideoSettings, used for the storage permission.
     */
    public final void forwardStorageSettings(final Dialog dialog, ForwardScope forwardScope, List<String> deniedList) {
        forwardScope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Same outcome handling as handleMediaVideoPermissionResult, used for the storage permission.
     */
    public final void handleStoragePermissionResult(final Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    /**
     * Hands the video URL to DownLoadService under the "video_translator" tag.
     */
    public final void startDownload() {
        DownLoadService.startAction(this, targetUrl, "video_translator");
    }

    /**
     * Loads the video URL into the player with an empty title. The poster is fetched from the same
     * URL with corner radius 1 and fitted with CENTER_INSIDE.
     */
    public final void initVideoPlayer() {
        //视频更新播放地址。
        ((HistoryVideoTranslateBinding2) binding).videoView.setUp(targetUrl, "");
        ((HistoryVideoTranslateBinding2) binding).videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.getInstance().setImageCustomRoundedCorners(this, targetUrl, 1, ((HistoryVideoTranslateBinding2) binding).videoView.posterImageView);
    }

    /**
     * Exports only when the membership flag is non-zero.
     */
    public final void onDownloadSrtClick(View view) {
        if (exportSubtitleFile == 0) {
            DialogManager.getInstance().dialogUpgradeNow(this);
        } else {
            saveSubtitleFile();
        }
    }

    /**
     * Builds SRT text from videoRecordDetails, choosing source or target text by subtitleType, and
     * saves it under a timestamped name.
     */
    public final void saveSubtitleFile() {
        StringBuffer buffer = new StringBuffer();

        // With no records, nothing is written and no message is shown.
        if (videoRecordDetails.isEmpty())
            return;

        int index = 0;
        for (TranslateVideoResultEntity.Data.VideoRecordDetails item : videoRecordDetails) {
            String subtitle = "";
            if (subtitleType == 1) {
                subtitle = item.getSourceText();
            } else if (subtitleType == 2) {
                subtitle = item.getTargetText();
            }

            // Cue numbers start at 1 because of the pre-increment. Two records give cue 1 and cue
            // 2, each written as number, then "start  -->  end", then the text, then a blank line.
            buffer.append(++index).append("\n")
                    .append(AppUtils.subtitleTimeConversion(item.getStartTime())).append("  -->  ").append(AppUtils.subtitleTimeConversion(item.getEndTime())).append("\n")
                    .append(subtitle).append("\n\n");
        }


        // Names the file Sample_Studio_Subtitles plus a 14-digit local timestamp and ".srt", so
        // exports made in different seconds get different names.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateTime = format.format(System.currentTimeMillis());
        StringBuilder fileName = new StringBuilder("Sample_Studio_Subtitles").append(dateTime).append(".srt");
        // On API 33 and above the file is saved without a permission check. Below that,
        // WRITE_EXTERNAL_STORAGE is required first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            VideoApiClient.getMyOkHttpClient(this).saveSubtitle("/Sample_Studio/vtv", fileName.toString(), buffer.toString());
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                VideoApiClient.getMyOkHttpClient(this).saveSubtitle("/Sample_Studio/vtv", fileName.toString(), buffer.toString());
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                // The result lambda captures fileName and buffer, so the text built before the
                // prompt is what gets written after the grant.
                PermissionX.init(HistoryVideoTranslateActivity.this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList) -> explainSubtitleStoragePermission(dialog, scope, deniedList))
                        .onForwardToSettings((scope, deniedList) -> forwardSubtitleStorageSettings(dialog, scope, deniedList))
                        .request((allGranted, grantedList, deniedList) -> handleSubtitleSaveResult(dialog, fileName, buffer, allGranted, grantedList, deniedList));
            }
        }
    }

    /**
     * Same rationale step as the download flow, here for the subtitle export.
     */
    public final void explainSubtitleStoragePermission(final Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Offers the settings jump for subtitle export when the permission can no longer be asked
     * in-app.
     */
    public final void forwardSubtitleStorageSettings(final Dialog dialog, ForwardScope forwardScope, List<String> deniedList) {
        forwardScope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Writes the prepared subtitle text only when all requested permissions were granted.
     * Otherwise it shows the cancel tip.
     */
    public final void handleSubtitleSaveResult(final Dialog dialog, StringBuilder fileName, StringBuffer buffer, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        dialog.dismiss();
        if (allGranted) {
            VideoApiClient.getMyOkHttpClient(this).saveSubtitle("/Sample_Studio/vtv", fileName.toString(), buffer.toString());
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }
}
