/*
 * Lets the user convert a local audio file into speech in a chosen timbre and target language,
 * then play back or download the result. initData reads the file path from the intent, loads it
 * into localPlayer, creates timbrePlayer for timbre previews and calls loadData. loadData fetches
 * either the unpaged visitor timbre list or paged, label-filtered pages of the signed-in list.
 * Every server reply arrives in onSuccess, which switches on the API path string and updates the
 * shared lists, the selection and the players. Generating needs selectedTimbre and
 * selectedLanguage to be set. A successful result swaps localPlayer's source to the converted
 * audio and sets targetAudioUrl for download.
 */
package com.jalverex.ai.activity.audio;

import app.adapter.ScreenAdapter;
import app.adapter.TimbreLibraryAdapter2;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.network.EventCode;

import app.ui.BaseActivity;
import app.ui.binding.AudioStsBinding;

import app.credential.CosTransferHelper;

import app.util.AppUtils;
import app.util.CacheUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneTimbreActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity.Data;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity.Data.Records;
import com.jalverex.ai.entity.TranslateSyncSTSEntity;
import com.jalverex.ai.entity.VisitorHomeTimbresEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地文件，语音转换
 **/
public class AudioSTSActivity extends BaseActivity<AudioStsBinding, DataModel> implements
        DialogManager.SelectLanguageItemListener,
        ScreenAdapter.OnScreenSelectListener,
        TimbreLibraryAdapter2.OnTimbreSelectListener {

    /**
     * Read from the "type" extra and defaults to 1. Only the value 2 shows the download button at
     * start; a successful conversion shows it in every case.
     */
    public int sourceType;
    public String localFilePath;
    public String uploadedUrl;//上传cos成功的文件地址
    public String userId;//当前用户id
    public String targetAudioUrl;//目标音频文件地址
    /**
     * initData sets this to true and a successful conversion sets it to false. While it is true,
     * the download button shows the local path in a toast instead of downloading.
     */
    public boolean saveLocally = true;//未生成目标音频时为true，下载时提示本地路径
    /**
     * The 1-based page last requested. Load-more raises it, a failed page lowers it again, and the
     * last page caps it at the server's page count.
     */
    public int pageNum = 1;
    /**
     * The number of grid cells per page. The request asks for one fewer, leaving room for the
     * clone placeholder.
     */
    public int pageSize = 25;

    /**
     * Holds at most one id, because onSelectTimbreScreen clears the list before adding one. It
     * stays empty for the synthetic label with id 0.
     */
    public List<Integer> labelIds = new ArrayList<>();

    public Handler progressHandler; // 定时器的Handler
    public Runnable progressRunnable; // 定时器的任务
    /**
     * True while delete mode is on. The GO/OK button then leaves delete mode instead of starting a
     * conversion.
     */
    public boolean generating = false;//删除模式
    public ScreenAdapter labelAdapter;
    public TimbreLibraryAdapter2 timbreAdapter;
    /**
     * The timbre whose delete response is being handled. onSuccess reloads it from the head of
     * pendingDeletes.
     */
    public Records pendingDeleteTimbre = null;
    /**
     * A FIFO of delete requests. onDeleteTimbre appends to it, and each delete response removes
     * the head, on success or failure. Replies are therefore matched to timbres in request order.
     */
    private final List<Records> pendingDeletes = new ArrayList<>();
    public List<Data> labels = new ArrayList<>();
    /**
     * After a page-1 or visitor load, index 0 holds a placeholder Records with common -1, and real
     * timbres start at index 1.
     */
    public List<Records> timbres = new ArrayList<>();
    /**
     * Null until a list loads with at least one real timbre. Both request methods read it without
     * a null check, so onGenerateClick must check it first.
     */
    public Records selectedTimbre;
    public LanguageEntity selectedLanguage = null;
    /**
     * Plays the source file first and, after a successful conversion, the converted audio.
     */
    public MediaPlayer localPlayer = null;
    public MediaPlayer timbrePlayer = null;

    /**
     * Called each time local playback starts. It sets the bar maximum to the duration and posts a
     * main-thread task that keeps reposting itself. Only removeCallbacks in the pause, completion
     * and onDestroy paths stops it.
     */
    private void startProgressUpdates() {
        int duration = localPlayer.getDuration(); // 获取音频总时长
        binding.seekBar.setMax(duration); // 设置进度条最大值为音频时长
        // A new Handler is made on each start. Callers remove the old runnable before starting
        // again, so only one update loop runs.
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (localPlayer.isPlaying()) {
                    binding.seekBar.setProgress(localPlayer.getCurrentPosition());
                }
                // The task reposts itself even while paused, but it moves the bar only while
                // playing. At 20 ms that is about 50 updates a second.
                progressHandler.postDelayed(this, 20); // 每20毫秒更新一次进度
            }
        };
        progressHandler.post(progressRunnable);
    }

    /**
     * Pull-to-refresh is off. Load-more only raises pageNum and requests that page, and onSuccess
     * appends the records or undoes the increment on failure.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNum++;
                loadTimbres();
            }
        });
    }

    /**
     * Pauses whichever of the two players is playing and resets its icon. Both players must
     * already exist, which initData ensures.
     */
    private void stopMediaPlayer() {
        if (localPlayer.isPlaying()) {
            localPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable); // 停止计时器
        }
        if (timbrePlayer.isPlaying()) {
            timbrePlayer.pause();
            timbreAdapter.setPlayer(false);
        }
    }

    /**
     * The extras "type" and "local_file" set here are the keys that initData reads.
     */
    public static void newInstance(Context context, int type, String localFilePath) {
        Intent intent = new Intent(context, AudioSTSActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("local_file", localFilePath);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.tvLanguage.setOnClickListener(v -> onLanguageClick(v));
        labelAdapter = new ScreenAdapter(this, labels);
        labelAdapter.setSelectVoiceScreenItemListener(this);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerScreen.setAdapter(labelAdapter);
        timbreAdapter = new TimbreLibraryAdapter2(this, timbres);
        timbreAdapter.setSelectTimbreItemListener(this);
        // Five columns, so the 25 cells per page (24 records plus the placeholder) fill five full
        // rows.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerVoice.setAdapter(timbreAdapter);
        binding.seekBar.setProgressDrawable(getDrawable(R.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user seeks. Progress set by the update runnable comes with
                // fromUser false, so it does not seek back into the player, though the time label
                // still updates.
                if (fromUser) {
                    localPlayer.seekTo(progress);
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
        binding.imgPlayer.setOnClickListener(v -> onPlayClick(v));
        binding.imgDownload.setOnClickListener(v -> onDownloadClick3(v));
        binding.tvGenerate.setOnClickListener(v -> onGenerateClick(v));
        initRefreshLayout();
    }

    @Override
    public AudioStsBinding createBinding() {
        return AudioStsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Reads the extras written by newInstance. A missing "type" falls back to 1, which hides
        // the download button.
        sourceType = intent.getIntExtra("type", 1);
        localFilePath = intent.getStringExtra("local_file");
        binding.imgDownload.setVisibility(sourceType == 2 ? View.VISIBLE : View.GONE);
        // The player and its listeners must exist before setMediaPlayerData gives it the file.
        initLocalPlayer();
        AppUtils.setMediaPlayerData(localPlayer, localFilePath);
        saveLocally = true;
        // timbrePlayer is created before loadData because the list handlers in onSuccess load the
        // first timbre's sample into it.
        initTimbrePlayer();
        loadData();
    }

    @Override
    public String getPageName() {
        return "AudioSTSActivity";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop. Because the subscriber is sticky, an
        // EventCode posted before registering is still delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(@NonNull EventCode obj) {
        // A message of 2 closes this screen. The log text ties this to a successful login, after
        // which this screen's visitor timbre list no longer applies.
        if (obj.message == 2) {//登录成功
            Logger.log("登录成功-使用非游客音色列表");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 713. The list then reloads from page 1 and a sticky EventCode(1) is
        // posted, the same event sent after a delete.
        if (requestCode == 713 && resultCode == 713) {
            pageNum = 1;
            loadTimbres();
            EventBus.getDefault().postSticky(new EventCode(1));
        }
    }

    @Override
    public void onSuccess(String api, Object obj) {
        super.onSuccess(api, obj);
        // Each case casts obj to that endpoint's entity. Most cases return without changes when
        // the code is not 0.
        switch (api) {
            case "/api/v1/timbre/label/queryAll":
                TimbreLabelQueryAllEntity labelQueryAllEntity = (TimbreLabelQueryAllEntity) obj;
                if (labelQueryAllEntity.getCode() != 0) return;
                labels.clear();
                // A synthetic first label with id 0, marked selected. Choosing it later clears
                // labelIds, which removes the filter.
                labels.add(new TimbreLabelQueryAllEntity.Data(0, getString(R.string.screen_name1), true));
                labels.addAll(labelQueryAllEntity.getData());
                labelAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/private/timbre/libaray/delete":
                BaseEntity timbreDeleteEntity = (BaseEntity) obj;
                // The head is removed before the code check, so an error reply still uses up its
                // queue entry. With an empty queue, the value last set by onDeleteTimbre stays.
                if (!pendingDeletes.isEmpty()) pendingDeleteTimbre = pendingDeletes.remove(0);
                if (timbreDeleteEntity.getCode() != 0) return;
                if (pendingDeleteTimbre == null) return;
                timbres.remove(pendingDeleteTimbre);
                timbreAdapter.notifyDataSetChanged();
                EventBus.getDefault().postSticky(new EventCode(1));
                ToastUtils.showToast(getString(R.string.clone_timbre_tips12));
                // Clears the selection if the deleted timbre was selected, so generating asks for
                // a new pick instead of using a removed timbre.
                if (pendingDeleteTimbre.equals(selectedTimbre)) selectedTimbre = null;
                break;
            case "/api/v1/timbre/libaray/mixedPageList":
                // Called before the code check so the load-more spinner stops even on an error
                // reply.
                binding.refreshLayout.finishLoadMore();
                TimbreLibraryMixedPageListEntity timbreMixPageListEntity = (TimbreLibraryMixedPageListEntity) obj;
                if (timbreMixPageListEntity.getCode() != 0) {
                    // Undoes the load-more increment so the next pull asks for the same page
                    // again. Page 1 is never lowered.
                    if (pageNum > 1) pageNum--;
                    return;
                }
                TimbreLibraryMixedPageListEntity.Data data = timbreMixPageListEntity.getData();
                // Page 1 replaces the whole list and puts the clone placeholder back at index 0.
                // Later pages only append.
                if (data.getCurrent() == 1) {
                    timbres.clear();
                    Records clone = new Records();
                    clone.setCommon(-1);
                    timbres.add(clone);
                }
                // With 4 pages, reaching page 2 leaves load-more on, while page 4 turns it off and
                // keeps pageNum at 4.
                if (pageNum >= data.getPages()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    pageNum = data.getPages();
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                timbres.addAll(timbreMixPageListEntity.getData().getRecords());
                timbreAdapter.notifyDataSetChanged();
                // Auto-selection runs only for page 1, so appending more pages keeps whatever the
                // user picked.
                if (data.getCurrent() != 1) return;
                // A size of 2 or more means at least one real timbre besides the placeholder.
                // Index 1 is selected and its sample loaded, but it is not played. With no real
                // timbre, the selection is cleared and playback stops.
                if (timbres.size() >= 2) {
                    selectedTimbre = timbres.get(1);
                    AppUtils.setMediaPlayerData(timbrePlayer, selectedTimbre.getSourceAudioUrl());
                    timbreAdapter.firstSelect();
                    timbreAdapter.setPlayer(false);
                } else {
                    selectedTimbre = null;
                    stopMediaPlayer();
                }
                break;
            // The visitor list is unpaged. Five fields of each entry are copied into a Records, so
            // the adapter and the selection logic handle both lists the same way.
            case "/visitor/homeTimbres":
                VisitorHomeTimbresEntity visitorHomeTimbresEntity = (VisitorHomeTimbresEntity) obj;
                if (visitorHomeTimbresEntity.getCode() != 0) return;
                timbres.clear();
                Records cs = new Records();
                cs.setCommon(-1);
                timbres.add(cs);
                for (VisitorHomeTimbresEntity.Data d : visitorHomeTimbresEntity.getData()) {
                    Records records = new Records();
                    records.setTimbreId(d.getTimbreId());
                    records.setTimbreName(d.getTimbreName());
                    records.setTimbreEnglishName(d.getTimbreEnglishName());
                    records.setAvatarUrl(d.getAvatarUrl());
                    records.setSourceAudioUrl(d.getSourceAudioUrl());
                    timbres.add(records);
                }
                timbreAdapter.notifyDataSetChanged();
                if (timbres.size() >= 2) {
                    selectedTimbre = timbres.get(1);
                    AppUtils.setMediaPlayerData(timbrePlayer, selectedTimbre.getSourceAudioUrl());
                    timbreAdapter.firstSelect();
                    timbreAdapter.setPlayer(false);
                } else {
                    selectedTimbre = null;
                    stopMediaPlayer();
                }
                break;
            case "/api/v1/video/translate/syncSTS":
            case "/visitor/speechToSpeech":
                // Both the signed-in and the visitor endpoints return this entity. On error,
                // loading is dismissed and the message shown, and codes 10077 and 10078 also open
                // the login screen.
                TranslateSyncSTSEntity syncSTSEntity = (TranslateSyncSTSEntity) obj;
                if (syncSTSEntity.getCode() != 0) {
                    dismissLoading();
                    ToastUtils.showErrorMsg(this, syncSTSEntity.getCode(), syncSTSEntity.getMessage());
                    if (syncSTSEntity.getCode() == 10077 || syncSTSEntity.getCode() == 10078) {
                        AppUtils.goLoginActivity(this);
                    }
                    return;
                }
                // The success path does not dismiss loading here. That happens in localPlayer's
                // onPrepared listener once the converted audio is ready.
                if (syncSTSEntity.getData() != null) {
                    TranslateSyncSTSEntity.Data stsData = syncSTSEntity.getData();
                    binding.layoutSubtitle.setVisibility(View.VISIBLE);
                    binding.imgDownload.setVisibility(View.VISIBLE);
                    // The avatar comes from selectedTimbre at reply time, so it reflects the
                    // current selection, not a copy saved when the request was sent.
                    ImageLoader.getInstance().setImageCustomRoundedCorners(this, selectedTimbre.getAvatarUrl(), 8, binding.imgHeader);
                    binding.tvTargetText.setText(stsData.getTargetText());
                    targetAudioUrl = stsData.getTargetAudioUrl();
                    // Turning this off makes the download button fetch targetAudioUrl, which was
                    // set just above.
                    saveLocally = false;
                    // The play button and seek bar now control the converted audio instead of the
                    // source file.
                    AppUtils.setMediaPlayerData(localPlayer, stsData.getTargetAudioUrl());
                }
                break;
        }
    }

    /**
     * 加载筛选项
     **/
    private void loadLabels() {
        Map<String, Object> params = new HashMap<>();
        // Each request binds a new ApiRouter to the presenter before sending.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryAll", params);
    }

    /**
     * 加载游客端音色
     **/
    public final void loadHomeTimbres() {
        Map<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/visitor/homeTimbres", params);
    }

    /**
     * 加载非游客音色-列表
     **/
    private void loadTimbres() {
        // Sends the current pageNum and, only when a label is chosen, its id under timbreLabelIds.
        userId = AppUtils.getUserId(this);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Every page asks for 24 records, so page offsets line up. On page 1 the clone
        // placeholder takes one more cell, which fills 25 cells of the 5-column grid: 5 full rows.
        params.put("pageSize", pageSize - 1);//首页24个+克隆音色
        params.put("userId", userId);
        if (!labelIds.isEmpty()) params.put("timbreLabelIds", labelIds);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/mixedPageList", params);
    }

    /**
     * 删除音色
     **/
    private void deleteTimbre(int timbreId) {
        // The matching reply is paired with its Records through the pendingDeletes queue, not
        // through this id.
        userId = AppUtils.getUserId(this);
        Map<String, Object> params = new HashMap<>();
        params.put("timbreId", timbreId);
        params.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/delete", params);
    }

    /// 处理事件
    private void onBackClick(View view) {
        finish();
    }

    private void onLanguageClick(View view) {
        DialogManager.getInstance().dialogLanguageSelect(this, "", false, selectedLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    /**
     * Either leaves delete mode or starts a conversion. Before converting, it checks the timbre,
     * then the language, then the network, showing a toast and stopping at the first that fails.
     */
    private void onGenerateClick(View view) {
        if (generating) {
            generating = false;
            timbreAdapter.setDeleteBtn(false);
            binding.tvGenerate.setText("GO");
        } else {
            if (selectedTimbre == null) {
                ToastUtils.showToast(getString(R.string.tips_please_voice));
                return;
            }
            if (selectedLanguage == null) {
                ToastUtils.showToast(getString(R.string.tips_please_language));
                return;
            }
            if (NetworkUtils.getNetWorkState(this) == -1) {
                ToastUtils.showToast(getString(R.string.tips_no_network));
                return;
            }
            // Both players are stopped before the loading dialog so no audio plays during the
            // request.
            stopMediaPlayer();
            showLoading();
            // When isLoggedOut is true, the file is sent inline as Base64 to the visitor endpoint.
            // Otherwise it is uploaded to COS first, and requestTranslate sends the resulting URL.
            if (AppUtils.isLoggedOut(getApplicationContext())) requestSpeechToSpeech(AppUtils.fileToBase64(localFilePath));
            else uploadLocalFile(localFilePath);
        }
    }

    private void onPlayClick(View view) {
        // Toggles localPlayer. Starting pauses any timbre preview first, so only one player is
        // audible.
        if (localPlayer.isPlaying()) {
            localPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable); // 停止计时器
        } else {
            if (timbrePlayer.isPlaying()) timbrePlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_pause));
            localPlayer.start();
            startProgressUpdates();
        }
        // Runs in both branches, so the adapter's preview icon always shows as not playing.
        timbreAdapter.setPlayer(false);
    }

    /**
     * Checks the network, then saveLocally. On API 33 (TIRAMISU) and above it requests
     * READ_MEDIA_AUDIO, otherwise WRITE_EXTERNAL_STORAGE. In both cases, granting the permission
     * calls startDownload.
     */
    private void onDownloadClick3(View view) {
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        if (saveLocally) {
            ToastUtils.showToast(getString(R.string.tips_save_locally) + localFilePath);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, deniedList) -> explainAudioPermission(scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> forwardAudioPermissionSettings(scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onAudioPermissionResult(allGranted, grantedList, deniedList));
        } else {
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> explainStoragePermission(scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> forwardStoragePermissionSettings(scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(allGranted, grantedList, deniedList));
        }
    }

    /**
     * The audio and storage variants of these three callbacks use the same strings and act the
     * same. Only the permission they are tied to differs.
     */
    public final void explainAudioPermission(com.permissionx.guolindev.request.ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onAudioPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void forwardAudioPermissionSettings(com.permissionx.guolindev.request.ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void explainStoragePermission(com.permissionx.guolindev.request.ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onStoragePermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            startDownload();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void forwardStoragePermissionSettings(com.permissionx.guolindev.request.ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    private void startDownload() {
        // targetAudioUrl is set together with saveLocally being turned off, and the saveLocally
        // check in onDownloadClick3 stops this from running before a conversion has succeeded.
        DownLoadService.startAction(this, targetAudioUrl);
    }

    private void initLocalPlayer() {
        localPlayer = new MediaPlayer();
        // Runs for both the source file and the converted audio. It dismisses loading, fills both
        // time labels and resets the bar to 0.
        localPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                dismissLoading();
                int localFileDuration = localPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(localFileDuration));
                int currentT = localPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(currentT));
                binding.seekBar.setProgress(0);
            }
        });
        localPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
                // progressHandler stays null until playback has started once, so the completion
                // path checks for it.
                if (progressHandler != null) {
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }
        });
    }

    private void initTimbrePlayer() {
        timbrePlayer = new MediaPlayer();
        // The prepared listener does nothing, so a loaded sample plays only when the same timbre
        // is tapped a second time.
        timbrePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
        // Resets the adapter's preview icon when a timbre sample ends.
        timbrePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                timbreAdapter.setPlayer(false);
            }
        });
    }

    public final void loadData() {
        // When isLoggedOut is true, the visitor list is loaded, label filters are hidden and paging
        // is off. Otherwise page 1 of the label-filtered list is loaded, with paging on.
        if (AppUtils.isLoggedOut(getApplicationContext())) {//游客音色
            loadHomeTimbres();
            binding.recyclerScreen.setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {//非游客音色
            pageNum = 1;
            loadLabels();
            loadTimbres();
            binding.recyclerScreen.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    /// 当前选择项
    @Override
    public void onSelectTimbreScreen(Data data) {
        // Any label change reloads from page 1. Id 0 (the synthetic entry) sends no label filter.
        pageNum = 1;
        labelIds.clear();
        if (data.getLabelId() != 0) labelIds.add(data.getLabelId());
        loadTimbres();
    }

    @Override
    public void onSelectTimbre(Records records, int position) {
        // Selecting any cell first pauses localPlayer and stops its progress loop.
        if (localPlayer.isPlaying()) {
            localPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        }
        // Position 0 is the clone placeholder. It clears the selection and opens login for a
        // visitor, or the clone screen for a signed-in user.
        if (position == 0) {//克隆音色
            selectedTimbre = null;
            stopMediaPlayer();
            if (AppUtils.isLoggedOut(getApplicationContext())) AppUtils.goLoginActivity(this);
            else CloneTimbreActivity.newInstance(this);
            return;
        }
        // Tapping the selected timbre again toggles its preview. Tapping another one selects it
        // and loads its sample without playing it.
        if (selectedTimbre != null && selectedTimbre.equals(records)) {
            if (timbrePlayer.isPlaying()) {
                timbrePlayer.pause();
                timbreAdapter.setPlayer(false);
            } else {
                timbrePlayer.start();
                timbreAdapter.setPlayer(true);
            }
        } else {
            selectedTimbre = records;
            AppUtils.setMediaPlayerData(timbrePlayer, selectedTimbre.getSourceAudioUrl());
            timbreAdapter.setPlayer(false);
        }
    }

    /// 长按进入删除模式
    @Override
    public void onLoneSelectTimbre() {
        // Delete mode is not offered when isLoggedOut is true.
        if (AppUtils.isLoggedOut(getApplicationContext())) return;
        stopMediaPlayer();
        generating = true;
        timbreAdapter.setDeleteBtn(true);
        binding.tvGenerate.setText("OK");
    }

    /// 删除音色
    @Override
    public void onDeleteTimbre(Records records, int position) {
        // Set at once so it has a value before the reply. The success handler then replaces it
        // with the head of pendingDeletes.
        pendingDeleteTimbre = records;
        pendingDeletes.add(records);
        deleteTimbre(records.getTimbreId());
    }

    /// 上传文件至COS
    private void uploadLocalFile(String localFilePath) {
        userId = AppUtils.getUserId(this);
        String COS_PATH = AppUtils.getUploadCosPath(userId, false);
        CosTransferHelper.getInstance().uploadSrcPath(this, localFilePath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, COS_PATH, new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String downloadUrl) {
                // Drops the query string from the returned URL, for example "a/b.mp3?x=1" becomes
                // "a/b.mp3". The stripped URL is stored in uploadedUrl, which requestTranslate
                // sends.
                uploadedUrl = downloadUrl.split("\\?")[0];
                requestTranslate();
            }

            @Override
            public void onFail() {
                // An upload failure only dismisses loading. No toast is shown and no request is
                // sent.
                dismissLoading();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /// 语音合成，游客接口
    public final void requestSpeechToSpeech(String source) {
        userId = AppUtils.getUserId(this);
        Map<String, Object> params = new HashMap<>();
        // selectedTimbre and selectedLanguage are used without null checks. onGenerateClick checks
        // both before calling this.
        params.put("timbreNumber", selectedTimbre.getTimbreId());
        params.put("audio", source);
        params.put("visitorId", userId);//用户编号
        params.put("targetLanguage", selectedLanguage.getLanguage_code());//目标语言
        presenter.bind(this, new ApiRouter());
        presenter.getData("/visitor/speechToSpeech", params);
    }

    ///翻译
    public final void requestTranslate() {
        userId = AppUtils.getUserId(this);
        Map<String, Object> params = new HashMap<>();
        params.put("timbreNumber", selectedTimbre.getTimbreId());
        params.put("url", uploadedUrl);
        params.put("userId", userId);//用户编号
        params.put("targetLanguageCode", selectedLanguage.getLanguage_code());//目标语言
        // visitor is true when the cache holds no "uid" entry.
        params.put("visitor", !CacheUtils.contains(this, "uid"));
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/video/translate/syncSTS", params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both players whenever the screen loses the foreground.
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress task is removed before the players are released, so it cannot run against a
        // released localPlayer.
        if (progressHandler != null) progressHandler.removeCallbacks(progressRunnable);
        if (localPlayer != null) localPlayer.release();
        if (timbrePlayer != null) timbrePlayer.release();
    }

    @Override
    public void onFailed(String api, Throwable t) {
        super.onFailed(api, t);
        // A failed delete removes the head of the queue, just as a reply does, so later replies
        // stay matched to the right timbres.
        if (api.equals("/api/v1/private/timbre/libaray/delete") && !pendingDeletes.isEmpty()) pendingDeletes.remove(0);
    }

    /// 选择语言后，外部处理
    @Override
    public void onSelectLanguage(LanguageEntity languageEntity) {
        selectedLanguage = languageEntity;
        // An entry with an empty code shows the choose-language prompt, but it is still stored in
        // selectedLanguage, so onGenerateClick's null check passes.
        if (languageEntity.getLanguage_code().equals("")) binding.tvLanguage.setText(getText(R.string.choose_language));
        else binding.tvLanguage.setText(languageEntity.getLanguage_type());
    }
}
