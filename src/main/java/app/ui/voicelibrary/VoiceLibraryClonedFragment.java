/*
 * Shows a paged list of cloned timbres from /custom/timbre/library/pageList, where each row can be
 * previewed, renamed, deleted or used for speech synthesis, and starts new clones from a recording
 * or an uploaded audio file. Every server call goes through the presenter, and its response comes
 * back in onSuccess, which branches on the request path. Rename and delete act on selectedPosition
 * and selectedRecord2, so the row's more-operations click must come first. An upload passes a
 * network check, a version-dependent permission request, the system audio picker and a duration
 * check; audio longer than 15 is trimmed with FFmpeg before the clone settings screen opens.
 */
package app.ui.voicelibrary;

import app.adapter.VoiceLibraryAdapter;

import app.ui.BaseFragment;

import app.ui.binding.VoiceLibraryClonedBinding;

import app.credential.FileUtils;

import androidx.core.content.ContextCompat;

import app.network.DataModel;
import app.network.ApiRouter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.DialogManager;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import com.permissionx.guolindev.PermissionX;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已复刻音色
 */
public class VoiceLibraryClonedFragment
        extends BaseFragment<VoiceLibraryClonedBinding, DataModel>
        implements
        VoiceLibraryAdapter.VoiceLibraryListener,
        DialogManager.VoiceClonedListener,
        DialogManager.VoiceLibraryMoreOperationsListener,
        DialogManager.VoiceLibraryEditNameListener,
        DialogManager.VoiceDeleteListener {

    /**
     * Page to request next. Refresh sets it to 1 and load-more increments it. A failed load above
     * page 1 steps it back, so the next load-more asks for the same page again.
     */
    public int pageNum = 1;
    public VoiceLibraryAdapter adapter;
    /**
     * Passed to the adapter at construction and afterwards only changed in place (clear, addAll,
     * remove), each change followed by an adapter notify call.
     */
    public List<TimbreLibraryEntity.Data.Records> records = new ArrayList<>();
    /**
     * One player shared by every row; it is created in initView and released and nulled in
     * onDestroyView.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Request code for the system audio picker, matched in onActivityResult.
     */
    public static final int PICK_AUDIO_REQUEST = 1;

    public static VoiceLibraryClonedFragment newInstance() {
        VoiceLibraryClonedFragment fragment = new VoiceLibraryClonedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VoiceLibraryClonedBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return VoiceLibraryClonedBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initView() {
        // The adapter reports taps on a row, its more button and its use button back to this
        // fragment through the VoiceLibraryListener methods below.
        adapter = new VoiceLibraryAdapter(getContext(), records);
        adapter.setVoiceLibraryListener(this);

        binding.recyclerVoice.setAdapter(adapter);
        binding.recyclerVoice.setLayoutManager(new LinearLayoutManager(getContext()));

        // The container and its text both open the same clone-choice dialog.
        binding.layoutGoClone.setOnClickListener(this::onGoCloneClick);
        binding.tvGoClone.setOnClickListener(this::onGoCloneTextClick);

        initMediaPlayer();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        loadPageList();
    }

    @Override
    public String getPageName() {
        return "VoiceLibraryClonedFragment";
    }

    /**
     * Asks for page pageNum with 10 items; onSuccess either replaces the list (server page 1) or
     * appends to it.
     */
    public final void loadPageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);// 页码
        params.put("pageSize", "10");// 页长
        // Every request method here rebinds the presenter to this fragment with a fresh ApiRouter
        // before calling getData.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/custom/timbre/library/pageList", new Object[]{params});
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(getContext());
        binding.refreshLayout.setHeaderView(headerView);

        // 刷新
        binding.refreshLayout.setOnRefreshListener(() -> binding.refreshLayout.postDelayed(() -> {
            // Runs after a 1000 ms delay; the page-1 response clears records before refilling
            // them, so a refresh replaces the list instead of duplicating it.
            pageNum = 1;
            loadPageList();
        }, 1000));

        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 2 has loaded this requests page 3.
                pageNum++;
                loadPageList();
            }
        });
    }

    /**
     * Keeps the new name in timbreNewName, so onSuccess applies it to the row only after the
     * server accepts it. Needs selectedRecord2 to be set by onVoiceLibraryMoreClick first.
     */
    public final void renameTimbre(String timbreNewName) {
        this.timbreNewName = timbreNewName;
        Map<String, Object> params = new HashMap<>();
        params.put("timbreId", selectedRecord2.getTimbreId());// 音色ID(自定义音色 & 音色复刻)
        params.put("timbreName", timbreNewName);// 音色名称
        presenter.bind(this, new ApiRouter());
        presenter.getData("/custom/timbre/library/editTimbreName", new Object[]{params});
    }

    /**
     * Deletes the timbre held in selectedRecord2; the row is removed only in onSuccess, and only
     * when the response code is 0.
     */
    public final void deleteTimbre() {
        Map<String, Object> params = new HashMap<>();
        params.put("timbreId", selectedRecord2.getTimbreId());// 音色ID(自定义音色 & 音色复刻)
        presenter.bind(this, new ApiRouter());
        presenter.getData("/custom/timbre/library/delete", new Object[]{params});
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Playback begins as soon as the player reports prepared, so loading a new source is
        // enough to start it.
        mediaPlayer.setOnPreparedListener(mp -> mp.start());
        mediaPlayer.setOnCompletionListener(mp -> {

        });
    }

    private void onGoCloneClick(View view) {
        showVoiceClonedDialog();
    }

    private void onGoCloneTextClick(View view) {
        showVoiceClonedDialog();
    }

    /**
     * The dialog's record and upload choices come back through onRecordAudioClick and
     * onUploadFileClick.
     */
    public final void showVoiceClonedDialog() {
        // 复刻音色（用户可选 录制音频或上传音频 ）
        DialogManager.getInstance().dialogVoiceCloned(getContext());
        DialogManager.getInstance().setVoiceClonedListener(this);
    }

    @Override
    public void onRecordAudioClick() {
        // 启动「录制音频」页面
        CloneRecordActivity.newInstance(this);
    }

    /**
     * Shows a toast and stops when offline. Otherwise it opens the picker at once if the read
     * permission is already held, or asks for it through PermissionX, whose result callback opens
     * the picker only when every permission is granted.
     */
    @Override
    public void onUploadFileClick() {
        // 1. 判断网络状态
        // 没有网络，则提示用户当前没有网络
        int networkState = NetworkUtils.getNetWorkState(getContext());
        // A network state of -1 is treated as offline.
        if (-1 == networkState) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }

        // 2. 判断是否已经授权「读取文件的权限」
        // 1）设备版本「高」 - 13+
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above only READ_MEDIA_AUDIO is checked; on older versions both
            // external-storage read and write must be granted.
            int readMediaAudio = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO);
            if (PackageManager.PERMISSION_GRANTED == readMediaAudio) {
                // 授权了权限，直接走上传音频的逻辑
                openAudioPicker();
            } else {
                // The tips dialog stays up while the system prompt runs; each PermissionX callback
                // dismisses it.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                        .onExplainRequestReason((scope, deniedList) -> explainPermission(dialog, scope, deniedList))
                        .onForwardToSettings((scope, deniedList) -> forwardToSettings(dialog, scope, deniedList))
                        .request((allGranted, grantedList, deniedList) -> onPermissionRequested(dialog, allGranted, grantedList, deniedList));
            }
        }

        // 2）设备版本「低」
        else {
            int writePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (PackageManager.PERMISSION_GRANTED == writePermission && PackageManager.PERMISSION_GRANTED == readPermission) {
                // 授权了权限，直接走上传音频的逻辑
                openAudioPicker();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
                // Same flow as the API 33 branch, but with the storage permissions and the private
                // callback methods.
                PermissionX.init(this)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .onExplainRequestReason((scope, deniedList) -> showExplainDialog(dialog, scope, deniedList))
                        .onForwardToSettings((scope, deniedList) -> showForwardDialog(dialog, scope, deniedList))
                        .request((allGranted, grantedList, deniedList) -> onPermissionResult(dialog, allGranted, grantedList, deniedList));
            }
        }
    }

    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] mimetypes = {
                "audio/mpeg",                                   // mp3
                "audio/x-mpeg",                                  // mpeg
                "audio/wav",                                    // wav
                "audio/x-wav",                                  // wav
                "audio/aac",                                    // AAC
                "audio/amr",                                    // AMR
                "audio/3gpp",                                   // 3gpp
                "audio/ogg",                                    // ogg
                "audio/mp4",                                    // mp4
                "audio/x-ms-wma",                               // wma
                "audio/ape"};                                   // ape

        // 过滤掉不支持的格式
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        // The chosen file comes back in onActivityResult with PICK_AUDIO_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), PICK_AUDIO_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles three cases, each matched on both the request code and the result code; any
        // other pair is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode --> " + requestCode);
        Logger.log("resultCode --> " + resultCode);
        // When both codes are 713, the list reloads from page 1.
        if (requestCode == 713 && resultCode == 713) {
            // 更新列表界面
            pageNum = 1;
            loadPageList();
        }

        // 选择音频
        else if (requestCode == PICK_AUDIO_REQUEST && resultCode == Activity.RESULT_OK && null != data) {
            // 获取音频文件的Uri
            Uri fileUri = data.getData();
            // 根据Uri找到文件的真实路径
            if (null != fileUri) {
                // 查询文件大小
                Cursor cursor = getActivity().getContentResolver().query(fileUri, new String[]{OpenableColumns.SIZE}, null, null, null);
                // Goes on only if the provider returns a row that has a SIZE column; the size
                // value itself is not read.
                if (null != cursor && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // 检查文件大小索引是否有效
                    if (sizeIndex >= 0) {
                        // 文件音频路径
                        String path = FileUtils.getAbsPathFromUri(getContext(), fileUri);
                        File file = new File(path);
                        FileUtils.getFileExtension(file);
                        // totalTime below 3 rejects the file, above 15 trims it to
                        // 00:00:00–00:00:15, and 3 to 15 inclusive goes straight to clone
                        // settings. For example, 20 is trimmed and 15 is not.
                        long totalTime = FileUtils.getMediaDataTime(path);
                        if (totalTime < 3) {
                            ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                            // Closed here because the return skips the close at the end of the
                            // branch.
                            cursor.close();
                            return;
                        }
                        // 超15秒，裁剪前15秒
                        showLoading();

                        if (totalTime > 15) {
                            // The trim runs asynchronously; the loading indicator stays up until
                            // onCommandFinished dismisses it.
                            AppUtils.getMediaIntercept(getContext(), true, path, file, "00:00:00", "00:00:15", result -> onCommandFinished(file, result));
                        }

                        // 不超过15秒，不进行裁剪操作
                        else {
                            // 关闭进度条
                            dismissLoading();
                            // 进入「复刻设置」界面
                            CloneSettingsActivity.newInstance(getActivity(), path);
                        }
                    }
                }

                // 防止内存泄漏
                if (null != cursor) {
                    // Reached on every path except the early return for a short file, which closes
                    // the cursor itself.
                    cursor.close();
                }
            }
        }

        // 返回了音频文件路径
        else if (requestCode == 225 && resultCode == 225) {
            // When both codes are 225, the audio path is read from the "file_path" extra and
            // passed straight to clone settings.
            String path = data.getStringExtra("file_path");
            CloneSettingsActivity.newInstance(getActivity(), path);
        }
    }

    /**
     * The callback may arrive off the UI thread, so both outcomes are posted to it with
     * runOnUiThread.
     */
    private void onCommandFinished(File file, FFmpegSession command) {
        // The screen may have been left while the trim ran.
        if (getActivity() == null) return;
        if (ReturnCode.isSuccess(command.getReturnCode())) {
            Logger.log("Async command execution completed successfully.");
            // Builds the trimmed file's path from the input file name and the same true flag that
            // was passed to the trim, so it has to match where getMediaIntercept writes its
            // output.
            String outputFilePath = AppUtils.getInterceptOutputFilePath(getContext(), file.getName(), true);
            getActivity().runOnUiThread(() -> openCloneSettings(outputFilePath));
        } else {
            // On failure only the loading indicator is dismissed; no message is shown.
            getActivity().runOnUiThread(this::onCloneFailed);
        }
    }

    private void onCloneFailed() {
        // 关闭loading
        dismissLoading();
    }

    private void openCloneSettings(String path) {
        // 关闭loading
        dismissLoading();
        // 使用裁剪后的音频路径
        CloneSettingsActivity.newInstance(getActivity(), path);
    }

    /**
     * PermissionX calls this when it should explain a denial; the tips dialog is closed once the
     * reason dialog is shown.
     */
    public final void explainPermission(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(
                deniedList,
                getString(R.string.tips_apply_for_permission1),
                getString(R.string.determine),
                getString(R.string.cancel)
        );
        // 关闭权限提示弹窗
        dialog.dismiss();
    }

    /**
     * PermissionX calls this when it should send the user to the app settings; the tips dialog is
     * closed here as well.
     */
    public final void forwardToSettings(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(
                deniedList,
                getString(R.string.tips_apply_for_permission2),
                getString(R.string.determine),
                getString(R.string.cancel)
        );
        // 关闭权限提示弹窗
        dialog.dismiss();
    }

    /**
     * Final callback of the API 33 request: the tips dialog is closed first, then the picker
     * opens, or a toast explains that the read permission was refused.
     */
    public final void onPermissionRequested(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // 关闭权限提示弹窗
        dialog.dismiss();

        // 执行的业务逻辑
        if (allGranted) {
            // 打开访问音频页面
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * Counterpart of explainPermission for the pre-33 storage request.
     */
    private void showExplainDialog(Dialog dialog, ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(
                deniedList,
                getString(R.string.tips_apply_for_permission1),
                getString(R.string.determine),
                getString(R.string.cancel)
        );
        // 关闭权限提示弹窗
        dialog.dismiss();
    }

    /**
     * Counterpart of forwardToSettings for the pre-33 storage request.
     */
    private void showForwardDialog(Dialog dialog, ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(
                deniedList,
                getString(R.string.tips_apply_for_permission2),
                getString(R.string.determine),
                getString(R.string.cancel)
        );
        // 关闭权限提示弹窗
        dialog.dismiss();
    }

    /**
     * Counterpart of onPermissionRequested for the pre-33 storage request.
     */
    private void onPermissionResult(Dialog dialog, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // 关闭权限提示弹窗
        dialog.dismiss();

        // 执行的业务逻辑
        if (allGranted) {
            // 打开访问音频页面
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses, keeping the loaded source, so tapping the same row later resumes it.
        stopMediaPlayer();
    }

    @Override
    public void onDestroyView() {
        // The player is released here and a new one, with no source, is created when initView runs
        // again.
        super.onDestroyView();
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared so that the first tap after the view is recreated loads a source into the new
        // player, instead of calling start on a player that has none.
        selectedRecord = null;
    }

    /**
     * 编辑
     */
    public int selectedPosition = -1;
    /**
     * Row targeted by rename and delete; it is kept apart from selectedRecord, which tracks the
     * row loaded for playback.
     */
    public TimbreLibraryEntity.Data.Records selectedRecord2 = null;
    /**
     * Pending name, copied into the row only when the rename succeeds.
     */
    public String timbreNewName = "";

    /**
     * Stores the row and its position; the rename and delete callbacks, and onSuccess, use them
     * later.
     */
    @Override
    public void onVoiceLibraryMoreClick(int pos, TimbreLibraryEntity.Data.Records records) {
        // 记录选中的位置
        this.selectedPosition = pos;
        // 记录选中的数据
        this.selectedRecord2 = records;
        DialogManager.getInstance().dialogVoiceLibraryMore(getContext(), records);
        DialogManager.getInstance().setVoiceLibraryMoreOperationsListener(this);
    }

    @Override
    public void onVoiceLibraryMoreRenameClick() {
        // Pre-fills the edit dialog with the current name; the entered name comes back through
        // onSaveClick.
        DialogManager.getInstance().dialogVoiceLibraryEditName(getContext(), selectedRecord2.getTimbreName());
        DialogManager.getInstance().setVoiceLibraryEditNameListener(this);
    }

    @Override
    public void onVoiceLibraryMoreDeleteClick() {
        // Confirmation comes back through onDeleteConfirmClick.
        DialogManager.getInstance().dialogVoiceDelete(getContext());
        DialogManager.getInstance().setVoiceDeleteListener(this);
    }


    /**
     * Row whose audio is currently loaded in mediaPlayer.
     */
    public TimbreLibraryEntity.Data.Records selectedRecord = null;

    @Override
    public void onVoiceLibraryItemClick(TimbreLibraryEntity.Data.Records records) {
        // Tapping the same record again toggles pause and resume; another record replaces the
        // source, and the prepared listener starts it.
        if (null != selectedRecord && selectedRecord.equals(records)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        } else {
            selectedRecord = records;
            // 设置数据
            AppUtils.setMediaPlayerData(mediaPlayer, selectedRecord.getSourceAudioUrl());
        }
    }

    @Override
    public void onVoiceLibraryUseClick(TimbreLibraryEntity.Data.Records records) {
        // 打开合成语音页面
        SpeechSynthesisActivity.newInstance(getContext(), records);
    }

    /**
     * The loading indicator shown here is dismissed in onSuccess under the editTimbreName case.
     */
    @Override
    public void onSaveClick(String name) {
        // 开启进度条
        showLoading();
        // 重命名
        renameTimbre(name);

        // Sends a click event for the rename action.
        HashMap<String, Object> params = new HashMap<>();
        params.put("more_rename", "more_rename");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
    }

    @Override
    public void onSuccess(String reqURL, Object data) {
        super.onSuccess(reqURL, data);

        switch (reqURL) {
            case "/custom/timbre/library/editTimbreName":
                // 1. 获取数据
                BaseEntity baseEntity = (BaseEntity) data;

                // 2. 关闭进度条
                dismissLoading();

                // 3. 处理数据
                // a. 请求失败
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // b. 请求成功
                // 修改指定位置的item
                records.get(selectedPosition).setTimbreName(timbreNewName);
                // Both the name field and the English-name field get the new name, because the
                // request sent only timbreName.
                records.get(selectedPosition).setTimbreEnglishName(timbreNewName);
                // 刷新适配器
                adapter.notifyItemChanged(selectedPosition);
                break;

            case "/custom/timbre/library/delete":
                // 1. 获取数据
                BaseEntity baseEntity2 = (BaseEntity) data;

                // 2. 关闭进度条
                dismissLoading();

                // 3. 处理数据
                // a. 请求失败
                if (baseEntity2.getCode() != 0) {
                    return;
                }
                // b. 请求成功
                // 移除指定位置的item
                records.remove(selectedPosition);
                // 刷新适配器
                adapter.notifyDataSetChanged();
                // Shows the empty view when the deleted row was the last one.
                binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                break;

            case "/custom/timbre/library/pageList":
                // 1. 完成刷新或加载更多
                binding.refreshLayout.finishRefresh(true);
                // Both the refresh and the load-more indicators are finished, whichever one
                // started the load.
                binding.refreshLayout.finishLoadMore();

                // 2. 关闭进度条
                dismissLoading();

                TimbreLibraryEntity libraryEntity = (TimbreLibraryEntity) data;

                // a. 请求失败
                if (libraryEntity.getCode() != 0) {
                    // For example, if a load-more for page 3 fails, pageNum goes back to 2, so the
                    // next load-more asks for page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    return;
                }

                // b. 请求成功
                // 3. 处理数据
                if (null != libraryEntity.getData()) {
                    TimbreLibraryEntity.Data recordsData = libraryEntity.getData();
                    // The clear below depends on the page number the server reports, not on
                    // pageNum.
                    List<TimbreLibraryEntity.Data.Records> recordsList = recordsData.getRecords();
                    // 判断是否为第一页
                    if (1 == recordsData.getCurrent()) {
                        // 清空数据
                        records.clear();
                    }
                    // 判断是否已经到达最后一页
                    if (pageNum >= recordsData.getPages()) {
                        // 不再加载
                        binding.refreshLayout.finishLoadMore(true, false);
                        // Reached when pageNum >= pages. For example, with 3 pages, pageNum 3
                        // turns load-more off and pageNum 2 leaves it on.
                        binding.refreshLayout.setLoadMoreEnable(false);
                    } else {
                        binding.refreshLayout.setLoadMoreEnable(true);
                        binding.refreshLayout.finishLoadMore(true, true);
                    }
                    // 添加数据
                    records.addAll(recordsList);
                    // 刷新适配器
                    adapter.notifyDataSetChanged();
                    // 显示暂无数据
                    binding.layoutNoRecordYet.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    /**
     * 删除
     */
    @Override
    public void onDeleteConfirmClick() {
        // The delete acts on selectedRecord2; the loading indicator is dismissed in onSuccess
        // under the delete case.
        showLoading();
        deleteTimbre();

        // Sends a click event for the delete action.
        HashMap<String, Object> params = new HashMap<>();
        params.put("more_delete", "more_delete");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", params);
    }

    /**
     * Pauses without releasing the player, so the loaded source and the selection stay as they
     * are.
     */
    public void stopMediaPlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }
    }
}
