/*
 * Turns typed text into speech in a chosen voice and target language, then plays and downloads the
 * result. A grid of voices comes from one of two sources, chosen by AppUtils.isLoggedOut: a
 * visitor list, or a paged list that can be filtered by label. Every request goes through
 * presenter.getData keyed by its path, and each reply comes back to onSuccess under that same
 * path. Two MediaPlayers are shared: audioPlayer plays the generated speech and previewPlayer
 * plays a voice's sample, and stopMediaPlayer pauses both. EventBus codes 1 to 3 and the result
 * code 713 from another screen trigger reloads of the voice list.
 */
package app.audio.fragment;

import app.adapter.ScreenAdapter;
import app.adapter.TimbreLibraryAdapter2;

import app.ui.BaseFragment;

import app.ui.binding.FragmentTextSubBinding;

import app.network.DataModel;
import app.network.ApiRouter;
import app.network.EventCode;

import com.permissionx.guolindev.PermissionX;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DialogManager;
import app.util.CacheUtils;
import app.util.UserUtils;
import app.util.ToastUtils;
import app.util.ImageLoader;
import app.util.AppUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneTimbreActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;
import com.jalverex.ai.entity.TranslateSyncTTSEntity;
import com.jalverex.ai.entity.VisitorHomeTimbresEntity;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.EditTextLayoutListener;

/**
 * 声频翻译-文本转语音-视图层
 */
public class TextSubFragment extends BaseFragment<FragmentTextSubBinding, DataModel> implements DialogManager.SelectLanguageItemListener, ScreenAdapter.OnScreenSelectListener, TimbreLibraryAdapter2.OnTimbreSelectListener {

    /**
     * Label filter row backed by labelList; its selection arrives in onSelectTimbreScreen.
     */
    public ScreenAdapter screenAdapter;
    /**
     * Voice grid adapter given timbreList at construction; the list changes below are each
     * followed by notifyDataSetChanged.
     */
    public TimbreLibraryAdapter2 timbreAdapter;
    /**
     * After a successful label reply, index 0 is a locally built entry with id 0, which
     * onSelectTimbreScreen treats as "no filter".
     */
    public List<TimbreLabelQueryAllEntity.Data> labelList = new ArrayList<>();
    /**
     * After a first-page or visitor reply, index 0 is a placeholder record with common set to -1
     * and real voices start at index 1; onSelectTimbre treats position 0 on its own.
     */
    public List<TimbreLibraryMixedPageListEntity.Data.Records> timbreList = new ArrayList<>();
    public List<LanguageEntity> languageList = new ArrayList<>();
    /**
     * Voice whose sample is loaded into previewPlayer and whose timbre id is sent as timbreNumber;
     * while null, generation is refused with a toast.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records selectedRecord = null;
    /**
     * Stays null if no language matched in initData; the request builders then omit
     * targetLanguageCode.
     */
    public LanguageEntity selectedLanguage = null;
    public Dialog dialog = null;
    /**
     * Its prepared and completion listeners are onPreviewPrepared and onPreviewCompleted, so those
     * methods drive the generated-audio card, not the voice samples.
     */
    public MediaPlayer audioPlayer = null; //主播放器
    public MediaPlayer previewPlayer = null; /*预览播放器*/
    /**
     * Both stay null until startProgressUpdates first runs; onPreviewCompleted checks handler for
     * null before using it.
     */
    public Handler handler;
    public Runnable runnable;
    /**
     * Set only from a successful speech reply and handed to the download service.
     */
    public String audioUrl;//翻译后的音频链接
    /**
     * One-based page of the voice list; reset to 1 by each full reload and raised by load-more.
     */
    public int page = 1;
    /**
     * The request sends pageSize - 1, see loadTimbreList.
     */
    public int pageSize = 25;
    /**
     * Empty means no label filter; onSelectTimbreScreen puts at most one id in it.
     */
    public List<Integer> labelIds = new ArrayList<>();
    public String userId;
    /**
     * While true, the generate button only leaves delete mode instead of generating.
     */
    public boolean deleteMode = false;
    public String userUid;
    /**
     * Record whose delete request is in flight; the delete reply removes this exact record, so a
     * second delete before the first reply replaces it.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records pendingDeleteRecord = null;

    /**
     * The argument Bundle is empty; nothing is read from it in this class.
     */
    public static TextSubFragment newInstance() {
        TextSubFragment fragment = new TextSubFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (audioPlayer != null && previewPlayer != null) {
                stopMediaPlayer();
            }
        }
    }

    /**
     * Clearing focus as well as hiding the keyboard stops the edit text from reopening it; called
     * before every dialog, voice tap and clear.
     */
    public final void hideKeyboard2() {
        hideKeyboard();
        binding.editText.clearFocus();
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public FragmentTextSubBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTextSubBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. 37 typed characters give "37/500";
                // the length itself is not limited here.
                binding.tvNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));
        binding.imgEditClear.setOnClickListener(this::onClearClick); //清除
        binding.tvLanguage.setOnClickListener(this::onLanguageClick); //选择目标语言
        // labelList is still empty here; the label reply fills it later.
        screenAdapter = new ScreenAdapter(getContext(), labelList);
        screenAdapter.setSelectVoiceScreenItemListener(this);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerScreen.setAdapter(screenAdapter);
        timbreAdapter = new TimbreLibraryAdapter2(getContext(), timbreList);
        timbreAdapter.setSelectTimbreItemListener(this);
        // The grid's layout manager and adapter are set in a posted task, so they are attached
        // after the current main-thread work ends.
        binding.recyclerVoice.post(this::setupVoiceList);
        binding.tvGenerate.setOnClickListener(this::onGenerateClick); //生成语音
        initAudioPlayer();
        initPreviewPlayer();
        binding.seekBar.setProgressDrawable(getContext().getDrawable(R.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; the progress runnable also calls
                // setProgress, and seeking on those calls would fight playback.
                if (fromUser) {
                    audioPlayer.seekTo(progress);
                }
                // Progress is in milliseconds, because startProgressUpdates sets the maximum to
                // getDuration.
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.imgPlayer.setOnClickListener(this::onPlayClick); //音频播放和暂停
        binding.imgDownload.setOnClickListener(this::onDownloadClick2); //下载音频
        setupRefreshLayout();
    }

    @Override
    public void initData() {
        DialogManager.getInstance().addLanguageData(getContext(), languageList, false);
        if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
            selectLanguageByCode("zh-CN");
        } else {
            selectLanguageByCode("en");
        }
        refreshTimbres();
    }

    /**
     * Scans the whole list without stopping, so if two entries share the code the last one wins;
     * with no match, selectedLanguage and the label stay unchanged.
     */
    private void selectLanguageByCode(String code) {
        for (LanguageEntity entity : languageList) {
            if (entity.getLanguage_code().equals(code)) {
                selectedLanguage = entity;
                binding.tvLanguage.setText(entity.getLanguage_type());
            }
        }
    }

    private void initAudioPlayer() {
        // The same MediaPlayer is reused for every generated clip through
        // AppUtils.setMediaPlayerData.
        audioPlayer = new MediaPlayer();
        audioPlayer.setOnPreparedListener(this::onPreviewPrepared);
        audioPlayer.setOnCompletionListener(this::onPreviewCompleted);
    }

    private void initPreviewPlayer() {
        previewPlayer = new MediaPlayer();
        // The empty prepared listener means a loaded sample does not start by itself;
        // onSelectTimbre starts it on a second tap.
        previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the grid's play indicator once a sample ends.
                timbreAdapter.setPlayer(false);
            }
        });
    }

    /**
     * 清除
     *
     * @param view
     */
    private void onClearClick(View view) {
        hideKeyboard2();
        binding.editText.setText("");
    }

    /**
     * 选择目标语言
     *
     * @param view
     */
    private void onLanguageClick(View view) {
        hideKeyboard2();
        // The dialog's choice comes back through onSelectLanguage on this listener.
        DialogManager.getInstance().dialogLanguageSelect(getContext(), "", false, selectedLanguage);
        DialogManager.getInstance().setSelectLanguageItemListener(this);
    }

    /**
     * 下载音频
     *
     * @param view
     */
    private void onDownloadClick2(View view) {
        // A state of -1 is treated as offline and no permission is asked.
        if (NetworkUtils.getNetWorkState(getContext()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // From Android 13 (API 33) the granular READ_MEDIA_AUDIO permission is requested, on older
        // releases WRITE_EXTERNAL_STORAGE; both paths show the same texts and call downloadAudio
        // when granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13 执行操作
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, deniedList) -> {
                        explainMediaPermission(scope, deniedList);
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        forwardMediaPermissionSettings(scope, deniedList);
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        onMediaPermissionResult(allGranted, grantedList, deniedList);
                    });

        } else {//低于Android 13 执行操作
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> {
                        explainStoragePermission(scope, deniedList);
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        forwardStoragePermissionSettings(scope, deniedList);
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        onStoragePermissionResult(allGranted, grantedList, deniedList);
                    });
        }
    }

    /**
     * Download runs only when every requested permission was granted; otherwise a toast reports
     * it.
     */
    public final void onStoragePermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            downloadAudio();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void explainMediaPermission(ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void forwardMediaPermissionSettings(ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onMediaPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            downloadAudio();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void explainStoragePermission(ExplainScope scope, List deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void forwardStoragePermissionSettings(ForwardScope scope, List deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    /**
     * Passes the last generated clip's address to DownLoadService, which does the download.
     */
    private void downloadAudio() {
        DownLoadService.startAction(getContext(), audioUrl);
    }

    private void setupVoiceList() {
        // Five columns, the width that the page size in loadTimbreList is worked out against.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerVoice.setAdapter(timbreAdapter);
    }

    /**
     * 生成语音
     *
     * @param view
     */
    private void onGenerateClick(View view) {
        // In delete mode the button acts as "OK": it hides the delete buttons and restores "GO"
        // without sending text.
        if (deleteMode) {
            deleteMode = false;
            timbreAdapter.setDeleteBtn(false);
            binding.tvGenerate.setText("GO");
        } else {
            String value = binding.editText.getText().toString();
            // Empty text and a missing voice are each refused with their own toast before any
            // request.
            if (value.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_not_entered_edit));
                return;
            }
            if (selectedRecord == null) {
                ToastUtils.showToast(getString(R.string.tips_please_voice));
                return;
            }
            // Pauses the current clip and any sample so nothing keeps playing while the new audio
            // loads.
            stopMediaPlayer();
            // When isLoggedOut is true the visitor endpoint is used, otherwise syncTTS. Both
            // replies share one branch in onSuccess.
            if (AppUtils.isLoggedOut(getContext())) {
                textToSpeech(value);
            } else {
                translateText(value);
            }
        }
    }

    /**
     * 音频播放或暂停
     *
     * @param view
     */
    private void onPlayClick(View view) {
        // Toggles the generated clip; on start, a playing sample is paused first and seek-bar
        // updates begin, on pause they stop. The grid's play indicator is cleared either way.
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setBackground(getContext().getDrawable(R.mipmap.icon_media_play_circle));
            handler.removeCallbacks(runnable);
        } else {
            if (previewPlayer.isPlaying()) {
                previewPlayer.pause();
            }
            audioPlayer.start();
            binding.imgPlayer.setBackground(getContext().getDrawable(R.mipmap.icon_media_pause_circle));
            startProgressUpdates();
        }
        timbreAdapter.setPlayer(false);
    }

    /**
     * 文本转语音
     *
     * @param value
     */
    public final void textToSpeech(String value) {
        // Visitor request; the loading view shown here is dismissed in onPreviewPrepared once the
        // clip is ready, or in onSuccess on an error code.
        userId = AppUtils.getUserId(getContext());
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sourceText", value); //需要翻译的文本内容
        params.put("timbreNumber", selectedRecord.getTimbreId()); //音色标识
        params.put("visitorId", userId); //游客标识
        if (selectedLanguage != null) {
            params.put("targetLanguageCode", selectedLanguage.getLanguage_code()); //目标语言音色，选中的
        }
        // Every request in this class binds the presenter to this view with a fresh ApiRouter just
        // before sending.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/visitor/textToSpeech", params);
    }

    /**
     * 文本转语音
     *
     * @param value
     */
    public final void translateText(String value) {
        // Request path when isLoggedOut is false; loading follows the same rules as textToSpeech.
        userId = AppUtils.getUserId(getContext());
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Sent as true when the cache has no "uid" entry.
        params.put("visitor", !CacheUtils.contains(getContext(), "uid")); //是否游客
        params.put("text", value); //需要翻译的文本内容
        params.put("timbreNumber", selectedRecord.getTimbreId()); //音色标识
        params.put("userId", userId); //用户ID
        // Always sent as "en", whatever target language is chosen.
        params.put("webLanguage", "en");
        if (selectedLanguage != null) {
            params.put("targetLanguageCode", selectedLanguage.getLanguage_code()); //目标语言音色，选中的
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/video/translate/syncTTS", params);
    }

    /**
     * 删除音色
     *
     * @param timbreId
     */
    private void deleteTimbre(int timbreId) {
        // The reply is handled in the delete case of onSuccess, which uses pendingDeleteRecord.
        userId = AppUtils.getUserId(getContext());
        HashMap<String, Object> params = new HashMap<>();
        params.put("timbreId", timbreId); //音色ID
        params.put("userId", userId); //用户ID
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/delete", params);
    }

    /**
     * Takes no parameters; the reply rebuilds labelList with the id-0 entry first.
     */
    private void loadLabels() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryAll", params);
    }

    private void loadTimbreList() {
        // Requests the current page with the optional label filter; the reply either rebuilds or
        // appends to timbreList depending on which page it reports.
        userId = AppUtils.getUserId(getContext());
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Every page asks for one fewer item, so page offsets stay aligned; index 0 of timbreList
        // is a local placeholder. With pageSize 25, page 1 requests 24, so the placeholder plus
        // the records fill 25 cells: five rows of the five-column grid.
        params.put("pageSize", pageSize - 1);
        params.put("userId", userId);
        // The label key is left out entirely when no filter is chosen.
        if (!labelIds.isEmpty()) {
            params.put("timbreLabelIds", labelIds);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/mixedPageList", params);
    }

    private void refreshTimbres() {
        // When isLoggedOut is true, the visitor voice list is loaded, the label row is hidden and
        // load-more is turned off; otherwise paging resets to page 1, labels and the first page
        // are loaded, and the row and load-more are turned on.
        if (AppUtils.isLoggedOut(getContext())) {
            loadHomeTimbres();
            binding.recyclerScreen.setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            page = 1;
            loadLabels();
            loadTimbreList();
            binding.recyclerScreen.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    private void loadHomeTimbres() {
        // No parameters; the reply replaces the whole grid.
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/visitor/homeTimbres", params);
    }

    /**
     * Runs when a generated clip has been prepared: shows the player card with the selected
     * voice's avatar, clears the loading view, and sets both time labels and the seek bar back to
     * the start.
     */
    public final void onPreviewPrepared(MediaPlayer mp) {
        /*音频准备完成*/
        ImageLoader.getInstance().setImageCircle(getContext(), selectedRecord.getAvatarUrl(), binding.imgAudioHead);
        binding.layoutAudio.setVisibility(View.VISIBLE);
        dismissLoading();

        // Despite the names, both values are milliseconds from MediaPlayer.
        int totalTimeInSeconds = audioPlayer.getDuration();
        binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalTimeInSeconds));

        int currentTimeInSeconds = audioPlayer.getCurrentPosition();
        binding.tvNowTime.setText(AppUtils.audioTimeConversion(currentTimeInSeconds));

        binding.seekBar.setProgress(0);
    }

    /**
     * Runs when the generated clip ends: restores the play icon and stops the progress updates.
     */
    public final void onPreviewCompleted(MediaPlayer mp) {
        binding.imgPlayer.setBackground(getContext().getDrawable(R.mipmap.icon_media_play_circle));
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void startProgressUpdates() {
        // The seek bar's maximum becomes the clip length in milliseconds, e.g. a 90 s clip gives
        // 90000.
        int audioDuration = audioPlayer.getDuration();
        binding.seekBar.setMax(audioDuration);
        // A new Handler and Runnable replace the old ones on each call, so later removeCallbacks
        // calls target only the newest runnable.
        handler = new Handler(Looper.getMainLooper());
        runnable = new Runnable() {
            // Reschedules itself every 20 ms, about 50 times a second, even while paused; only
            // removeCallbacks ends the loop.
            public void run() {
                if (audioPlayer.isPlaying()) {
                    binding.seekBar.setProgress(audioPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 20);
            }
        };
        handler.post(runnable);
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh is off; only the load-more footer is used, and it asks for the next
        // page.
        ClassicsFooter footer = new ClassicsFooter(getContext());
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page += 1;
                loadTimbreList();
            }
        });
    }

    @Override
    public void onSuccess(String message, Object object) {
        super.onSuccess(message, object);
        switch (message) {
            case "/visitor/homeTimbres":
                VisitorHomeTimbresEntity entity0 = (VisitorHomeTimbresEntity) object;
                if (entity0.getCode() != 0) {
                    return;
                }
                // Rebuilds the grid as the placeholder plus each visitor voice copied into a
                // Records object with id, both names, avatar and sample address.
                timbreList.clear();
                TimbreLibraryMixedPageListEntity.Data.Records common = new TimbreLibraryMixedPageListEntity.Data.Records();
                common.setCommon(-1);
                timbreList.add(common);
                for (VisitorHomeTimbresEntity.Data data : entity0.getData()) {
                    TimbreLibraryMixedPageListEntity.Data.Records records = new TimbreLibraryMixedPageListEntity.Data.Records();
                    records.setTimbreId(data.getTimbreId());
                    records.setTimbreName(data.getTimbreName());
                    records.setTimbreEnglishName(data.getTimbreEnglishName());
                    records.setAvatarUrl(data.getAvatarUrl());
                    records.setSourceAudioUrl(data.getSourceAudioUrl());
                    timbreList.add(records);
                }
                timbreAdapter.notifyDataSetChanged();
                // A size of at least 2 means there is at least one real voice: the first one is
                // selected, its sample is loaded into previewPlayer, and the adapter marks it.
                // With none, the selection is cleared and playback is paused.
                if (timbreList.size() >= 2) {
                    selectedRecord = timbreList.get(1);
                    AppUtils.setMediaPlayerData(previewPlayer, selectedRecord.getSourceAudioUrl());
                    timbreAdapter.firstSelect();
                    timbreAdapter.setPlayer(false);
                } else {
                    selectedRecord = null;
                    stopMediaPlayer();
                }
                break;
            case "/api/v1/timbre/label/queryAll":
                TimbreLabelQueryAllEntity entity1 = (TimbreLabelQueryAllEntity) object;
                if (entity1.getCode() != 0) return;
                labelList.clear();
                // The locally built id-0 entry always comes before the server's labels.
                labelList.add(new TimbreLabelQueryAllEntity.Data(0, getString(R.string.screen_name1), true));
                labelList.addAll(entity1.getData());
                screenAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/timbre/libaray/mixedPageList":
                // The footer is released before the code check, so it stops spinning even on an
                // error reply.
                binding.refreshLayout.finishLoadMore();
                TimbreLibraryMixedPageListEntity entity2 = (TimbreLibraryMixedPageListEntity) object;
                if (entity2.getCode() != 0) return;
                TimbreLibraryMixedPageListEntity.Data data0 = entity2.getData();
                // A reply for page 1 starts the grid over with a new placeholder; later pages are
                // appended behind what is already shown.
                if (data0.getCurrent() == 1) {
                    timbreList.clear();
                    TimbreLibraryMixedPageListEntity.Data.Records common2 = new TimbreLibraryMixedPageListEntity.Data.Records();
                    common2.setCommon(-1);
                    timbreList.add(common2);
                }
                // When the requested page reaches the reported page count, load-more is turned off
                // and page is clamped to that count, e.g. 3 pages reported with page 4 requested
                // leaves page at 3.
                if (page >= data0.getPages()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    page = data0.getPages();
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                List<TimbreLibraryMixedPageListEntity.Data.Records> records0 = entity2.getData().getRecords();
                timbreList.addAll(records0);
                timbreAdapter.notifyDataSetChanged();
                // Only a first-page reply picks the first real voice; later pages keep the user's
                // selection.
                switch (data0.getCurrent()) {
                    case 1:
                        if (timbreList.size() >= 2) {
                            selectedRecord = timbreList.get(1);
                            AppUtils.setMediaPlayerData(previewPlayer, selectedRecord.getSourceAudioUrl());
                            timbreAdapter.firstSelect();
                            timbreAdapter.setPlayer(false);
                        } else {
                            selectedRecord = null;
                            stopMediaPlayer();
                        }
                        break;
                }
                break;
            // Both speech paths return the same entity, so they share one branch.
            case "/api/v1/video/translate/syncTTS":
            case "/visitor/textToSpeech":
                TranslateSyncTTSEntity entity3 = (TranslateSyncTTSEntity) object;
                // On an error code, loading is cleared and the server message shown; codes 10077
                // and 10078 also open the login screen.
                if (entity3.getCode() != 0) {
                    dismissLoading();
                    ToastUtils.showErrorMsg(getContext(), entity3.getCode(), entity3.getMessage());
                    if (entity3.getCode() == 10077 || entity3.getCode() == 10078) {
                        AppUtils.goLoginActivity(getActivity());
                    }
                    return;
                }
                if (entity3.getData() != null) {
                    audioUrl = entity3.getData().getTargetAudioUrl(); //翻译后的音频链接
                    // Loads the clip into audioPlayer, whose prepared listener reveals the player
                    // card; the app bar is expanded and the page scrolled to the top.
                    AppUtils.setMediaPlayerData(audioPlayer, audioUrl);
                    binding.appBar.setExpanded(true);
                    binding.nestedScrollView.scrollTo(0, 0);
                }
                break;
            case "/api/v1/private/timbre/libaray/delete":
                BaseEntity entity4 = (BaseEntity) object;
                if (entity4.getCode() != 0) return;
                if (pendingDeleteRecord == null) return;
                // Removes the first element equal to the pending record, then posts EventCode(1);
                // while registered, this fragment's own subscriber reloads page 1 on that event.
                timbreList.remove(pendingDeleteRecord);
                timbreAdapter.notifyDataSetChanged();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCode(1));
                ToastUtils.showToast(getString(R.string.clone_timbre_tips12));
                // A deleted voice can no longer stay selected, so generation then asks for a new
                // choice.
                if (pendingDeleteRecord.equals(selectedRecord)) {
                    selectedRecord = null;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 713 && resultCode == 713) {
            page = 1;
            loadTimbreList();
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventCode(1));
        }
    }

    @Override
    public void onSelectTimbreScreen(TimbreLabelQueryAllEntity.Data value) {
        page = 1;
        labelIds.clear();
        if (value.getLabelId() != 0) {
            labelIds.add(value.getLabelId());
        }
        loadTimbreList();
    }

    @Override
    public void onSelectTimbre(TimbreLibraryMixedPageListEntity.Data.Records record, int position) {
        hideKeyboard2();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setBackground(getContext().getDrawable(R.mipmap.icon_media_play_circle));
            handler.removeCallbacks(runnable);
        }
        // Position 0 is the placeholder, not a voice. The selection is dropped and playback stops;
        // when isLoggedOut is true, the login screen opens instead of the clone screen.
        if (position == 0) {
            selectedRecord = null;
            stopMediaPlayer();
            userUid = UserUtils.getUserUID(getContext());
            if (AppUtils.isLoggedOut(getContext())) {
                AppUtils.goLoginActivity(getActivity());
                return;
            }
            CloneTimbreActivity.newInstance(this);
        } else {
            // A second tap on the selected voice toggles its sample and the adapter's play
            // indicator; a tap on another voice selects it and loads its sample without playing
            // it.
            if (selectedRecord != null && selectedRecord.equals(record)) {
                if (previewPlayer.isPlaying()) {
                    previewPlayer.pause();
                    timbreAdapter.setPlayer(false);
                } else {
                    previewPlayer.start();
                    timbreAdapter.setPlayer(true);
                }
            } else {
                selectedRecord = record;
                AppUtils.setMediaPlayerData(previewPlayer, record.getSourceAudioUrl());
                timbreAdapter.setPlayer(false);
            }
        }
    }

    @Override
    public void onSelectLanguage(LanguageEntity language) {
        selectedLanguage = language;
        if (language.getLanguage_code().equals("")) {
            binding.tvLanguage.setText(getText(R.string.choose_language));
        } else {
            binding.tvLanguage.setText(language.getLanguage_type());
        }
    }

    @Override
    public void onLoneSelectTimbre() {
        // Delete mode is entered only when isLoggedOut is false. The button shows "OK" until it is
        // tapped to leave the mode.
        if (AppUtils.isLoggedOut(getContext())) {
            return;
        }
        stopMediaPlayer();
        deleteMode = true;
        timbreAdapter.setDeleteBtn(true);
        binding.tvGenerate.setText("OK");
    }

    @Override
    public void onDeleteTimbre(TimbreLibraryMixedPageListEntity.Data.Records record, int position) {
        pendingDeleteRecord = record;
        deleteTimbre(record.getTimbreId());
    }

    @Override
    public String getPageName() {
        return "TextSubFragment";
    }

    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // When isLoggedOut is false on start, the host activity is closed.
        if (!AppUtils.isLoggedOut(getActivity())) {
            getActivity().finish();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(@NonNull EventCode event) {
        Logger.log("11111111111");
        //更新语音列表
        if (event.message == 1) { //刷新个人克隆列表、未登录状态删除一个语音
            page = 1;
            loadTimbreList();
        } else if (event.message == 2) { //登录成功之后、使用非游客列表数据
            Logger.log("登录成功-使用非游客音色列表");
            refreshTimbres();
        } else if (event.message == 3) { //退出成功之后、使用游客列表数据
            Logger.log("退出-使用游客音色列表");
            refreshTimbres();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses both the generated clip and any sample.
        super.onPause();
        stopMediaPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears sticky events from the whole default bus, not only this fragment's, so a sticky
        // EventCode is not replayed on the next onStart.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    /**
     * Pauses rather than stops, so positions are kept and onPlayClick resumes from the same spot;
     * both players must be non-null. The icon and the grid indicator are reset only for a player
     * that was playing.
     */
    public void stopMediaPlayer() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setBackground(getContext().getDrawable(R.mipmap.icon_media_play_circle));
            handler.removeCallbacks(runnable);
        }
        if (previewPlayer.isPlaying()) {
            previewPlayer.pause();
            timbreAdapter.setPlayer(false);
        }
    }
}
