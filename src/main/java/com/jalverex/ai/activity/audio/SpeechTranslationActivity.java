/*
 * Runs the speech-to-speech translation screen. The user picks source and target languages, picks
 * a voice from a paged grid, and sets emotion, speed and volume in a popup; the audio path passed
 * in the intent is what gets translated. Generating first uploads that audio with
 * CosTransferHelper, then posts the returned URL to the speech-to-speech endpoint; the reply opens
 * a success dialog for playback, download, sharing and feedback. Server replies arrive in
 * onSuccess or onFailed, which switch on the endpoint path. The generate button is enabled only
 * when both languages and a voice are set and the required points fit the balance.
 */
package com.jalverex.ai.activity.audio;

import app.adapter.ExampleEmotionAdapter;
import app.adapter.ExampleScreenAdapter;
import app.adapter.TimbreSelectGridAdapter;
import app.callback.ShareCallback;
import app.credential.CosTransferHelper;
import app.credential.FileUtils;
import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;
import app.membership.PointsRuleStore;
import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.network.EventCode;
import app.share.ShareHelper;
import app.ui.BaseActivity;
import app.ui.binding.ActivitySpeechTranslationBinding;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.ReturnCode;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.activity.voice.VoiceLibraryExploreActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.ExampleEmotionEntity;
import com.jalverex.ai.entity.ExampleScreenEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.SpeechToSpeechEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each dialog opener below registers this activity as the listener on the DialogManager singleton
 * right after showing its dialog, so the matching callback methods in this class receive that
 * dialog's results.
 */
public class SpeechTranslationActivity extends BaseActivity<ActivitySpeechTranslationBinding, DataModel>
        implements DialogManager.SelectLanguageItemListener,
        ExampleScreenAdapter.ScreenClickListener,
        TimbreSelectGridAdapter.TimbreSelectListener,
        ExampleEmotionAdapter.OnEmotionClickListener,
        DialogManager.PopupTimbreConfigListener,
        DialogManager.TextToSpeechSuccessListener,
        ShareBoardlistener,
        DialogManager.LeavePageListener,
        DialogManager.VoiceClonedListener,
        DialogManager.TaskFeedBackIsLikeListener,
        DialogManager.TaskFeedBackQuestionSubmitListener,
        MemberBenefitsListener {

    /**
     * These are the filter chips above the grid. A chip's position is used directly as listMode
     * (see onItemScreenClick), so chip order has to match the listMode numbering.
     */
    public List<ExampleScreenEntity> screenList;
    public ExampleScreenAdapter screenAdapter;

    /**
     * Shows timbreList in a four-column grid. setStatus receives 1 when the preview pauses or
     * completes, 2 when it starts playing, and 3 while a newly picked voice is still loading.
     */
    public TimbreSelectGridAdapter timbreAdapter;
    /**
     * pageNum is 1-based and goes back to 1 whenever the grid is rebuilt. loadVoiceLibraryPage
     * sets pageSize to 20, the same value loadTimbrePage sends.
     */
    public int pageNum = 1, pageSize = 20;
    public int listMode = 1; // 1：默认列表；2：私有音色列表；3：已点赞列表；4：sortType 为 5 的列表

    /**
     * Both stay null until togglePlayback first starts playback. Every later start replaces both
     * with a new Handler and a new PlaybackProgressTask.
     */
    public Handler handler = null;
    public Runnable progressRunnable = null;
    /**
     * Plays the source audio from audioPath. Its prepared callback sets the seek bar range and
     * calculates requiredPoints.
     */
    public MediaPlayer audioPlayer = new MediaPlayer();

    /**
     * initData sets the source to an auto-detect entry with an empty language code. targetLanguage
     * stays null until the user picks one, and while it is null updateGenerateButton keeps
     * generation disabled.
     */
    public LanguageEntity sourceLanguage = null;
    public LanguageEntity targetLanguage = null;
    /**
     * Request code for the system audio picker. onActivityResult also handles 10001, 713 and 225,
     * and for those it requires the request code and the result code to carry the same value.
     */
    public static final int REQUEST_PICK_AUDIO = 1;
    /**
     * Read from the audio_path extra in initData. audioPlayer plays this file, and
     * uploadSourceAudio uploads it when generation starts.
     */
    public String audioPath;

    /**
     * Built once in initTimbreConfig. showTimbreConfigPopup does nothing if the build returned
     * null.
     */
    public PopupWindow timbreConfigPopup;
    public ExampleEmotionAdapter emotionAdapter;
    /**
     * Entry 0 is the default emotion that resetConfig applies, so the list must be filled and
     * non-empty before resetConfig runs.
     */
    public List<ExampleEmotionEntity> emotionList;
    public int languagePickTarget = 1; //1、源语言；2、目标语言

    /**
     * Shared with timbreAdapter and changed in place by page loads and like toggles, after which
     * the adapter is notified. In private mode (2), index 0 holds a placeholder with timbreId -1
     * that opens login or the clone dialog.
     */
    public List<TimbreLibraryEntity.Data.Records> timbreList = new ArrayList<>();
    /**
     * The voice used for generation, and also the one loaded into timbrePreviewPlayer. Tapping it
     * again toggles the preview instead of loading it again.
     */
    public TimbreLibraryEntity.Data.Records selectedTimbre = null;
    /**
     * Grid index saved on a long press. The like-toggle reply uses it to find the record whose
     * flag it flips.
     */
    public int selectedTimbrePosition;
    /**
     * Created in initPreviewPlayer. It starts playing as soon as it reports prepared, so selecting
     * a voice only has to set the data source.
     */
    public MediaPlayer timbrePreviewPlayer = null;

    /**
     * Generation settings sent with the request. resetConfig restores emotion entry 0, speed 1.0
     * and volume 0 dB.
     */
    public ExampleEmotionEntity selectedEmotion = null;
    public float speedFactor = 1.0f;
    public float volume = 0;
    /**
     * targetAudioUrl and taskId are filled from the speech-to-speech reply. targetAudioUrl is used
     * for download and copy-link, and taskId for the share link and feedback. userUid is read
     * again before each request.
     */
    public String targetAudioUrl, taskId, userUid;
    /**
     * successDialog is shown again after share actions, so it must exist before onShareClick or
     * onclick runs. feedbackDialog is kept so the feedback reply can dismiss it.
     */
    public Dialog successDialog, feedbackDialog;

    /**
     * Built once in initData. Taps on platforms in the share board arrive in onclick.
     */
    public ShareAction shareAction;
    /**
     * Holds the translated result. It is loaded when the reply arrives and then handed to the
     * success dialog.
     */
    public MediaPlayer resultPlayer = new MediaPlayer();
    /**
     * availablePoints comes from the account callback and requiredPoints from the source duration
     * in onResultPrepared. Both start at 0, so the points comparison passes until both values
     * arrive.
     */
    public int availablePoints = 0;
    public int requiredPoints = 0;

    /**
     * Starts this screen with the audio file to translate. initData reads the path back from the
     * same extra key.
     */
    public static void newInstance(Context context, String audioPath) {
        Intent intent = new Intent(context, SpeechTranslationActivity.class);
        intent.putExtra("audio_path", audioPath);
        context.startActivity(intent);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public ActivitySpeechTranslationBinding createBinding() {
        return ActivitySpeechTranslationBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getPageName() {
        return SpeechTranslationActivity.class.getSimpleName();
    }

    /**
     * These accessors let PlaybackProgressTask reach the player, the seek bar, the handler and the
     * current progress task from outside the activity.
     */
    public MediaPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public ActivitySpeechTranslationBinding getBinding() {
        return binding;
    }

    public Handler getHandler() {
        return handler;
    }

    public Runnable getProgressRunnable() {
        return progressRunnable;
    }

    /**
     * Creates the adapters and the popup that initData later fills, so this must run before
     * initData. The chip list, the grid, the config row and the generate button are wired here.
     */
    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.audio_sts);
        binding.include.imgPointsTips.setVisibility(View.VISIBLE);
        binding.include.imgPointsTips.setOnClickListener(this::onPointsTipsClick);

        binding.layoutSourceLanguage.setOnClickListener(this::onSourceLanguageClick);
        binding.layoutTargetLanguage.setOnClickListener(this::onSelectTargetLanguageClick);

        screenAdapter = new ExampleScreenAdapter(this);
        screenAdapter.setExampleScreenListener(this);
        binding.recyclerScreen.setAdapter(screenAdapter);
        // A horizontal strip of filter chips; clicks arrive in onItemScreenClick.
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        timbreAdapter = new TimbreSelectGridAdapter(this, timbreList);
        timbreAdapter.setTimbreSelectGridListener(this);
        binding.recyclerVoice.setAdapter(timbreAdapter);
        // A four-column vertical grid whose later pages come from the load-more footer set up in
        // initRefreshLayout.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        binding.tvMore.setOnClickListener(this::onMoreTimbreClick);

        binding.layoutConfig.setOnClickListener(this::showTimbreConfigPopup);
        binding.layoutGenerate.setOnClickListener(this::onGenerateClick);

        initTimbreConfig();
        initRefreshLayout();
        // This first call leaves the button disabled because the target language and the voice are
        // still null.
        updateGenerateButton();
    }

    private void onPointsTipsClick(View view) {
        DialogManager.getInstance().dialogSTSPointsTips(this);
    }

    /**
     * Opens the voice library browser and sends a feature_enter log that tags sts as the page it
     * came from.
     */
    private void onMoreTimbreClick(View view) {
        VoiceLibraryExploreActivity.newInstance(this, null, true);
        Map<String, Object> params = new HashMap<>();
        params.put("feature", "voice_library");
        params.put("from_page", "sts");
        LogAgentUtils.INSTANCE.sendLogAgent("feature_enter", "view", params);
    }

    /**
     * Shows the popup anchored to the bottom of the screen, with a vertical offset equal to the
     * generate layout's top coordinate.
     */
    private void showTimbreConfigPopup(View view) {
        if (timbreConfigPopup != null) {
            timbreConfigPopup.showAtLocation(binding.layoutGenerate, Gravity.BOTTOM, 0, binding.layoutGenerate.getTop());
        }
    }

    private void onBackClick(View view) {
        showLeavePageDialog();
    }

    /**
     * languagePickTarget is set before the shared dialog opens, because onSelectLanguage reads it
     * to decide which side the picked language updates.
     */
    private void onSourceLanguageClick(View view) {
        languagePickTarget = 1;
        DialogManager.getInstance().dialogLanguageSelect(this, getString(R.string.original_language1), true, sourceLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    private void onSelectTargetLanguageClick(View view) {
        languagePickTarget = 2;
        DialogManager.getInstance().dialogLanguageSelect(this, getString(R.string.target_language1), false, targetLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    /**
     * Pauses any playing audio first so it does not overlap the result. Then it starts the
     * upload-then-translate chain and logs generation_start.
     */
    private void onGenerateClick(View view) {
        stopMediaPlayer();
        // 上传音频到cos服务器
        uploadSourceAudio(audioPath);

        Map<String, Object> params = new HashMap<>();
        params.put("feature", "sts");
        LogAgentUtils.INSTANCE.sendLogAgent("generation_start", "click", params);
    }

    /**
     * Emotion taps come back through onEmotionClick. The popup's other callbacks reach this
     * activity because it is registered as the popup's listener.
     */
    private void initTimbreConfig() {
        emotionAdapter = new ExampleEmotionAdapter(this);
        emotionAdapter.setExampleEmotionListener(this);
        timbreConfigPopup = DialogManager.getInstance().popupTimbreConfig(this, emotionAdapter);
        DialogManager.getInstance().setPopupTimbreConfigListener(this);
    }

    /**
     * Pull-to-refresh is off and only load-more is used. onSuccess switches load-more off once the
     * last page has arrived.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        // 禁用下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        // 设置刷新监听回调
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // pageNum is raised before the request so the request asks for the next page; for
                // example, pageNum 1 becomes 2.
                ++pageNum;
                loadTimbreList();
            }
        });
    }

    @Override
    public void onResetClick() {
        resetConfig();
    }

    /**
     * Dismisses the tip dialog shown before the PermissionX request. The download starts only when
     * every requested permission was granted; otherwise a toast explains why it was cancelled.
     */
    private void onMediaAudioPermissionResult(Dialog dialog, boolean all, List<String> granted, List<String> denied) {
        dialog.dismiss();
        if (all) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    /**
     * For permissions the user has permanently denied, this offers a route to the system settings,
     * then closes the tip dialog.
     */
    private void forwardMediaAudioPermissionToSettings(Dialog dialog, com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Shows the reason dialog when the user has denied the permission but can still be asked
     * again.
     */
    private void explainMediaAudioPermission(Dialog dialog, com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * A network state of -1 is treated as offline. On Android 13 and later the check uses
     * READ_MEDIA_AUDIO, on earlier versions WRITE_EXTERNAL_STORAGE. Once granted, both paths end
     * in startDownload.
     */
    @Override
    public void onDownloadClick() {
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(SpeechTranslationActivity.this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                // The tip dialog stays up while PermissionX asks, and each PermissionX callback
                // dismisses it.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> explainMediaAudioPermission(dialog, scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardMediaAudioPermissionToSettings(dialog, scope, deniedList)).request((all, granted, denied) -> onMediaAudioPermissionResult(dialog, all, granted, denied));
            }
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(SpeechTranslationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else { //请求权限方法
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> explainStoragePermission(dialog, scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardStoragePermissionToSettings(dialog, scope, deniedList)).request((all, granted, denied) -> onStoragePermissionResult(dialog, all, granted, denied));
            }
        }
    }

    /**
     * Opens the share board built in initData, with rounded items, a title and a cancel label. The
     * dismiss listener shows the success dialog again.
     */
    @Override
    public void onShareClick() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
        config.setOnDismissListener(() -> successDialog.show());
    }

    /**
     * Handles a tap on a share board entry. Copy-link puts targetAudioUrl on the clipboard. For
     * other platforms, a web link built from taskId is shared if that platform's app is installed.
     */
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The entry matching this literal label only shows a toast.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(this, targetAudioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            // Returns early when the platform app is missing, so on this path successDialog is not
            // shown again.
            if (!new UMShareAPI().isInstall(SpeechTranslationActivity.this, share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            // For example, taskId 42 gives SHARE_URL followed by share?taskId=42&lang=en. The
            // language parameter is fixed.
            UMWeb umWeb = new UMWeb(AppConfig.SHARE_URL + "share?" + "taskId=" + taskId + "&lang=en");
            Logger.log(AppConfig.SHARE_URL + "share?" + "taskId=" + taskId + "&lang=en");
            umWeb.setTitle(getString(R.string.photo_talk_video_title));
            umWeb.setThumb(new UMImage(this, R.mipmap.icon_app_logo));
            umWeb.setDescription(getString(R.string.photo_talk_video_description));
            new ShareAction(SpeechTranslationActivity.this).withMedia(umWeb).setPlatform(share_media).setCallback(new ShareCallback(this)).share();
        }
        // 重新显示成功弹窗
        successDialog.show();
    }

    /**
     * Called when the user confirms in the leave dialog. The players are released in onDestroy.
     */
    @Override
    public void onLeaveClick() {
        finish();
    }

    /**
     * Uses the same permission pattern as download but ends in the audio picker. Before Android
     * 13, both read and write external storage must be granted before the picker opens.
     */
    @Override
    public void onUploadFileClick() {
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // check READ_MEDIA_AUDIO permission
            if (androidx.core.content.ContextCompat.checkSelfPermission(SpeechTranslationActivity.this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else { //请求权限方法
                // The value 3 passed to the tip dialog differs from the 2 used by the download
                // flow.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> explainUploadPermission(dialog, scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardUploadPermissionToSettings(dialog, scope, deniedList)).request((all, granted, denied) -> onUploadPermissionResult(dialog, all, granted, denied));
            }
        } else {
            // check WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE permissions
            if (androidx.core.content.ContextCompat.checkSelfPermission(SpeechTranslationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(SpeechTranslationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else { //请求权限方法
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
                com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> explainUploadStoragePermission(dialog, scope, deniedList)).onForwardToSettings((scope, deniedList) -> forwardUploadStoragePermissionToSettings(dialog, scope, deniedList)).request((all, granted, denied) -> onUploadStoragePermissionResult(dialog, all, granted, denied));
            }
        }
    }

    /**
     * Proceeds to the picker only when all requested permissions were granted; otherwise it shows
     * a read-permission toast.
     */
    private void onUploadPermissionResult(Dialog dialog, boolean all, List<String> granted, List<String> denied) {
        dialog.dismiss();
        if (all) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    public final void onUploadStoragePermissionResult(Dialog dialog, boolean all, List<String> granted, List<String> denied) {
        dialog.dismiss();
        if (all) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * Runs on the UI thread after trimming succeeds. It closes the loading indicator that
     * onActivityResult showed, then opens clone settings with the trimmed file.
     */
    public final void openCloneSettings(String audioPath) {
        dismissLoading();
        CloneSettingsActivity.newInstance(this, audioPath);
    }

    /**
     * Only hides the loading indicator; no message is shown when trimming fails.
     */
    public final void onCloneFailed() {
        dismissLoading();
    }

    private void forwardUploadPermissionToSettings(Dialog dialog, com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    private void explainUploadPermission(Dialog dialog, com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Storage result for downloads before Android 13. It behaves like the media-audio handler.
     */
    public final void onStoragePermissionResult(Dialog dialog, boolean all, List<String> granted, List<String> denied) {
        dialog.dismiss();
        if (all) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void forwardStoragePermissionToSettings(Dialog dialog, com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void explainStoragePermission(Dialog dialog, com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void explainUploadStoragePermission(Dialog dialog, com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    public final void forwardUploadStoragePermissionToSettings(Dialog dialog, com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        dialog.dismiss();
    }

    /**
     * Keeps a reference to the dialog so the /feedback/add reply can dismiss it.
     */
    @Override
    public void onFeedbackClick() {
        feedbackDialog = DialogManager.getInstance().dialogTaskFeedBackIsLike(this);
        DialogManager.getInstance().setTaskFeedBackIsLikeListener(this);
    }

    @Override
    public void onGoodClick() {
        // A positive rating sends empty reason and remark strings.
        submitFeedback(true, "", "");
    }

    /**
     * A negative rating first opens the question dialog. Its answers arrive in
     * onQuestionSubmitListener and are sent as a low rating.
     */
    @Override
    public void onBadClick() {
        DialogManager.getInstance().dialogTaskFeedBackQuestion(this, 2);
        DialogManager.getInstance().setTaskFeedBackQuestionSubmitListener(this);
    }

    @Override
    public void onQuestionSubmitListener(String question, String suggestion) {
        submitFeedback(false, question, suggestion);
    }

    @Override
    public void onRecordAudioClick() {
        CloneRecordActivity.newInstance(this);
    }

    /**
     * Uses the chip position as listMode and restarts paging at 1. Because the reply reports
     * current page 1, it replaces the grid instead of adding to it.
     */
    @Override
    public void onItemScreenClick(int position) {
        showLoading();
        this.listMode = position;
        pageNum = 1;
        loadTimbreList();
    }

    /**
     * Dispatches on the endpoint path. Each branch hides loading and, except for the dialog
     * dismissal in the feedback branch, ignores replies whose code is not zero.
     */
    @Override
    public void onSuccess(String methodName, Object obj) {
        super.onSuccess(methodName, obj);
        switch (methodName) {
            case "/feedback/add":
                dismissLoading();
                // Dismissed before the code check, so the dialog closes even when the server
                // rejects the feedback.
                feedbackDialog.dismiss();
                BaseEntity baseEntity1 = (BaseEntity) obj;
                if (baseEntity1.getCode() != 0) {
                    return;
                }
                ToastUtils.showToast(getString(R.string.feedback_submit_tips));
                break;

            // The public and private list endpoints share one parser. finishLoadMore runs first so
            // the footer stops spinning even when the reply is rejected.
            case "/api/v1/timbre/libaray/pageList":
            case "/api/v1/private/timbre/libaray/pageList":
                binding.refreshLayout.finishLoadMore();
                dismissLoading();
                TimbreLibraryEntity resEntity = ((TimbreLibraryEntity) obj);
                if (resEntity.getCode() != 0) {
                    return;
                }
                if (resEntity.getData() != null) {
                    TimbreLibraryEntity.Data resData = resEntity.getData();
                    List<TimbreLibraryEntity.Data.Records> resRecords = resData.getRecords();
                    // Page 1 replaces the list. In private mode the -1 placeholder is inserted
                    // first, so it stays at index 0 ahead of the server records.
                    if (resData.getCurrent() == 1) {
                        timbreList.clear();
                        if (listMode == 2) {
                            TimbreLibraryEntity.Data.Records timbreEntity = new TimbreLibraryEntity.Data.Records();
                            timbreEntity.setTimbreId(-1);
                            timbreEntity.setLike(false);
                            timbreList.add(timbreEntity);
                        }
                    }
                    // Compares the local pageNum with the server's page count. For example,
                    // pageNum 3 of 3 pages turns load-more off, while 2 of 3 keeps it on.
                    if (pageNum >= resData.getPages()) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }
                    // Records are added after any clearing, so later pages extend the grid.
                    timbreList.addAll(resRecords);
                    timbreAdapter.notifyDataSetChanged();
                }
                break;

            // Flips the local like flag instead of reloading the list. In mode 3 the toggled item
            // is also removed from the list.
            case "/api/v1/timbre/libaray/changeLikeStatus":
                dismissLoading();
                BaseEntity baseEntity = (BaseEntity) obj;
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // selectedTimbrePosition was saved by the long press that sent this request.
                TimbreLibraryEntity.Data.Records timbreEntity = timbreList.get(selectedTimbrePosition);
                timbreEntity.setLike(!timbreEntity.isLike());
                ToastUtils.showToast(getString(timbreEntity.isLike() ? R.string.like_true : R.string.like_false));
                if (listMode == 3) {
                    timbreList.remove(selectedTimbrePosition);
                }
                timbreAdapter.notifyDataSetChanged();
                break;

            // On a nonzero code it logs generation_fail with the server's code and message. On
            // success it stores the result URL and task id, loads the result player and opens the
            // success dialog.
            case "/speechTranslation/speechToSpeech":
                dismissLoading();
                SpeechToSpeechEntity resEntity3 = (SpeechToSpeechEntity) obj;
                Map<String, Object> params = new HashMap<>();
                params.put("feature", methodName);
                if (resEntity3.getCode() != 0) {
                    params.put("error_code", resEntity3.getCode());
                    params.put("error_reason", resEntity3.getMessage());
                    LogAgentUtils.INSTANCE.sendLogAgent("generation_fail", "event", params);
                    return;
                }
                if (resEntity3.getData() == null) {
                    return;
                }
                SpeechToSpeechEntity.Data resData3 = resEntity3.getData();
                targetAudioUrl = resData3.getTargetAudioUrl();
                taskId = resData3.getTaskId();
                // The result player gets its data before the success dialog receives it.
                AppUtils.setMediaPlayerData(resultPlayer, resData3.getTargetAudioUrl());
                successDialog = DialogManager.getInstance().dialogTextToSpeechSuccess(SpeechTranslationActivity.this,
                        resultPlayer,
                        selectedTimbre,
                        getString(R.string.your_audio),
                        targetLanguage,
                        selectedEmotion, speedFactor, volume);
                DialogManager.getInstance().setTextToSpeechSuccessListener(this);
                // Reloads the account so the shown balance reflects the points spent.
                // onMemberBenefitsSuccess then checks the generate button again.
                MemberBenefitsManager.getInstance().loadUserAccount(SpeechTranslationActivity.this);
                // Posted as sticky so subscribers that register later still receive the event.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventCode(6));
                LogAgentUtils.INSTANCE.sendLogAgent("generation_success", "event", params);
                break;
        }
    }

    /**
     * On Chinese system language the emotion title gets a Chinese suffix; on other languages only
     * the title is shown.
     */
    @Override
    public void onEmotionClick(ExampleEmotionEntity exampleEmotionEntity) {
        selectedEmotion = exampleEmotionEntity;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigEmotion.setText(getString(exampleEmotionEntity.getTitle()) + "情感");
        } else {
            binding.tvConfigEmotion.setText(getString(exampleEmotionEntity.getTitle()));
        }
    }

    /**
     * Stores the speed sent with generation. For example, 1.5 is shown as 1.5x, with a Chinese
     * prefix on zh systems.
     */
    @Override
    public void onSpeedSeekBar(float data) {
        speedFactor = data;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigTriple.setText("倍速 " + data + "x");
        } else {
            binding.tvConfigTriple.setText(data + "x");
        }
    }

    /**
     * Stores the gain sent with generation. For example, 3.0 is shown as 3.0db, with a Chinese
     * prefix on zh systems.
     */
    @Override
    public void onVolumeSeekBar(float data) {
        volume = data;
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigVolume.setText("音量 " + data + "db");
        } else {
            binding.tvConfigVolume.setText(data + "db");
        }
    }

    /**
     * The -1 placeholder sends a logged-out user to login and otherwise opens the clone dialog. A
     * real item either toggles the preview of the current voice or becomes the new selection,
     * which loads its sample.
     */
    @Override
    public void onSelectTimbreClick(TimbreLibraryEntity.Data.Records item, int position) {
        if (item.getTimbreId() == -1) {
            if (AppUtils.isLoggedOut(getApplicationContext())) {
                AppUtils.goLoginActivity(this);
            } else {
                DialogManager.getInstance().dialogVoiceCloned(this);
                DialogManager.getInstance().setVoiceClonedListener(this);
            }
        } else {
            // equals decides whether the tap is on the current voice. If it is, playback pauses or
            // resumes without preparing the player again.
            if (selectedTimbre != null && selectedTimbre.equals(item)) {
                if (timbrePreviewPlayer.isPlaying()) {
                    timbrePreviewPlayer.pause();
                    timbreAdapter.setStatus(1);
                } else {
                    timbrePreviewPlayer.start();
                    timbreAdapter.setStatus(2);
                }
            } else {
                // Status 3 marks the voice as loading. The prepared listener from
                // initPreviewPlayer switches it to 2 when playback starts.
                timbreAdapter.setStatus(3);
                selectedTimbre = item;
                AppUtils.setMediaPlayerData(timbrePreviewPlayer, selectedTimbre.getSourceAudioUrl());
            }

            // selectedTimbre is set on both branches above, so the config row becomes visible as
            // soon as a voice is picked.
            binding.layoutConfig.setVisibility(selectedTimbre != null ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().setImageCircle(this, item.getAvatarUrl(), binding.imgSelectTimbreHeader, R.mipmap.icon_default_timbre_header);
            binding.tvSelectTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? item.getTimbreName() : item.getTimbreEnglishName());
            updateGenerateButton();
        }
    }

    @Override
    public void onLongSelectTimbreClick(TimbreLibraryEntity.Data.Records item, int position) {
        if (listMode == 2) {
            return;
        }
        selectedTimbrePosition = position;
        toggleTimbreLike(item);
    }

    /**
     * languagePickTarget decides which side the pick updates. Either way the generate button is
     * checked again, since both languages are required.
     */
    @Override
    public void onSelectLanguage(LanguageEntity language) {
        if (languagePickTarget == 1) {
            sourceLanguage = language;
            binding.tvSourceLanguage.setText(language.getLanguage_type());
            // An empty language code marks the auto-detect entry, which gets its own icon instead
            // of the language's icon.
            if (language.getLanguage_code().isEmpty()) {
                binding.imgSourceNational.setBackgroundResource(R.mipmap.icon_speech_translation_auto);
            } else {
                binding.imgSourceNational.setBackgroundResource(language.getLanguage_icon());
            }
        } else if (languagePickTarget == 2) {
            targetLanguage = language;
            binding.tvTargetLanguage.setText(language.getLanguage_type());
            binding.imgTargetNational.setBackgroundResource(language.getLanguage_icon());
        }
        updateGenerateButton();
    }

    /**
     * Passes every result to UMShareAPI first so share callbacks can complete. It then branches on
     * pairs where the request code and the result code match.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == 10001) {
            // Replaces the selection with the returned voice and updates the header image and name
            // the same way a grid tap does.
            selectedTimbre = (TimbreLibraryEntity.Data.Records) data.getSerializableExtra("timbre");
            binding.layoutConfig.setVisibility(selectedTimbre != null ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().setImageCircle(this, selectedTimbre.getAvatarUrl(), binding.imgSelectTimbreHeader, R.mipmap.icon_default_timbre_header);
            binding.tvSelectTimbreName.setText(AppUtils.getSystemLanguage(this).equals("zh") ? selectedTimbre.getTimbreName() : selectedTimbre.getTimbreEnglishName());
            updateGenerateButton();
        } else if (requestCode == 713 && resultCode == 713) {
            pageNum = 1;
            loadTimbreList();
        } else if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                ContentResolver contentResolver = getContentResolver();
                // The SIZE query only checks that the provider returns a row with that column; the
                // size value itself is not read.
                Cursor cursor = contentResolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex >= 0) {
                        // Resolves the content URI to a file path so the duration can be measured
                        // and the file trimmed.
                        String filePath = FileUtils.getAbsPathFromUri(this, uri);
                        File newFile = new File(filePath);
                        FileUtils.getFileExtension(newFile);
                        long audioDuration = FileUtils.getMediaDataTime(filePath);
                        // The duration is compared against 3 and 15. For example, 2 shows the
                        // too-short toast, 10 goes to clone settings unchanged, and 40 is trimmed
                        // to its first 15 seconds.
                        if (audioDuration < 3) {
                            ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                        } else {
                            showLoading();
                            if (audioDuration > 15) {
                                // 超过 15 秒时截取前 15 秒
                                AppUtils.getMediaIntercept(this, true, filePath, newFile, "00:00:00", "00:00:15", commandResult -> {
                                    if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
                                        Logger.log("Async command execution completed successfully.");
                                        // The trimmed output path is rebuilt from the source
                                        // file's name.
                                        String audioPath = AppUtils.getInterceptOutputFilePath(this, newFile.getName(), true);
                                        runOnUiThread(() -> openCloneSettings(audioPath));
                                    } else {
                                        runOnUiThread(this::onCloneFailed);
                                    }
                                });
                            } else {
                                dismissLoading();
                                CloneSettingsActivity.newInstance(this, filePath);
                            }
                        }
                    }
                }
                // The cursor is closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == 225 && resultCode == 225) {
            String filePath = data.getStringExtra("file_path");
            CloneSettingsActivity.newInstance(this, filePath);
        }
    }

    /**
     * Back opens the leave dialog instead of finishing. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeavePageDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // All players are released and nulled here; nothing may use them afterwards.
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (timbrePreviewPlayer != null) {
            timbrePreviewPlayer.release();
            timbrePreviewPlayer = null;
        }
        // The result dialog's progress task may still tick after Share closed the dialog.
        DialogManager dialogs = DialogManager.getInstance();
        if (dialogs.handler != null) dialogs.handler.removeCallbacks(dialogs.playbackRunnable);
        if (resultPlayer != null) {
            resultPlayer.release();
            resultPlayer = null;
        }
    }

    /**
     * Pausing when the screen leaves the foreground keeps source and preview audio from playing
     * behind other screens.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopMediaPlayer();
    }

    /**
     * Only the source player's progress task is removed here. The handler is already set whenever
     * audioPlayer is playing, because togglePlayback creates it before playback starts.
     */
    public void stopMediaPlayer() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            handler.removeCallbacks(progressRunnable);
        }
        if (timbrePreviewPlayer.isPlaying()) {
            timbrePreviewPlayer.pause();
        }
    }

    /**
     * 重置配置
     */
    private void resetConfig() {
        // Reads entry 0 of emotionList, so initData calls this only after that list is set. The
        // labels match the default values stored below.
        if (AppUtils.getSystemLanguage(this).equals("zh")) {
            binding.tvConfigEmotion.setText(getString(emotionList.get(0).getTitle()) + "情感");
            binding.tvConfigTriple.setText("倍速 1.0x");
            binding.tvConfigVolume.setText("音量 0db");
        } else {
            binding.tvConfigEmotion.setText(getString(emotionList.get(0).getTitle()));
            binding.tvConfigTriple.setText("1.0x");
            binding.tvConfigVolume.setText("0db");
        }
        selectedEmotion = emotionList.get(0);
        speedFactor = 1.0f;
        volume = 0;
    }

    /**
     * Both the back arrow and the hardware back key come here, and only onLeaveClick finishes the
     * activity.
     */
    public final void showLeavePageDialog() {
        DialogManager.getInstance().dialogLeavePage(this);
        DialogManager.getInstance().setLeavePageListener(this);
    }

    /**
     * Because the player starts itself once prepared, loading a new data source plays the sample
     * as soon as it is ready. Completion returns the grid to status 1.
     */
    private void initPreviewPlayer() {
        timbrePreviewPlayer = new MediaPlayer();
        timbrePreviewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                timbrePreviewPlayer.start();
                timbreAdapter.setStatus(2);
            }
        });
        timbrePreviewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                timbreAdapter.setStatus(1);
            }
        });
    }

    /**
     * Called after each input that affects eligibility: language pick, voice pick and account
     * load. For example, required 12 against available 10 disables the button, while 12 against 12
     * enables it.
     */
    private void updateGenerateButton() {
        boolean b1 = sourceLanguage == null;
        boolean b2 = targetLanguage == null;
        boolean b3 = selectedTimbre == null;
        if (b1 || b2 || b3 || requiredPoints > availablePoints) {
            binding.layoutGenerate.setEnabled(false);
            binding.layoutGenerate.setBackgroundResource(R.drawable.shape_343440_8);
            binding.tvGenerate.setTextColor(Color.parseColor("#72707B"));
        } else {
            binding.layoutGenerate.setEnabled(true);
            binding.layoutGenerate.setBackgroundResource(R.drawable.shape_875bf8_8);
            binding.tvGenerate.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Order matters here. audioPath must be read before initPlayerListeners loads it into
     * audioPlayer, and emotionList must be set before resetConfig reads its first entry.
     */
    @Override
    public void initData() {
        super.initData();
        audioPath = getIntent().getStringExtra("audio_path");
        initPreviewPlayer();
        initPlayerListeners();
        // The empty language code is the auto-detect marker that onSelectLanguage checks.
        sourceLanguage = new LanguageEntity("", getString(R.string.auto_detect));
        binding.tvSourceLanguage.setText(sourceLanguage.getLanguage_type());

        screenList = FakeDataProvider.fakeExampleScreenList();
        screenAdapter.setList(screenList);

        emotionList = FakeDataProvider.fakeExampleEmotionList();
        emotionAdapter.setList(emotionList);
        shareAction = ShareHelper.shareUmeng(this, this);
        // The loading indicator is hidden again by the timbre list reply in onSuccess.
        showLoading();
        loadTimbreList();
        resetConfig();
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    /**
     * The seek bar's range comes from getDuration, so it counts in milliseconds. A user drag seeks
     * the player, and every progress change updates the elapsed-time label.
     */
    public final void initPlayerListeners() {
        AppUtils.setMediaPlayerData(audioPlayer, audioPath);
        binding.seekBar.setProgressDrawable(getDrawable(R.drawable.seekbar_progress_timbre_config));

        // 设置 SeekBar 变化监听器
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioPlayer.seekTo(progress);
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

        binding.imgPlayer.setOnClickListener(this::togglePlayback);

        audioPlayer.setOnPreparedListener(this::onResultPrepared);
        audioPlayer.setOnCompletionListener(this::onResultCompleted);
    }

    /**
     * Each start creates a new Handler and task. Pausing removes the current task so it stops
     * posting itself.
     */
    public final void togglePlayback(View view) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_play));
            handler.removeCallbacks(progressRunnable);
        } else {
            audioPlayer.start();
            binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_pause));
            handler = new Handler(Looper.getMainLooper());
            progressRunnable = new PlaybackProgressTask(this);
            handler.post(progressRunnable);
        }
    }

    /**
     * Sets the seek bar range and the time labels from the source duration, then prices the job:
     * duration in seconds divided by the unit, rounded up, times the points per unit. For example,
     * 25000 ms with unit 10 and 3 points gives ceil(2.5) = 3 units, so 9 points.
     */
    public final void onResultPrepared(MediaPlayer mediaPlayer) {
        int duration = (int) audioPlayer.getDuration();
        binding.seekBar.setMax(duration);
        binding.tvTotalTime.setText(AppUtils.audioTimeConversion(duration));
        int currentPosition = audioPlayer.getCurrentPosition();
        binding.tvNowTime.setText(AppUtils.audioTimeConversion(currentPosition));
        binding.seekBar.setProgress(0);

        double audioDuration = Math.ceil(duration / 1000.0 / (double) PointsRuleStore.getStsUnit(getApplicationContext()));
        requiredPoints = (int) (audioDuration * PointsRuleStore.getStsPoint(getApplicationContext()));
        binding.tvUsagePoints.setText(requiredPoints + "");
    }

    /**
     * Restores the play icon and stops the progress task. The handler is null if playback was
     * never started from the button.
     */
    public final void onResultCompleted(MediaPlayer mediaPlayer) {
        binding.imgPlayer.setBackground(getDrawable(R.mipmap.icon_text_to_speech_play));
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * The broad audio type together with EXTRA_MIME_TYPES limits the chooser to the listed
     * formats. The chosen file comes back under REQUEST_PICK_AUDIO.
     */
    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] mimeTypes = {"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }

    /**
     * Stores the balance, shows it in the header and checks the generate button again.
     */
    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data userAccountMsg) {
        availablePoints = userAccountMsg.getAvailablePoint();
        binding.include.tvUserPts.setText(AppUtils.formatPoints(userAccountMsg.getAvailablePoint()));
        binding.include.tvUserPts.setVisibility(View.VISIBLE);
        updateGenerateButton();
    }

    /**
     * Private mode (2) uses the private endpoint, and all other modes use the public one.
     */
    private void loadTimbreList() {
        // The private list has its own endpoint; the other modes share the public
        // endpoint with filters.
        if (listMode == 2) {
            loadVoiceLibraryPage();
        } else {
            loadTimbrePage();
        }
    }

    /**
     * Mode 3 adds like=true and mode 4 adds sortType 5. Mode 1 sends only paging and the user id.
     */
    private void loadTimbrePage() {
        userUid = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userUid);
        if (listMode == 3) {
            map.put("like", true);
        }
        if (listMode == 4) {
            map.put("sortType", 5);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/pageList", map);
    }

    private void loadVoiceLibraryPage() {
        userUid = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        // Every page asks for 20 records.
        pageSize = 20;
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userUid);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/pageList", map);
    }

    /**
     * Sends the inverted like state. The local flag flips only after the server accepts, in
     * onSuccess.
     */
    private void toggleTimbreLike(TimbreLibraryEntity.Data.Records item) {
        showLoading();
        userUid = UserUtils.getUserUID(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userUid);
        map.put("timbreId", item.getTimbreId());
        map.put("like", !item.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/changeLikeStatus", map);
    }

    /**
     * Needs selectedTimbre, targetLanguage and selectedEmotion. An enabled generate button means
     * the first two are set, and resetConfig in initData sets the emotion.
     */
    public final void submitSpeechToSpeech(String sourceAudioUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceAudioUrl", sourceAudioUrl);
        map.put("common", selectedTimbre.getCommon());
        map.put("voiceName", selectedTimbre.getVoiceName());
        map.put("targetLanguage", targetLanguage.getLanguage_code());
        map.put("speedFactor", speedFactor);
        map.put("volume", volume);
        map.put("emotion", selectedEmotion.getId());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/speechToSpeech", map);
    }

    /**
     * ratingLevel is 5 for a like and 1 for a dislike, and reasons and remark are sent only for
     * dislikes. deviceType joins brand and model with a hyphen.
     */
    private void submitFeedback(boolean flag, String question, String suggestion) {
        userUid = UserUtils.getUserUID(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userUid);
        paramMap.put("ratingLevel", flag ? 5 : 1);
        paramMap.put("routing", "STS");
        paramMap.put("taskId", taskId);
        if (!flag) {
            paramMap.put("reasons", question);
            paramMap.put("remark", suggestion);
        }
        paramMap.put("vipLevel", MemberBenefitsStore.getVipLevel(this));
        paramMap.put("deviceType", Build.BRAND + "-" + Build.MODEL);

        presenter.bind(this, new ApiRouter());
        presenter.getData("/feedback/add", paramMap);
    }

    /**
     * Downloads the result URL from the last successful generation.
     */
    private void startDownload() {
        DownLoadService.startAction(this, targetAudioUrl, "sts");
    }

    /**
     * First step of generation. Success continues to submitSpeechToSpeech, and failure only hides
     * the loading indicator that was shown here.
     */
    public final void uploadSourceAudio(String filePath) {
        showLoading();
        userUid = UserUtils.getUserUID(this);
        String remoteFile = AppUtils.getUploadCosPath(userUid, false);
        CosTransferHelper.getInstance().uploadSrcPath(SpeechTranslationActivity.this, filePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, remoteFile, new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String obj) {
                // Drops the query string before sending. For example, path/a.mp3?sig=x becomes
                // path/a.mp3.
                String cleanUrl = obj.split("\\?")[0];
                submitSpeechToSpeech(cleanUrl);
            }

            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onProgress(long current, long target) {

            }
        });
    }

    /**
     * Only speech-to-speech failures are logged here, with the throwable's message. Other
     * endpoints get only the base class call above.
     */
    @Override
    public void onFailed(String methodName, Throwable throwable) {
        super.onFailed(methodName, throwable);
        switch (methodName) {
            case "/speechTranslation/speechToSpeech":
                Map<String, Object> params = new HashMap<>();
                params.put("feature", methodName);
                LogAgentUtils.INSTANCE.sendFailLogAgent("generation_fail", "event", params, throwable.getMessage());
                break;
        }
    }

}
