/*
 * Home screen for speech-to-speech translation: it lists the user's past translation tasks,
 * fetched page by page from the server, and offers two ways to start a new one, recording or
 * picking an audio file. A picked file is measured and, if longer than two minutes, trimmed with
 * FFmpeg before its path is handed to the translation screen. Each history row can be opened,
 * downloaded, shared or deleted. The row chosen in the more-operations menu is saved in taskId,
 * moreOperationsPosition and targetAudioUrl, so the later download, share and delete callbacks act
 * on it. Server replies come back through onSuccess keyed by request path, and a sticky
 * main-thread event reloads the list from page 1.
 */
package com.jalverex.ai.activity.audio;

import app.adapter.TextToSpeechHistoryAdapter;

import app.ui.binding.ActivitySpeechTranslationHomeBinding;

import app.network.EventCode;
import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;

import app.ui.BaseActivity;

import app.credential.FileUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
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
import com.jalverex.ai.activity.history.HistorySpeechToSpeechActivity;
import com.jalverex.ai.activity.history.HistorySubActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TaskManagerPageListEntity;

import androidx.core.content.ContextCompat;
import app.share.ShareHelper;
import app.callback.ShareCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeechTranslationHomeActivity extends BaseActivity<ActivitySpeechTranslationHomeBinding, DataModel>
        implements TextToSpeechHistoryAdapter.OnItemClickListener, DialogManager.MoreOperationsListener, ShareBoardlistener, DialogManager.HistoryDeleteListener {
    /**
     * Page number sent as "current" in the list request; the refresh event resets it to 1, and a
     * reply whose current page is 1 replaces the list instead of appending to it.
     */
    public int pageNum = 1;
    /**
     * Number of records asked for in each list request.
     */
    public int pageSize = 10;
    public TextToSpeechHistoryAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, so it
     * must not be reassigned after initView hands it to the adapter.
     */
    public ArrayList<TaskManagerPageListEntity.Data.Records> records = new ArrayList<>();
    /**
     * Index of the row whose more-operations menu was last opened; the delete reply removes this
     * index, so it must still point at the same row when that reply arrives.
     */
    public int moreOperationsPosition;
    /**
     * Share board built once in initData with this activity as its listener, so a tap on any board
     * entry lands in onclick.
     */
    public ShareAction shareAction;
    /**
     * Task id of the row last chosen in the more-operations menu; used both by the delete request
     * and by the share link.
     */
    public String taskId = "";
    /**
     * Row last opened in the detail screen; removed when that screen returns with request code and
     * result code both 10001.
     */
    public int clickedPosition;
    /**
     * Request code for the audio picker, matched in onActivityResult.
     */
    public static final int REQUEST_PICK_AUDIO = 1;
    /**
     * Result audio URL of the row last chosen in the more-operations menu; used by download and by
     * copy link.
     */
    public String targetAudioUrl = "";

    @Override
    public ActivitySpeechTranslationHomeBinding createBinding() {
        return ActivitySpeechTranslationHomeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(this::onBackClick);
        binding.include.tvTitle.setText(R.string.audio_sts);
        // Arguments are left, top, right, bottom, so the icon sits to the right of the title and
        // zero means no drawable on that side.
        binding.include.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_ai, 0);
        binding.layoutRecordAudio.setOnClickListener(this::onRecordAudioClick2);
        binding.layoutUploadAudio.setOnClickListener(this::onUploadAudioClick);
        binding.tvMore.setOnClickListener(this::onMoreClick);
        // The adapter reads the same records list that onSuccess fills, so list changes only show
        // after a notify call.
        adapter = new TextToSpeechHistoryAdapter(this, records);
        adapter.setOnItemClickListener(this);
        binding.recyclerHistory.setAdapter(adapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        super.initData();
        // The share board is prepared before the first list request so the share option works as
        // soon as rows appear.
        shareAction = ShareHelper.shareUmeng(this, this);
        // Requests page pageNum, which is 1 at startup; the reply is handled in onSuccess.
        loadPageList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRecordAudioClick2(View view) {
        SpeechTranslationRecordActivity.newInstance(this);
    }

    private void onUploadAudioClick(View view) {
        // 判断网络状态
        int netWorkState = NetworkUtils.getNetWorkState(this);
        // A state of -1 is treated as offline: the user gets a toast and the picker is never
        // opened.
        if (netWorkState == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // From Android 13 audio files are read with READ_MEDIA_AUDIO, so only that permission is
        // checked; older versions fall through to the storage pair below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            // The tips dialog is created before the request and passed into every PermissionX
            // callback, each of which dismisses it.
            Dialog permissionTipsDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, permissions) -> explainReadAudioPermission(permissionTipsDialog, scope, permissions))
                    .onForwardToSettings((scope, permissions) -> forwardReadAudioPermissionToSettings(permissionTipsDialog, scope, permissions))
                    .request((allGranted, permissions, deniedList) -> onReadAudioPermissionResult(permissionTipsDialog, allGranted, permissions, deniedList));
            return;
        }

        // Both storage permissions must already be granted to skip the request; if either is
        // missing, both are asked for.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openAudioPicker();
            return;
        }
        Dialog permissionTipsDialog = DialogManager.getInstance().dialogPermissionTips(this, 3);
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, permissions) -> explainStoragePermission(permissionTipsDialog, scope, permissions))
                .onForwardToSettings((scope, permissions) -> forwardStoragePermissionToSettings(permissionTipsDialog, scope, permissions))
                .request((allGranted, permissions, deniedList) -> onStoragePermissionResult(permissionTipsDialog, allGranted, permissions, deniedList));
    }

    private void onMoreClick(View view) {
        HistorySubActivity.newInstance(this);
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SpeechTranslationHomeActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first so its share callbacks complete, before this
        // activity's own request codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == 10001) {
            // Removes the row opened through onClick; clickedPosition is only set when a detail
            // screen is launched, so it indexes that row.
            records.remove(clickedPosition);
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            Uri fileUri = data.getData();
            if (fileUri != null) {
                // Only the SIZE column is queried; the file is used only when the provider returns
                // a row and that column exists, otherwise the pick is dropped without a message.
                Cursor cursor = getContentResolver().query(fileUri, new String[]{MediaStore.MediaColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.SIZE) >= 0) {
                    // The content URI is turned into a filesystem path because the duration probe
                    // and the FFmpeg trim below both work on a path.
                    String absPathFromUri = FileUtils.getAbsPathFromUri(this, fileUri);
                    File file = new File(absPathFromUri);
                    long mediaDataTime = FileUtils.getMediaDataTime(absPathFromUri);
                    // The loading indicator stays up until onAudioSelected or the trim failure
                    // branch dismisses it.
                    showLoading();
                    // 超过两分钟的音频只截取前两分钟
                    if (mediaDataTime > 2 * 60) {
                        AppUtils.getMediaIntercept(SpeechTranslationHomeActivity.this,
                                true, absPathFromUri, file, "00:00:00", "00:02:00",
                                (FFmpegSession commandResult) -> {
                                    // The FFmpeg callback runs off the main thread, so both
                                    // outcomes switch back with runOnUiThread before touching the
                                    // UI.
                                    if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
                                        Logger.log("Async command execution completed successfully.");
                                        // The output path is built from the source file name with
                                        // the same true flag given to the trim call, so it names
                                        // the trimmed copy.
                                        String path = AppUtils.getInterceptOutputFilePath(SpeechTranslationHomeActivity.this,
                                                file.getName(), true);
                                        runOnUiThread(() -> onAudioSelected(path));
                                    } else {
                                        // On a failed trim only the loading indicator is hidden;
                                        // no message is shown and no screen opens.
                                        runOnUiThread(this::dismissLoading);
                                    }
                                }
                        );
                    } else {
                        onAudioSelected(absPathFromUri);
                    }
                }
                // The cursor is closed whether or not a row was read.
                if (cursor != null) cursor.close();
            }
        }
    }

    @Override
    public void onClick(int position) {
        TaskManagerPageListEntity.Data.Records records = this.records.get(position);
        // A nonzero error code marks a failed task: its error is shown instead of opening details,
        // and clickedPosition keeps its old value.
        if (records.getErrorCodeX() != 0) {
            ToastUtils.showErrorMsg(this, records.getErrorCodeX(), "");
            return;
        }
        HistorySpeechToSpeechActivity.newInstance(this, records);
        // Saved so onActivityResult can remove this row if the detail screen reports it gone.
        clickedPosition = position;
    }

    @Override
    public void onMoreOperationsClick(int position) {
        TaskManagerPageListEntity.Data.Records records = this.records.get(position);
        if (records.getErrorCodeX() != 0) {
            // The dialog gets true only for rows whose error code is 0, and false for failed ones.
            DialogManager.getInstance().dialogHistoryMoreOperations(SpeechTranslationHomeActivity.this, false, records);
        } else {
            DialogManager.getInstance().dialogHistoryMoreOperations(SpeechTranslationHomeActivity.this, true, records);
        }
        // The listener is set again on the shared DialogManager each time, so its callbacks reach
        // this activity.
        DialogManager.getInstance().setMoreOperationsListener(this);
        // The download, share and delete callbacks receive no position, so the chosen row's id,
        // index and URL are saved here for them.
        taskId = records.getTaskId();
        moreOperationsPosition = position;
        targetAudioUrl = records.getTargetAudioUrl();
    }

    @Override
    public void onDownloadClick() {
        // 判断网络状态
        int netWorkState = NetworkUtils.getNetWorkState(this);
        if (netWorkState == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Same version split as upload, but with tips type 2 and a download-specific denial
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startDownload();
                return;
            }
            Dialog permissionTipsDialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, permissions) -> explainDownloadPermission(permissionTipsDialog, scope, permissions))
                    .onForwardToSettings((scope, permissions) -> forwardDownloadPermissionToSettings(permissionTipsDialog, scope, permissions))
                    .request((allGranted, permissions, deniedList) -> onDownloadPermissionResult(permissionTipsDialog, allGranted, permissions, deniedList));
            return;
        }

        // Before Android 13 only write access is needed to save the download, unlike upload, which
        // also asks for read access.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startDownload();
            return;
        }
        Dialog permissionTipsDialog = DialogManager.getInstance().dialogPermissionTips(this, 2);
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, permissions) -> explainDownloadStoragePermission(permissionTipsDialog, scope, permissions))
                .onForwardToSettings((scope, permissions) -> forwardDownloadStoragePermissionToSettings(permissionTipsDialog, scope, permissions))
                .request((allGranted, permissions, deniedList) -> onDownloadStoragePermissionResult(permissionTipsDialog, allGranted, permissions, deniedList));
    }

    @Override
    public void onDeleteClick() {
        // Only shows the confirmation; the actual request is sent from onDeleteConfirmClick.
        DialogManager.getInstance().dialogHistoryDelete(this);
        DialogManager.getInstance().setHistoryDeleteListener(this);
    }

    @Override
    public void onShareClick() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        // Opens the board built in initData; a tap on an entry calls onclick, which uses the
        // taskId and targetAudioUrl saved earlier.
        shareAction.open(config);
    }

    @Override
    public void onDeleteConfirmClick() {
        // Uses the taskId saved by onMoreOperationsClick; the row is removed from the list only
        // when the delete reply reports code 0.
        deleteTask(taskId);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while visible;
        // being sticky, a refresh posted while stopped is still delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sticky events are cleared before unregistering so a handled refresh is not replayed on
        // the next onStart; this clears every sticky event on the default bus, not only EventCode
        // ones.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(@NonNull EventCode event) {
        // Message values other than 6 are ignored.
        int message = event.message;
        if (message == 6) { // 刷新列表
            // Back to page 1 so the reply clears and rebuilds the list instead of appending.
            pageNum = 1;
            loadPageList();
        }
    }

    @Override
    public String getPageName() {
        return "SpeechTranslationHomeActivity";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * 获取任务列表
     */
    public final void loadPageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("pageSize", pageSize);
        // The presenter is bound to a fresh ApiRouter before each request; the reply returns to
        // onSuccess under the same path string.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/pageList", map);
    }

    @Override
    public void onSuccess(String url, Object object) {
        super.onSuccess(url, object);
        // Cases must match the path strings used in loadPageList and deleteTask exactly, or
        // replies fall through unhandled.
        switch (url) {
            case "/speechTranslation/pageList":
                TaskManagerPageListEntity bean = (TaskManagerPageListEntity) object;
                // A nonzero code leaves the list and empty-state view untouched.
                if (bean.getCode() != 0) return;
                if (bean.getData() != null) {
                    TaskManagerPageListEntity.Data data = bean.getData();
                    List<TaskManagerPageListEntity.Data.Records> records = data.getRecords();

                    int current = data.getCurrent();
                    // With pageSize 10, a reply for page 1 replaces the list with its 10 rows,
                    // while a reply for page 2 would add its rows after the first 10.
                    if (current == 1) {
                        this.records.clear();
                    }
                    this.records.addAll(records);
                    // 先设置类型
                    for (TaskManagerPageListEntity.Data.Records record : this.records) {
                        record.setTaskType(2);
                    }
                    adapter.notifyDataSetChanged();
                    // The no-records layout shows only when the list ends up empty.
                    binding.layoutNoRecordYet.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
                }

                break;
            case "/speechTranslation/delete":
                if (((BaseEntity) object).getCode() != 0) return;
                // Removes the row saved by onMoreOperationsClick rather than searching for taskId,
                // so the index must not have shifted since the menu opened.
                this.records.remove(moreOperationsPosition);
                adapter.notifyDataSetChanged();
                binding.layoutNoRecordYet.setVisibility(this.records.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 删除任务
     */
    public final void deleteTask(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/speechTranslation/delete", map);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Board entries are told apart by their display text: the first entry only shows a toast,
        // copy link puts targetAudioUrl on the clipboard, and any other entry is treated as a
        // social platform.
        if (snsPlatform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (snsPlatform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(this, targetAudioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            UMShareAPI umShareAPI = new UMShareAPI();
            // Sharing stops with a toast when the chosen platform's app is not installed.
            boolean is_installed = umShareAPI.isInstall(this, share_media);
            if (!is_installed) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            // For taskId "abc" the link is SHARE_URL + "share?taskId=abc&lang=en"; the language is
            // always en.
            String url = AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en";
            Logger.log(AppConfig.SHARE_URL + "share?taskId=" + taskId + "&lang=en");
            UMWeb web = new UMWeb(url);
            web.setTitle(getString(R.string.photo_talk_video_title));//标题
            UMImage image = new UMImage(this, R.mipmap.icon_app_logo);//缩略图
            web.setThumb(image);
            web.setDescription(getString(R.string.photo_talk_video_description));// 描述

            // A new ShareAction is built for each share, separate from the board field, and its
            // results go to ShareCallback.
            ShareAction shareAction = new ShareAction(this);
            shareAction.withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new ShareCallback(this))
                    .share();
        }
    }

    /**
     * 选择音频
     */
    private void onAudioSelected(String realPath) {
        // Called on the main thread from both branches of onActivityResult; hides the loading
        // indicator, then posts the move to the translation screen.
        dismissLoading();
        runOnUiThread(() -> openTranslationPage(realPath));
    }

    public final void openTranslationPage(String audioPath) {
        // Opens the translation screen with the original or trimmed audio path.
        SpeechTranslationActivity.newInstance(this, audioPath);
    }

    private void openAudioPicker() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, which the
        // later path lookup needs.
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("audio/*");

        String[] mimeTypes = {
                "audio/mpeg",       // .mp3
                "audio/x-mpeg",     // .mp3
                "audio/wav",         // .wav
                "audio/x-wav",       // .wav
                "audio/aac",         // .aac
                "audio/amr",         // .amr
                "audio/3gpp",        // .amr (备用MIME)
                "audio/ogg",         // .ogg
                "audio/mp4",         // .m4a
                "audio/x-ms-wma",    // .wma
                "audio/ape"          // .ape
        };
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        Intent chooser = Intent.createChooser(pickIntent, "选择音频文件");
        // The choice returns to onActivityResult under REQUEST_PICK_AUDIO.
        startActivityForResult(chooser, REQUEST_PICK_AUDIO);
    }

    /**
     * 下载音频
     */
    private void startDownload() {
        // Hands targetAudioUrl to the download service with the tag "sts"; the URL belongs to the
        // last row chosen in the more-operations menu.
        DownLoadService.startAction(this, targetAudioUrl, "sts");
    }

    /**
     * Shows the library's reason dialog for the denied permission, then closes the tips dialog.
     */
    public final void explainReadAudioPermission(Dialog loadingDialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    /**
     * Called for permissions that can no longer be asked for in-app; offers the way to system
     * settings and closes the tips dialog.
     */
    public final void forwardReadAudioPermissionToSettings(Dialog loadingDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    /**
     * The tips dialog is closed in every outcome; the picker opens only when all requested
     * permissions were granted, otherwise a read-denied toast is shown.
     */
    public final void onReadAudioPermissionResult(Dialog loadingDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        loadingDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
            return;
        }
        ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
    }

    /**
     * Same as the Android 13 explain step, but for the storage pair used on older versions.
     */
    public final void explainStoragePermission(Dialog loadingDialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    public final void forwardStoragePermissionToSettings(Dialog loadingDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    /**
     * Older-version counterpart of onReadAudioPermissionResult: both storage permissions must be
     * granted before the picker opens.
     */
    public final void onStoragePermissionResult(Dialog loadingDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        loadingDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
            return;
        }
        ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
    }

    /**
     * Reason dialog for the Android 13 download request.
     */
    public final void explainDownloadPermission(Dialog loadingDialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    public final void forwardDownloadPermissionToSettings(Dialog loadingDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    /**
     * Starts the download only when READ_MEDIA_AUDIO was granted; otherwise a download-denied
     * toast is shown.
     */
    public final void onDownloadPermissionResult(Dialog loadingDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        loadingDialog.dismiss();
        if (allGranted) {
            startDownload();
            return;
        }
        ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
    }

    /**
     * Reason dialog for the write-storage download request on older versions.
     */
    public final void explainDownloadStoragePermission(Dialog loadingDialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    public final void forwardDownloadStoragePermissionToSettings(Dialog loadingDialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        loadingDialog.dismiss();
    }

    /**
     * Starts the download only when write access was granted; the tips dialog is closed either
     * way.
     */
    public final void onDownloadStoragePermissionResult(Dialog loadingDialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        loadingDialog.dismiss();
        if (allGranted) {
            startDownload();
            return;
        }
        ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
    }
}
