/*
 * Lets the user pick a photo and either type text read by a voice chosen from a paged,
 * label-filtered voice library, or pick an audio file, and then submits a talking-photo video task
 * to the server. A picked photo is uploaded to the storage bucket, then checked by the server, and
 * it is shown only if the check passes. A picked audio file is checked by extension and, if longer
 * than 60 seconds, cut to its first minute before it is loaded into the local player. Every server
 * request goes through the presenter, and each reply arrives in onSuccess, keyed by the request
 * path. The fields imageUrl, audioPath, audioUrl, selectedRecord and timbreRecords carry the state
 * between these callbacks. A sticky EventCode with message 1 makes the voice list reload from page
 * 1.
 */
package app.talsalia;

import app.adapter.ScreenAdapter;
import app.adapter.TimbreLibraryAdapter2;

import app.ui.BaseFragment;

import app.ui.binding.FragmentAiTalkingPhotoBinding;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.network.EventCode;

import com.permissionx.guolindev.PermissionX;

import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserUtils;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.activity.timbre.CloneTimbreActivity;
import com.jalverex.ai.entity.AvatarVideoImageCheckEntity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LipSyncSubmitEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.widget.EditTextLayoutListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Acts as the listener for both adapters, so label taps, voice taps, long presses and delete taps
 * all come back into this fragment.
 */
public class AiTalkingPhotoFragment extends BaseFragment<FragmentAiTalkingPhotoBinding, DataModel> implements ScreenAdapter.OnScreenSelectListener, TimbreLibraryAdapter2.OnTimbreSelectListener {

    /**
     * Sent as the "type" field of the submit request, so these values must match what the server
     * expects.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    /**
     * Decides which input area is visible, which checks onGenerateClick runs, and which fields
     * submitVideo sends.
     */
    public int mediaType = TYPE_TEXT;
    /**
     * Read again from AppUtils before each request that sends it, so it follows the current login.
     */
    public String userId;
    public String userUid;
    /**
     * audioPath is the local path of the chosen audio, or of its trimmed copy, and an empty string
     * means no audio is chosen. audioUrl is set only after the upload succeeds, with any query
     * string removed.
     */
    public String audioPath = "", audioUrl = "";
    /**
     * pageNum starts at 1. Every page requests pageSize minus one records; on page 1 this leaves
     * room for the clone entry.
     */
    public int pageNum = 1, pageSize = 25;
    /**
     * Holds at most one id, because onSelectTimbreScreen clears the list before adding one. When
     * it is empty, no label filter is sent.
     */
    public List<Integer> labelIds = new ArrayList<>();
    public ScreenAdapter screenAdapter;
    public TimbreLibraryAdapter2 timbreAdapter;
    /**
     * While true, the generate button reads "OK", and pressing it leaves delete mode instead of
     * generating.
     */
    public boolean deleteMode = false;
    /**
     * Kept so that the delete reply knows which row to remove from timbreRecords.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records recordToDelete = null;
    /**
     * The same list object is shared with timbreAdapter. Index 0 is a placeholder clone entry with
     * common set to -1, added when page 1 arrives, so real voices start at index 1.
     */
    public List<TimbreLibraryMixedPageListEntity.Data.Records> timbreRecords = new ArrayList<>();
    /**
     * The same list object is shared with screenAdapter. Index 0 is the "all" entry, whose label
     * id is 0.
     */
    public List<TimbreLabelQueryAllEntity.Data> labelList = new ArrayList<>();
    /**
     * The voice used in text mode, and also the record whose sample is loaded into previewPlayer.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records selectedRecord = null;
    public MediaPlayer previewPlayer = null; // 用于试听选中的音色
    public MediaPlayer audioPlayer = null; // 用于播放选择的音频文件
    /**
     * Both handler and progressRunnable are created by startProgressTicker on the first play, and
     * they stay null before that. This is why several places check handler for null.
     */
    public Runnable progressRunnable;
    public Handler handler;
    /**
     * imageUrl is set only after the upload succeeds, and it is cleared again if the image check
     * fails. Generating requires it to be non-empty.
     */
    public String inputText = "", imageUrl = "";

    /**
     * 获取实例
     */
    public static AiTalkingPhotoFragment newInstance() {
        // The arguments bundle is empty. It is set only so the fragment can be rebuilt through the
        // normal arguments path.
        AiTalkingPhotoFragment instance = new AiTalkingPhotoFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initData() {
        // The two requests run independently. Their replies may arrive in either order, and each
        // one fills its own list in onSuccess.
        loadLabels();
        loadTimbres();
    }

    @Override
    public void initView() {
        binding.tvTypeText.setOnClickListener(this::onTypeTextClick);
        binding.tvTypeAudio.setOnClickListener(this::onTypeAudioClick);
        binding.layoutUploadPhoto.setOnClickListener(this::onUploadPhotoClick);
        setupEditText();
        setupVoiceLists();
        setupPreviewPlayer();
        setupAudioViews();
        setupPlayers();
        binding.tvGenerate.setOnClickListener(this::onGenerateClick);
        setupRefreshLayout();
    }

    @Override
    public String getPageName() {
        return "AiTalkingPhotoFragment";
    }

    @Override
    public FragmentAiTalkingPhotoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAiTalkingPhotoBinding.inflate(inflater, container, false);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Removes every sticky event in the default bus, not only EventCode, and then unregisters.
        super.onStop();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (handler != null) handler.removeCallbacks(progressRunnable);
        if (audioPlayer != null) audioPlayer.release();
        if (previewPlayer != null) previewPlayer.release();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventCode event) {
        if (event.message == 1) {
            pageNum = 1;
            loadTimbres();
        }
    }

    /**
     * The prepared callback does nothing, so loading a sample never starts it. Playback starts
     * only through the second tap on the same voice in onSelectTimbre. On completion, the
     * adapter's play icon is reset.
     */
    private void setupPreviewPlayer() {
        previewPlayer = new MediaPlayer();
        previewPlayer.setOnPreparedListener(AiTalkingPhotoFragment::onPreviewPrepared);
        previewPlayer.setOnCompletionListener(this::onPreviewCompletion);
    }

    /**
     * The adapters hold the very list objects kept in the fields. Later calls to clear or addAll,
     * followed by notifyDataSetChanged, update the grids, so these fields must never be
     * reassigned. The 5-column grid matches the page-size arithmetic in loadTimbres.
     */
    public final void setupVoiceLists() {
        screenAdapter = new ScreenAdapter(getContext(), labelList);
        screenAdapter.setSelectVoiceScreenItemListener(this);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerScreen.setAdapter(screenAdapter);
        timbreAdapter = new TimbreLibraryAdapter2(getContext(), timbreRecords);
        timbreAdapter.setSelectTimbreItemListener(this);
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerVoice.setAdapter(timbreAdapter);
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh is turned off and only load-more is used. onLoadMore raises pageNum
        // before the request, and the list reply calls finishLoadMore.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadTimbres();
            }
        });
    }

    private void onTypeTextClick(View view) {
        switchInputType(TYPE_TEXT);
    }

    private void onTypeAudioClick(View view) {
        switchInputType(TYPE_AUDIO);
    }

    /**
     * The chosen tab gets the accent color and the outlined background, and the other tab gets
     * white text. Text mode shows the text box and the voice grid, while audio mode hides both and
     * shows the audio area.
     */
    public final void switchInputType(int type) {
        resetEditFocus();
        mediaType = type;
        if (type == TYPE_TEXT) {
            binding.tvTypeText.setTextColor(getContext().getColor(AppResources.color.color_A38EFF));
            binding.tvTypeText.setBackground(getContext().getDrawable(AppResources.drawable.shape_2a2544_all_15_line));
            binding.tvTypeAudio.setTextColor(getContext().getColor(AppResources.color.white));
            binding.tvTypeAudio.setBackground(getContext().getDrawable(AppResources.drawable.shape_2a2544_all_15));
            binding.layoutText.setVisibility(View.VISIBLE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.layoutVoice.setVisibility(View.VISIBLE);
        } else if (type == TYPE_AUDIO) {
            binding.tvTypeText.setTextColor(getContext().getColor(AppResources.color.white));
            binding.tvTypeText.setBackground(getContext().getDrawable(AppResources.drawable.shape_2a2544_all_15));
            binding.tvTypeAudio.setTextColor(getContext().getColor(AppResources.color.color_A38EFF));
            binding.tvTypeAudio.setBackground(getContext().getDrawable(AppResources.drawable.shape_2a2544_all_15_line));
            binding.layoutText.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.layoutVoice.setVisibility(View.GONE);
        }
    }

    /**
     * 取消EditText自动获取焦点
     */
    private void resetEditFocus() {
        hideKeyboard();
        binding.editText.clearFocus();
    }

    private void onUploadPhotoClick(View view) {
        // From Android 13 on, image access needs READ_MEDIA_IMAGES, while older versions ask for
        // READ_EXTERNAL_STORAGE. Both paths open the same picker once every permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                    .onExplainRequestReason(this::explainImagePermission)
                    .onForwardToSettings(this::forwardImageSettings)
                    .request(this::onImagePermissionResult);
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason(this::explainImagePermissionLegacy)
                    .onForwardToSettings(this::forwardImageSettingsLegacy)
                    .request(this::onImagePermissionResultLegacy);
        }
    }

    /**
     * PermissionX calls this when the permission was denied but can still be asked again. It shows
     * the reason dialog, which can request again.
     */
    public final void explainImagePermission(com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    /**
     * PermissionX calls this when the permission can no longer be asked for in-app. It offers to
     * open the system settings.
     */
    public final void forwardImageSettings(com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    public final void onImagePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openImagePicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    private void explainImagePermissionLegacy(com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    private void forwardImageSettingsLegacy(com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    private void onImagePermissionResultLegacy(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openImagePicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    /**
     * The same button also exits delete mode. Otherwise the checks run in this order: login,
     * photo, and then text and voice, or audio. Any failed check shows a toast and returns before
     * loading starts. Text mode submits at once. Audio mode first uploads the file, and its upload
     * callback then submits. The loading view is dismissed by the submit reply or by an upload
     * failure.
     */
    private void onGenerateClick(View view) {
        if (deleteMode) {
            deleteMode = false;
            timbreAdapter.setDeleteBtn(deleteMode);
            binding.tvGenerate.setText("GO");
        } else {
            userUid = UserUtils.getUserUID(getContext());
            if (AppUtils.isLoggedOut(getContext())) {
                AppUtils.goLoginActivity(getActivity());
                return;
            }
            if (imageUrl.isEmpty()) {
                ToastUtils.showToast(getString(AppResources.string.tips_please_photo));
                return;
            }
            // The text is read at this moment, so submitVideo sends exactly what was checked here.
            if (mediaType == TYPE_TEXT) {
                inputText = binding.editText.getText().toString();
                if (inputText.isEmpty()) {
                    ToastUtils.showToast(getString(AppResources.string.tips_not_entered_edit));
                    return;
                }
                if (selectedRecord == null) {
                    ToastUtils.showToast(getString(AppResources.string.tips_please_voice));
                    return;
                }
            } else if (mediaType == TYPE_AUDIO) {
                if (audioPath.isEmpty()) {
                    ToastUtils.showToast(getString(AppResources.string.tips_please_audio));
                    return;
                }
            }
            // Both players are paused so that nothing is playing while the request runs.
            stopMediaPlayer();
            showLoading();
            userId = AppUtils.getUserId(getContext());
            if (mediaType == TYPE_TEXT) {
                submitVideo();
            } else if (mediaType == TYPE_AUDIO) {
                uploadAudio(audioPath);
            }
        }
    }

    /**
     * Clears focus and hides the keyboard first, so the emptied box does not keep focus.
     */
    public final void onClearTextClick(View view) {
        resetEditFocus();
        binding.editText.setText("");
    }

    public final void setupEditText() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the count. For example, 120 characters shows as "120/500", and
                // nothing here stops input past 500.
                binding.tvNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));
        binding.imgEditClear.setOnClickListener(this::onClearTextClick);
    }

    /**
     * The seek bar works in milliseconds of audioPlayer, with its maximum set in
     * startProgressTicker. Play, delete and download act on the audio chosen in the result layout.
     */
    public final void setupAudioViews() {
        binding.layoutUploadAudio.setOnClickListener(this::onUploadAudioClick);
        binding.layoutRecordAudio.setOnClickListener(AiTalkingPhotoFragment::onRecordAudioClick);
        binding.seekBar.setProgressDrawable(getContext().getDrawable(AppResources.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The ticker's own setProgress calls come
                // with fromUser false, so without this check every tick would seek the player back
                // to itself. The time label updates in both cases.
                if (fromUser) audioPlayer.seekTo(progress);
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
        binding.imgDeleteAudio.setOnClickListener(this::onDeleteAudioClick);
        binding.imgDownloadAudio.setOnClickListener(this::onDownloadAudioClick);
    }

    public final void onUploadAudioClick(View view) {
        // A network state of -1 leads to the no-network toast, and the picker is not opened.
        if (NetworkUtils.getNetWorkState(getContext()) == -1) {
            ToastUtils.showToast(getString(AppResources.string.tips_no_network));
            return;
        }
        // On Android 13 and later only READ_MEDIA_AUDIO is requested. Older versions ask for both
        // write and read storage. Both paths end in openAudioPicker once every permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason(this::explainReadAudioPermission)
                    .onForwardToSettings(this::forwardAudioSettings)
                    .request(this::onAudioPermissionResult);
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason(this::explainStoragePermission)
                    .onForwardToSettings(this::forwardStorageSettings)
                    .request(this::onStoragePermissionResult);
        }
    }

    public static void onRecordAudioClick(View view) {
    }

    /**
     * Video players are released first. When audio starts, a playing voice preview is paused, so
     * only one source plays at a time. Each start builds a new ticker, and a pause removes the
     * current one. The adapter's play icon is reset in both cases.
     */
    public final void onPlayClick(View view) {
        cn.jzvd.Jzvd.releaseAllVideos();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_play));
            handler.removeCallbacks(progressRunnable);
        } else {
            if (previewPlayer.isPlaying()) previewPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_pause));
            audioPlayer.start();
            startProgressTicker();
        }
        timbreAdapter.setPlayer(false);
    }

    /**
     * Clearing audioPath makes onGenerateClick refuse audio mode until a new file is picked. The
     * layout then returns to the picker buttons.
     */
    public final void onDeleteAudioClick(View view) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_play));
        }
        if (handler != null) handler.removeCallbacks(progressRunnable);
        audioPath = "";
        toggleResultLayout(true);
    }

    public final void onDownloadAudioClick(View view) {
        // Only shows a toast with the local path. The file is already on the device, and nothing
        // is copied here.
        ToastUtils.showToast(getString(AppResources.string.tips_save_locally) + audioPath);
    }

    public final void explainReadAudioPermission(com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    public final void forwardAudioSettings(com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    /**
     * Both the Android 13 path and the older storage path lead to the same audio picker.
     */
    public final void onAudioPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    public final void explainStoragePermission(com.permissionx.guolindev.request.ExplainScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, getString(AppResources.string.tips_apply_for_permission1), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    public final void forwardStorageSettings(com.permissionx.guolindev.request.ForwardScope callback, List<String> permissions) {
        callback.showForwardToSettingsDialog(permissions, getString(AppResources.string.tips_apply_for_permission2), getString(AppResources.string.determine), getString(AppResources.string.cancel));
    }

    public final void onStoragePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(AppResources.string.tips_cancel_read_permission));
        }
    }

    /**
     * Request code 1 is matched in onActivityResult. EXTRA_MIME_TYPES narrows what the chooser
     * offers, and the file extension is checked again after picking.
     */
    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape",});
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), 1);
    }

    private void openImagePicker() {
        // Request code 2 is matched in onActivityResult, which starts the upload.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    /**
     * Pausing rather than stopping keeps each player's position and loaded source. When
     * audioPlayer is playing, handler is never null, because audio is started only in onPlayClick,
     * right before startProgressTicker.
     */
    public void stopMediaPlayer() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_play));
            handler.removeCallbacks(progressRunnable);
        }
        if (previewPlayer.isPlaying()) {
            previewPlayer.pause();
            timbreAdapter.setPlayer(false);
        }
    }

    public static void onPreviewPrepared(MediaPlayer mp) {
    }

    public final void onPreviewCompletion(MediaPlayer mp) {
        timbreAdapter.setPlayer(false);
    }

    /**
     * The prepared callback ends the loading view shown when the file was picked. It fills the
     * total and current time labels and moves the bar back to 0. The completion callback resets
     * the play icon and stops the ticker.
     */
    private void setupPlayers() {
        audioPlayer = new MediaPlayer();
        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();
                int total = audioPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(total));
                int now = audioPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(now));
                binding.seekBar.setProgress(0);
            }
        });
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_play));
                if (handler != null) handler.removeCallbacks(progressRunnable);
            }
        });
    }

    /**
     * The bar's maximum is the duration in milliseconds, and the runnable posts itself again every
     * 20 ms, about 50 times a second, until its callbacks are removed. For example, with a 45,000
     * ms track at 9,000 ms, the bar sits at 9,000 of 45,000, and onProgressChanged shows the
     * matching time. While paused, the runnable keeps posting but leaves the bar alone.
     */
    private void startProgressTicker() {
        int total = audioPlayer.getDuration();
        binding.seekBar.setMax(total);
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (audioPlayer.isPlaying())
                    binding.seekBar.setProgress(audioPlayer.getCurrentPosition());
                handler.postDelayed(this, 20);
            }
        };
        handler.post(progressRunnable);
    }

    public final void onAudioConvertFailed() {
        dismissLoading();
    }

    /**
     * Runs as the completion callback of the FFmpeg session, which may not be the main thread. On
     * success, the trimmed file's path is built from the output file name and then shown. On
     * failure, only the loading view is dismissed, on the UI thread.
     */
    public final void onAudioIntercepted(File outputFile, com.arthenica.ffmpegkit.FFmpegSession result) {
        // The screen may have been left while the conversion ran.
        if (getActivity() == null) return;
        if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(result.getReturnCode())) {
            Logger.log("Async command execution completed successfully.");
            audioPath = AppUtils.getInterceptOutputFilePath(getActivity(), outputFile.getName(), true);
            showAudioResult(audioPath);
        } else {
            getActivity().runOnUiThread(this::onAudioConvertFailed);
        }
    }

    /**
     * Switches to the result layout and loads the file into audioPlayer. The prepared callback
     * then fills in the times.
     */
    public final void playInterceptedAudio(String audioPath) {
        toggleResultLayout(false);
        AppUtils.setMediaPlayerData(audioPlayer, audioPath);
    }

    public final void showAudioResult(String audioPath) {
        // Can be reached from the conversion callback, so the layout and player work is posted to
        // the UI thread.
        dismissLoading();
        getActivity().runOnUiThread(() -> playInterceptedAudio(audioPath));
    }

    public final void toggleResultLayout(boolean showSelect) {
        if (showSelect) {
            binding.layoutSelectAudio.setVisibility(View.VISIBLE);
            binding.layoutResultAudio.setVisibility(View.GONE);
        } else {
            binding.layoutSelectAudio.setVisibility(View.GONE);
            binding.layoutResultAudio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after the photo upload succeeds. The imageCheck case in onSuccess decides whether
     * imageUrl is kept or cleared.
     */
    private void requestImageCheck() {
        Map<String, Object> body = new HashMap();
        userId = AppUtils.getUserId(getContext());
        body.put("userId", userId);
        body.put("imageUrl", imageUrl);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/imageCheck", body);
    }

    /**
     * Text mode sends the text and the selected voice's timbreId, and selectedRecord has been
     * checked for null in onGenerateClick just before. Audio mode sends the uploaded URL instead.
     * The other fields are common to both modes.
     */
    private void submitVideo() {
        Map<String, Object> body = new HashMap();
        body.put("type", mediaType);
        if (mediaType == TYPE_TEXT) {
            body.put("text", inputText);
            body.put("timbreNumber", selectedRecord.getTimbreId());
        } else if (mediaType == TYPE_AUDIO) {
            body.put("url", audioUrl);
        }
        body.put("taskType", 5);
        body.put("imageUrl", imageUrl);
        body.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/submit", body);
    }

    private void deleteTimbre(int timbreId) {
        userId = AppUtils.getUserId(getContext());
        Map<String, Object> data = new HashMap();
        data.put("timbreId", timbreId);
        data.put("userId", userId);
        presenter.bind(this, new ApiRouter());
        // Its reply removes recordToDelete from the grid in onSuccess.
        presenter.getData("/api/v1/private/timbre/libaray/delete", data);
    }

    private void loadLabels() {
        Map<String, Object> data = new HashMap();
        presenter.bind(this, new ApiRouter());
        // The reply replaces labelList, with the "all" entry placed first.
        presenter.getData("/api/v1/timbre/label/queryAll", data);
    }

    private void loadTimbres() {
        userId = AppUtils.getUserId(getContext());
        Map<String, Object> data = new HashMap();
        data.put("pageNum", pageNum);
        // Every page asks for one record fewer because slot 0 of the grid is the clone entry.
        // With pageSize 25, page 1 requests 24 records, and with the entry that fills 25 cells,
        // five rows of the 5-column grid. Later pages use the same size so page offsets line up.
        data.put("pageSize", pageSize - 1);
        data.put("userId", userId);
        // With no label chosen, the label field is left out, so the server returns every voice.
        if (!labelIds.isEmpty()) {
            data.put("timbreLabelIds", labelIds);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/mixedPageList", data);
    }

    private void uploadAudio(String path) {
        // On success, the upload chains straight into submitVideo. On failure, it only ends the
        // loading view started in onGenerateClick, with no toast.
        CosTransferHelper.getInstance().uploadSrcPath(getContext(), path, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                // Keeps only the part before the first "?". For example, "a.mp3?x=1" becomes
                // "a.mp3", so the server gets the URL without its query string.
                audioUrl = url.split("\\?")[0];
                submitVideo();
            }

            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onProgress(long complete, long target) {
            }
        });
    }

    /**
     * The loading view shown before this call stays up until the image check replies or the upload
     * fails. On success, the URL without its query string becomes imageUrl, and the check is
     * requested.
     */
    private void uploadImage(String path) {
        userId = AppUtils.getUserId(getContext());
        CosTransferHelper.getInstance().uploadSrcPath(getContext(), path, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                imageUrl = url.split("\\?")[0];
                requestImageCheck();
            }

            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onProgress(long complete, long target) {
            }
        });
    }

    @Override
    public void onSelectTimbreScreen(TimbreLabelQueryAllEntity.Data entity) {
        pageNum = 1;
        labelIds.clear();
        if (entity.getLabelId() != 0) labelIds.add(entity.getLabelId());
        loadTimbres();
    }

    @Override
    public void onLoneSelectTimbre() {
        stopMediaPlayer();
        deleteMode = true;
        timbreAdapter.setDeleteBtn(deleteMode);
        binding.tvGenerate.setText("OK");
    }

    @Override
    public void onSelectTimbre(TimbreLibraryMixedPageListEntity.Data.Records entity, int position) {
        resetEditFocus();
        cn.jzvd.Jzvd.releaseAllVideos();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(AppResources.mipmap.icon_media_play));
            handler.removeCallbacks(progressRunnable);
        }
        if (position == 0) {
            selectedRecord = null;
            stopMediaPlayer();
            userUid = UserUtils.getUserUID(getContext());
            if (AppUtils.isLoggedOut(getContext())) {
                AppUtils.goLoginActivity(getActivity());
                return;
            }
            CloneTimbreActivity.newInstance(this);
            return;
        }
        // Works by equals on the record, so it depends on how the entity class defines equality.
        if (selectedRecord != null && selectedRecord.equals(entity)) {
            if (previewPlayer.isPlaying()) {
                previewPlayer.pause();
                timbreAdapter.setPlayer(false);
            } else {
                previewPlayer.start();
                timbreAdapter.setPlayer(true);
            }
        } else {
            selectedRecord = entity;
            AppUtils.setMediaPlayerData(previewPlayer, selectedRecord.getSourceAudioUrl());
            timbreAdapter.setPlayer(false);
        }
    }

    @Override
    public void onDeleteTimbre(TimbreLibraryMixedPageListEntity.Data.Records entity, int position) {
        // Remembered before the request, so the reply knows which row to remove.
        recordToDelete = entity;
        deleteTimbre(entity.getTimbreId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 713 && resultCode == 713) {
            pageNum = 1;
            loadTimbres();
            EventBus.getDefault().postSticky(new EventCode(1));
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // The SIZE column is queried only to make sure the URI resolves to a real row. Its
                // value is not read, and the file is located through its absolute path.
                Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                    if (sizeColumnIndex >= 0) {
                        String pathSrc = FileUtils.getAbsPathFromUri(getContext(), uri);
                        File file = new File(pathSrc);
                        String extension = FileUtils.getFileExtension(file);
                        // The extension is compared without regard to case. Any other extension
                        // gives a format toast, and the file is not loaded.
                        if (extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("m4a") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("ape")) {
                            long mediaDataTime = FileUtils.getMediaDataTime(pathSrc);
                            showLoading();
                            // 超过60秒时截取前一分钟
                            if (mediaDataTime > 60) {
                                AppUtils.getMediaIntercept(getActivity(), true, pathSrc, file, "00:00:00", "00:01:00", session -> {
                                    onAudioIntercepted(file, session);
                                });
                            } else {
                                audioPath = pathSrc;
                                showAudioResult(audioPath);
                            }
                        } else {
                            ToastUtils.showToast(getString(AppResources.string.tips_file_format));
                        }
                    }
                }
                // Closed whether or not the row was usable, because the format and duration checks
                // above may have returned early.
                if (cursor != null) cursor.close();
            }
        } else if (requestCode == 10001 && resultCode == 10001) {
            String pathSrc = data.getStringExtra("local_file");
            audioPath = pathSrc;
            showAudioResult(audioPath);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String pathSrc = FileUtils.getAbsPathFromUri(getContext(), uri);
            showLoading();
            uploadImage(pathSrc);
        }
    }

    @Override
    public void onSuccess(String url, Object entity) {
        super.onSuccess(url, entity);
        switch (url) {
            case "/avatarVideo/imageCheck":
                dismissLoading();
                AvatarVideoImageCheckEntity imageEntity = (AvatarVideoImageCheckEntity) entity;
                // The check has two layers: the reply code and the errorCode inside the data. If
                // either one fails, imageUrl is cleared and the photo is hidden, so
                // onGenerateClick will ask for a photo again.
                if (imageEntity.getCode() != 0) {
                    imageUrl = "";
                    binding.imgPhoto.setVisibility(View.GONE);
                    break;
                }
                AvatarVideoImageCheckEntity.Data data = imageEntity.getData();
                if (data.getErrorCode() != 0) {
                    ToastUtils.showErrorMsg(getContext(), data.getErrorCode(), "");
                    imageUrl = "";
                    binding.imgPhoto.setVisibility(View.GONE);
                    break;
                }
                binding.imgPhoto.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), imageUrl, 1, binding.imgPhoto);
                break;
            case "/avatarVideo/submit":
                // A successful submit resets the inputs for the next task. Text mode empties the
                // text box and keeps the voice. Audio mode drops the audio and returns to the
                // picker buttons.
                dismissLoading();
                LipSyncSubmitEntity submitEntity = (LipSyncSubmitEntity) entity;
                if (submitEntity.getCode() != 0) break;
                ToastUtils.showToast(getString(AppResources.string.video_submit_tips));
                if (mediaType == TYPE_TEXT) {
                    binding.editText.setText("");
                } else if (mediaType == TYPE_AUDIO) {
                    binding.layoutSelectAudio.setVisibility(View.VISIBLE);
                    binding.layoutResultAudio.setVisibility(View.GONE);
                    binding.layoutVoice.setVisibility(View.GONE);
                    audioPath = "";
                }
                binding.imgPhoto.setVisibility(View.GONE);
                break;
            case "/api/v1/private/timbre/libaray/delete":
                BaseEntity baseEntity = (BaseEntity) entity;
                // Removal relies on equals. The sticky reload event also brings the list back from
                // page 1 through onEventMainThread. If the deleted voice was selected, the
                // selection is dropped, so text mode asks for a voice again.
                if (baseEntity.getCode() != 0 || recordToDelete == null) break;
                timbreRecords.remove(recordToDelete);
                timbreAdapter.notifyDataSetChanged();
                EventBus.getDefault().postSticky(new EventCode(1));
                ToastUtils.showToast(getString(AppResources.string.clone_timbre_tips12));
                if (recordToDelete.equals(selectedRecord)) {
                    selectedRecord = null;
                }
                break;
            case "/api/v1/timbre/label/queryAll":
                TimbreLabelQueryAllEntity labelsEntity = (TimbreLabelQueryAllEntity) entity;
                if (labelsEntity.getCode() != 0) break;
                // The list is rebuilt, not appended to, so running this reply twice does not
                // duplicate labels.
                labelList.clear();
                String str = getString(AppResources.string.screen_name1);
                labelList.add(new TimbreLabelQueryAllEntity.Data(0, str, true));
                labelList.addAll(labelsEntity.getData());
                screenAdapter.notifyDataSetChanged();
                break;
            case "/api/v1/timbre/libaray/mixedPageList":
                // Called before the code check, so the footer stops spinning even when the reply
                // reports an error.
                binding.refreshLayout.finishLoadMore();
                TimbreLibraryMixedPageListEntity listEntity = (TimbreLibraryMixedPageListEntity) entity;
                if (listEntity.getCode() != 0) break;
                TimbreLibraryMixedPageListEntity.Data pageData = listEntity.getData();
                // Page 1 empties the list and puts the clone placeholder back at index 0. Later
                // pages append after it.
                if (pageData.getCurrent() == 1) {
                    timbreRecords.clear();
                    // 第一项为克隆音色入口
                    TimbreLibraryMixedPageListEntity.Data.Records record = new TimbreLibraryMixedPageListEntity.Data.Records();
                    record.setCommon(-1);
                    timbreRecords.add(record);
                }
                // On the last page, load-more is turned off and pageNum is clamped. For example,
                // with 3 pages, pageNum 3 turns it off. With 0 pages, pageNum drops to 0, and the
                // next reload sets it back to 1.
                if (pageNum >= pageData.getPages()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    pageNum = pageData.getPages();
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                timbreRecords.addAll(((TimbreLibraryMixedPageListEntity) entity).getData().getRecords());
                timbreAdapter.notifyDataSetChanged();
                if (pageData.getCurrent() != 1) break;
                // Page 1 auto-selects the first real voice at index 1 and loads its sample without
                // playing it. A size below 2 means only the placeholder arrived, so the selection
                // is cleared and playback stops.
                if (timbreRecords.size() >= 2) {
                    selectedRecord = timbreRecords.get(1);
                    AppUtils.setMediaPlayerData(previewPlayer, selectedRecord.getSourceAudioUrl());
                    timbreAdapter.firstSelect();
                    timbreAdapter.setPlayer(false);
                } else {
                    selectedRecord = null;
                    stopMediaPlayer();
                }
        }
    }
}
