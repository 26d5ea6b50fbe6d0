/*
 * Builds a screen where the user types up to 500 characters, picks a voice from a paged,
 * label-filtered grid and submits a talking-photo video job for the image URL passed in by the
 * caller. Network calls go through the presenter, and their results come back in onSuccess, keyed
 * by endpoint path. That handler fills the label strip and the voice grid, removes deleted voices
 * and closes the screen when a submit succeeds. Grid taps and long presses drive a shared
 * MediaPlayer preview, the selected record in select, and a delete mode that the GO/OK button
 * toggles. The grid's first cell opens a voice-cloning dialog, and its upload or record paths
 * return through onActivityResult before moving on to CloneSettingsActivity.
 */
package com.jalverex.ai.activity.photo_talk;

import app.adapter.ScreenAdapter;
import app.adapter.TimbreLibraryAdapter2;

import app.ui.BaseActivity;
import app.ui.binding.TalsaLiaTextBinding;

import app.network.ApiRouter;
import app.network.DataModel;
import app.network.EventCode;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.DialogManager;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LipSyncSubmitEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity.Data.Records;
import com.jalverex.ai.entity.UserAccountMsgEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.credential.FileUtils;
import app.membership.MemberBenefitsListener;
import app.membership.MemberBenefitsManager;

import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import app.widget.EditTextLayoutListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 照片说话（文字输入）
 */
public class TalsaLiaTextActivity extends BaseActivity<TalsaLiaTextBinding, DataModel> implements
        ScreenAdapter.OnScreenSelectListener,
        TimbreLibraryAdapter2.OnTimbreSelectListener,
        DialogManager.VoiceClonedListener,
        MemberBenefitsListener {

    /**
     * Request code for the system audio picker; onActivityResult matches it together with
     * RESULT_OK.
     */
    public static final int REQUEST_PICK_AUDIO = 1;

    /**
     * Starts this screen from a fragment with request code 9000 and passes the image under the
     * "img_url" extra, which initData reads back.
     */
    public static void newInstance(Fragment fragment, String imageUrl) {
        Intent intent = new Intent(fragment.getActivity(), TalsaLiaTextActivity.class);
        intent.putExtra("img_url", imageUrl);
        fragment.startActivityForResult(intent, 9000);
    }

    /**
     * Image URL from the launching intent; it is sent as avatarImageUrl on submit and handed back
     * to the caller on back navigation.
     */
    public String imageUrl;
    public String userUid, userId;
    public ScreenAdapter screenAdapter;
    /**
     * One-based page index for the voice library. Load-more increments it, and a label change or a
     * clone result resets it to 1.
     */
    public int pageNum = 1;
    public TimbreLibraryAdapter2 timbreAdapter;
    /**
     * Label filter for the voice query; it is left empty for the "all" label, so the request then
     * omits timbreLabelIds.
     */
    public List<Integer> labelIds = new ArrayList<>();
    /**
     * True while the grid is in delete mode, when the generate button reads "OK" and tapping it
     * leaves delete mode instead of submitting.
     */
    public boolean showTimbreList = false;
    public List<TimbreLabelQueryAllEntity.Data> labels = new ArrayList<>();
    /**
     * Backing list of the voice grid. After a first-page load, index 0 is a placeholder record
     * with common set to -1, and tapping it opens the clone dialog instead of selecting a voice.
     */
    public List<TimbreLibraryMixedPageListEntity.Data.Records> timbreList = new ArrayList<>();
    /**
     * Voice currently chosen for preview and submission; null means no voice is picked, and
     * generating then does nothing.
     */
    public Records select;
    /**
     * Record passed to the last delete request, remembered so the delete success branch knows
     * which entry to remove.
     */
    public Records delete;
    /**
     * Shared preview player, created in initView, paused in onPause and released in onDestroy.
     */
    public MediaPlayer player = null;

    @Override
    public TalsaLiaTextBinding createBinding() {
        return TalsaLiaTextBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public String getPageName() {
        return "TalsaLiaTextActivity";
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.include.tvTitle.setText(R.string.input_text);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every edit, so it tracks the current length against the
                // 500 limit shown.
                binding.tvNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));
        binding.imgEditClear.setOnClickListener(v -> onClearClick(v));
        screenAdapter = new ScreenAdapter(this, labels);
        screenAdapter.setSelectVoiceScreenItemListener(this);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerScreen.setAdapter(screenAdapter);
        timbreAdapter = new TimbreLibraryAdapter2(this, timbreList);
        timbreAdapter.setSelectTimbreItemListener(this);
        // Posted so the grid's layout manager and adapter are set on a later turn of the message
        // loop, not during initView itself.
        binding.recyclerVoice.post(() -> initRecyclerVoice());
        binding.tvGenerate.setOnClickListener(v -> onGenerateClick(v));
        initMediaPlayer();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();
        // Read before the two loads so imageUrl is already set by the time any submit can happen.
        imageUrl = getIntent().getStringExtra("img_url");
        queryTimbreLabels();
        loadTimbreList();
        MemberBenefitsManager.getInstance().loadUserAccount(this);
        // Registers this screen to receive the account result, which onMemberBenefitsSuccess uses
        // to show the point balance.
        MemberBenefitsManager.getInstance().setMemberBenefitsListener(this);
    }

    // 返回
    private void onBackClick(View v) {
        // Returns RESULT_OK with the same image URL it was given, so the caller can restore its
        // state; the hardware back key does the same below.
        Intent data = new Intent();
        data.putExtra("img_url", imageUrl);
        setResult(RESULT_OK, data);
        finish();
    }

    // 返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here rather than by the default, so the result intent is always
        // set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            data.putExtra("img_url", imageUrl);
            setResult(RESULT_OK, data);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 清除文本
    private void onClearClick(View v) {
        binding.editText.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the preview here keeps audio from playing while the screen is hidden.
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep release from running twice and stop later code from
        // touching a released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only load-more (paging forward) is used; pull-to-refresh is off, and page 1 reloads come
        // from label changes or clone results.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page number is sent by loadTimbreList, and onSuccess appends the
                // records it returns rather than replacing the list.
                pageNum += 1;
                loadTimbreList();
            }
        });
    }

    public final void initRecyclerVoice() {
        // Five columns; the page-size comment in loadTimbreList relies on this width.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerVoice.setAdapter(timbreAdapter);
    }

    // 生成视频；删除模式下退出删除模式
    private void onGenerateClick(View v) {
        // The same button serves two modes. In delete mode it only leaves that mode and turns the
        // grid's delete buttons off.
        if(showTimbreList){
            showTimbreList = false;
            timbreAdapter.setDeleteBtn(false);
            binding.tvGenerate.setText("GO");
        }else{
            String text = binding.editText.getText().toString();
            if(text.isEmpty()){
                ToastUtils.showToast(getString(R.string.tips_not_entered_edit));
                return;
            }
            if (select == null) {
                // With no voice selected, for example after the selected one was deleted, the tap
                // is ignored without a message.
                return;
            }
            // The preview is paused before the loading dialog appears, so it does not keep playing
            // during the submit.
            stopMediaPlayer();
            showLoading();
            submitAvatarVideo(text);
        }
    }

    private void initMediaPlayer(){
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a preview ends on its own, the grid's play indicator is reset to match.
                timbreAdapter.setPlayer(false);
            }
        });
    }

    // 接口请求成功回调
    @Override
    public void onSuccess(String url, Object obj) {
        super.onSuccess(url, obj);
        switch (url) {
            case "/api/v1/timbre/label/queryAll":
                // 查询音色标签
                TimbreLabelQueryAllEntity labelQueryAllEntity = (TimbreLabelQueryAllEntity) obj;
                if (labelQueryAllEntity.getCode() != 0) {
                    return;
                }
                labels.clear();
                // A synthetic first label with id 0 is inserted and marked selected;
                // onSelectTimbreScreen treats id 0 as "no filter".
                labels.add(new TimbreLabelQueryAllEntity.Data(0, getString(R.string.screen_name1), true));
                labels.addAll(labelQueryAllEntity.getData());
                screenAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/timbre/libaray/mixedPageList":
                // 音色库列表
                binding.refreshLayout.finishLoadMore();
                // finishLoadMore runs before the code check, so the footer stops spinning even
                // when the server reports an error.
                TimbreLibraryMixedPageListEntity timbreAllEntity = (TimbreLibraryMixedPageListEntity) obj;
                if (timbreAllEntity.getCode() != 0) {
                    return;
                }
                TimbreLibraryMixedPageListEntity.Data data = timbreAllEntity.getData();
                // A first-page response rebuilds the list from scratch and puts the placeholder
                // record at index 0 ahead of the records.
                if (data.getCurrent() == 1) {
                    timbreList.clear();
                    Records timbreLab = new Records();
                    timbreLab.setCommon(-1);
                    timbreList.add(timbreLab);
                }
                // For example, with 3 pages and pageNum 3, load-more is switched off and pageNum
                // stays 3; with pageNum 2 it stays enabled.
                if (pageNum >= data.getPages()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    pageNum = data.getPages();
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                timbreList.addAll(timbreAllEntity.getData().getRecords());
                timbreAdapter.notifyDataSetChanged();
                // Only a first-page load changes the selection; appending later pages leaves the
                // current choice alone.
                if (data.getCurrent() != 1) {
                    return;
                }
                // A size of at least 2 means a real record follows the placeholder, and that first
                // real voice is auto-selected and loaded for preview without playing.
                if (timbreList.size() >= 2) {
                    select = timbreList.get(1);
                    AppUtils.setMediaPlayerData(player, select.getSourceAudioUrl());
                    timbreAdapter.firstSelect();
                    timbreAdapter.setPlayer(false);
                }else{
                    // With only the placeholder present there is nothing to select, so the
                    // selection and the preview are cleared.
                    select = null;
                    stopMediaPlayer();
                }
                break;
            case "/api/v1/private/timbre/libaray/delete":
                // 删除音色
                BaseEntity baseEntity = (BaseEntity) obj;
                if (baseEntity.getCode() != 0) {
                    return;
                }
                // Without a remembered record there is nothing to remove locally, even though the
                // server accepted the delete.
                if (delete == null) {
                    return;
                }
                timbreList.remove(delete);
                timbreAdapter.notifyDataSetChanged();
                // Posts a sticky event with code 1, so other subscribers, even ones registered
                // later, learn the voice library changed.
                EventBus.getDefault().postSticky(new EventCode(1));
                ToastUtils.showToast(getString(R.string.clone_timbre_tips12));
                // If the deleted voice was the selected one, the selection is cleared so it cannot
                // be submitted.
                if(delete.equals(select)){
                    select = null;
                }
                break;
            case "/avatarVideo/submit":
                // 提交文字生成视频任务
                dismissLoading();
                LipSyncSubmitEntity submitEntity = (LipSyncSubmitEntity) obj;
                if (submitEntity.getCode() != 0) {
                    return;
                }
                ToastUtils.showToast(getString(R.string.video_submit_tips));
                // After a successful submit the screen finishes with RESULT_CANCELED and no image
                // URL, unlike the back path, which returns RESULT_OK.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }



    @Override
    public void onSelectTimbreScreen(TimbreLabelQueryAllEntity.Data data) {
        // Switching labels restarts paging from page 1, and the first-page branch of onSuccess
        // then rebuilds the list.
        pageNum = 1;
        labelIds.clear();
        if (data.getLabelId() != 0) {
            labelIds.add(data.getLabelId());
        }
        loadTimbreList();
    }

    @Override
    public void onUploadFileClick() {
        // A network state of -1 is treated as offline, and the picker is not opened.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // From API 33, audio reads need READ_MEDIA_AUDIO; older versions ask for both external
        // storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(TalsaLiaTextActivity.this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else {
                // An explanatory dialog is shown while the request runs. Each PermissionX callback
                // dismisses it, so it closes whichever way the request ends.
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(TalsaLiaTextActivity.this, 3);
                PermissionX.init(TalsaLiaTextActivity.this)
                        .permissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO})
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            dialog.dismiss();
                            if (allGranted) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        } else {
            if (ContextCompat.checkSelfPermission(TalsaLiaTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(TalsaLiaTextActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
            } else {
                Dialog dialog = DialogManager.getInstance().dialogPermissionTips(TalsaLiaTextActivity.this, 3);
                PermissionX.init(TalsaLiaTextActivity.this)
                        .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
                            dialog.dismiss();
                        })
                        .request((all, grantedList, deniedList1) -> {
                            dialog.dismiss();
                            if (all) {
                                openAudioPicker();
                            } else {
                                ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
                            }
                        });
            }
        }
    }

    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] mimeType = new String[]{"audio/mpeg",             //mp3
                "audio/x-mpeg",
                "audio/wav",            //wav
                "audio/x-wav",
                "audio/aac",            //aac
                "audio/amr",            //amr
                "audio/3gpp",           //3gpp
                "audio/ogg",            //ogg
                "audio/mp4",            //m4a
                "audio/x-ms-wma",       //wma
                "audio/ape",}; //ape
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType);
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }



    @Override
    public void onRecordAudioClick() {
        CloneRecordActivity.newInstance(TalsaLiaTextActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both the request and result codes are 713, the voice list reloads from page 1 and
        // the same sticky change event is posted as after a delete.
        if(requestCode == 713 && resultCode == 713){
            pageNum = 1;
            loadTimbreList();
            EventBus.getDefault().postSticky(new EventCode(1));
        } else if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                ContentResolver resolver = getContentResolver();
                // Only the SIZE column is queried. Its presence in the first row is the check that
                // must pass before the file path is resolved.
                Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (sizeIndex >= 0) {
                            // 获取文件路径
                            String path = FileUtils.getAbsPathFromUri(TalsaLiaTextActivity.this, uri);
                            // 获取文件扩展名
                            File file = new File(path);
                            FileUtils.getFileExtension(file);

                            //判断文件时长
                            long time = FileUtils.getMediaDataTime(path);
                            // Clips shorter than 3 are rejected; the cursor is closed here because
                            // this early return skips the close at the end.
                            if (time < 3) {
                                ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                                cursor.close();
                                return;
                            }
                            showLoading();
                            //大于15秒的，截取0-15秒的音频；小于15秒的直接使用
                            if (time > 15) {
                                AppUtils.getMediaIntercept(TalsaLiaTextActivity.this, true, path, file, "00:00:00", "00:00:15", command -> onAudioCutFinished(file, command));
                            } else {
                                dismissLoading();
                                CloneSettingsActivity.newInstance(TalsaLiaTextActivity.this, path);
                            }
                        }
                    }
                    cursor.close();
                }
            }
        }else if(requestCode == 225 && resultCode == 225){
            // The result for request and result code 225 carries the recorded file path in the
            // "file_path" extra, which goes on to the same settings screen as an uploaded file.
            String wavPath = data.getStringExtra("file_path");
            CloneSettingsActivity.newInstance(TalsaLiaTextActivity.this, wavPath);
        }
    }



    @Override
    public void onSelectTimbre(Records timbre, int position) {
        // Tapping the voice that is already selected toggles preview playback instead of changing
        // the selection.
        if(select != null && select.equals(timbre)){
            if(player.isPlaying()){
                player.pause();
                timbreAdapter.setPlayer(false);
            }else{
                player.start();
                timbreAdapter.setPlayer(true);
            }
        }else{
            // Position 0 is the placeholder cell. It clears the selection and sends a logged-out
            // user to login, or else opens the voice-clone dialog with this screen as its
            // listener.
            if(position == 0){
                select = null;
                stopMediaPlayer();
                userUid = UserUtils.getUserUID(this);
                if (AppUtils.isLoggedOut(getApplicationContext())){
                    AppUtils.goLoginActivity(this);
                    return;
                }
                DialogManager.getInstance().dialogVoiceCloned(this);
                DialogManager.getInstance().setVoiceClonedListener(this);
                return;
            }
            select = timbre;
            // Selecting a new voice loads its sample into the player but does not start playback;
            // a second tap on the same voice starts it.
            AppUtils.setMediaPlayerData(player, select.getSourceAudioUrl());
            timbreAdapter.setPlayer(false);
        }
    }


    @Override
    public void onMemberBenefitsSuccess(UserAccountMsgEntity.Data data) {
        binding.include.tvUserPts.setText(AppUtils.formatPoints(data.getAvailablePoint()));
        binding.include.tvUserPts.setVisibility(View.VISIBLE);
    }


    // 加载音色库列表
    public final void loadTimbreList() {
        // The user id is read fresh on every call, so a login made during this screen is used by
        // the next load.
        userId = AppUtils.getUserId(TalsaLiaTextActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Every page asks for 24 records so page offsets stay continuous. On the first page a
        // placeholder is put in front of them, so it fills 25 cells, five full rows in the
        // 5-column grid.
        params.put("pageSize", 24);
        params.put("userId", userId);
        if (!labelIds.isEmpty()) {
            params.put("timbreLabelIds", labelIds);
        }
        // The presenter is re-bound to a fresh ApiRouter before each request, and the result
        // arrives in onSuccess under the same path string.
        presenter.bind(TalsaLiaTextActivity.this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/mixedPageList", params);
    }

    // 查询音色标签
    public final void queryTimbreLabels() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(TalsaLiaTextActivity.this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryAll", params);
    }

    // 删除音色
    public final void deleteTimbre(int timbreId) {
        userId = AppUtils.getUserId(TalsaLiaTextActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("timbreId", timbreId);
        params.put("userId", userId);
        presenter.bind(TalsaLiaTextActivity.this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/delete", params);
    }

    @Override
    public void onDeleteTimbre(Records timbre, int count) {
        // The record is saved before the request so the success branch of onSuccess can remove
        // that exact entry.
        delete = timbre;
        deleteTimbre(timbre.getTimbreId());
    }

    @Override
    public void onLoneSelectTimbre() {
        // Entering delete mode pauses the preview and relabels the generate button "OK", which
        // onGenerateClick uses to leave the mode.
        stopMediaPlayer();
        showTimbreList = true;
        timbreAdapter.setDeleteBtn(true);
        binding.tvGenerate.setText("OK");
    }

    // 文字生成视频
    public final void submitAvatarVideo(String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("inputType", 1);
        params.put("sourceText", content);
        params.put("common", select.getCommon());
        params.put("voiceName", select.getVoiceName());
        params.put("avatarImageUrl", imageUrl);
        presenter.bind(TalsaLiaTextActivity.this, new ApiRouter());
        presenter.getData("/avatarVideo/submit", params);
    }

    public void stopMediaPlayer() {
        // This pauses rather than stops, so the loaded source stays in place and a later start
        // resumes the same sample.
        if (player.isPlaying()) {
            player.pause();
            timbreAdapter.setPlayer(false);
        }
    }

    // 媒体拦截完成的回调
    public final void onAudioCutFinished(File file, FFmpegSession command) {
        if (ReturnCode.isSuccess(command.getReturnCode())) {
            Logger.log("Async command execution completed successfully.");
            // The trimmed file's path is derived from the source file's name, with the same flag
            // that was passed to the trim call.
            String interceptPath = AppUtils.getInterceptOutputFilePath(TalsaLiaTextActivity.this, file.getName(), true);
            runOnUiThread(() -> navigateToCloneSettings(interceptPath));
        } else {
            runOnUiThread(this::onAudioProcessFailed);
        }
    }

    // 跳转克隆音色设置页面
    public final void navigateToCloneSettings(String filePath) {
        dismissLoading();
        CloneSettingsActivity.newInstance(TalsaLiaTextActivity.this, filePath);
    }

    // 音频拦截失败时的回调
    public final void onAudioProcessFailed() {
        // On a failed trim, only the loading dialog is closed; the user stays on this screen with
        // no message.
        dismissLoading();
    }
}
