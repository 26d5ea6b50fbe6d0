/*
 * Runs the explore tab of a voice library: a banner, a horizontal row of use-case labels, a
 * vertical recommended list and a horizontal new-arrivals row. Each section is filled by its own
 * presenter request, and onSuccess routes every reply by its path string. One shared MediaPlayer
 * previews a record's source audio. selectedRecord remembers which record the player holds, and
 * the select flags on newArrivalsRecords mirror whether that audio is playing. Tapping the banner
 * opens a clone dialog whose callbacks lead either to a recording screen or to a
 * permission-guarded audio picker. A picked file is checked for duration, cut when too long, and
 * handed to the clone settings screen.
 */
package app.ui.voicelibrary;

import app.adapter.NewArrivalsAdapter;
import app.adapter.VoiceLibraryAdapter;
import app.adapter.VoiceUseCaseAdapter;

import app.ui.BaseFragment;

import app.credential.FileUtils;

import app.ui.binding.VoiceLibraryExploreBinding2;

import androidx.core.content.ContextCompat;

import app.network.ApiRouter;
import app.network.DataModel;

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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.LogAgentUtils;
import app.util.Logger;
import app.util.AppUtils;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.audio.SpeechSynthesisActivity;
import com.jalverex.ai.activity.timbre.CloneRecordActivity;
import com.jalverex.ai.activity.timbre.CloneSettingsActivity;
import com.jalverex.ai.activity.voice.VoiceLibraryExploreActivity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.TimbreLibraryEntity;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import com.permissionx.guolindev.PermissionX;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 声音库 - 探索 fragment
 */
public class VoiceLibraryExploreFragment extends BaseFragment<VoiceLibraryExploreBinding2, DataModel> implements DialogManager.VoiceClonedListener, VoiceLibraryAdapter.VoiceLibraryListener, NewArrivalsAdapter.NewArrivalsClickListener {


    /**
     * Request code given to startActivityForResult in openAudioPicker and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_PICK_AUDIO = 1;
    public VoiceUseCaseAdapter useCaseAdapter;
    public VoiceLibraryAdapter recommendAdapter;
    public NewArrivalsAdapter newArrivalsAdapter;

    /**
     * These three lists are handed to their adapters in initView and changed in place with clear
     * and addAll in onSuccess, so each adapter keeps seeing them; assigning a new list to a field
     * would cut the adapter off from updates.
     */
    public List<TimbreLibraryLabelEntity.Data.Labels> useCaseLabels = new ArrayList<>();
    public List<TimbreLibraryEntity.Data.Records> recommendRecords = new ArrayList<>();
    public List<TimbreLibraryEntity.Data.Records> newArrivalsRecords = new ArrayList<>();
    /**
     * Record whose audio was last loaded into mediaPlayer; togglePlayback compares it with equals
     * to choose between pause or resume and loading new audio, and onDestroyView resets it to
     * null.
     */
    public TimbreLibraryEntity.Data.Records selectedRecord = null;
    /**
     * Created by initMediaPlayer in initView, paused in onPause, released and nulled in
     * onDestroyView.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Row in recommendRecords whose like request is in flight; set before the request so onSuccess
     * knows which row to flip. Starts at -1 until a like is tapped.
     */
    public int likeTargetPosition = -1;


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static VoiceLibraryExploreFragment newInstance() {
        VoiceLibraryExploreFragment fragment = new VoiceLibraryExploreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VoiceLibraryExploreBinding2 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return VoiceLibraryExploreBinding2.inflate(layoutInflater, container, false);
    }

    @Override
    public void initView() {
        // Each adapter gets the live list field, so later clear and addAll calls plus a notify are
        // enough to refresh it.
        useCaseAdapter = new VoiceUseCaseAdapter(getActivity(), useCaseLabels);
        binding.recyclerUseCase.setAdapter(useCaseAdapter);
        binding.recyclerUseCase.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerUseCase.setNestedScrollingEnabled(false);

        // The recommend adapter reports item, use and like taps back through the
        // VoiceLibraryListener methods below.
        recommendAdapter = new VoiceLibraryAdapter(getContext(), recommendRecords);
        recommendAdapter.setVoiceLibraryListener(this);
        binding.recyclerRecommend.setAdapter(recommendAdapter);
        binding.recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRecommend.setNestedScrollingEnabled(false);

        // New-arrival taps come back through onVoiceLibraryNewArrivalsItemClick, which shares
        // togglePlayback with the recommend list.
        newArrivalsAdapter = new NewArrivalsAdapter(getContext(), newArrivalsRecords);
        newArrivalsAdapter.setVoiceLibraryNewArrivalsListener(this);
        binding.recyclerNewArrivals.setAdapter(newArrivalsAdapter);
        binding.recyclerNewArrivals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerNewArrivals.setNestedScrollingEnabled(false);

        // Both "all" links open the same explore activity, each with a fixed label built locally.
        binding.tvFeaturedAll.setOnClickListener(this::onFeaturedAllClick);
        binding.tvNewArrivalsAll.setOnClickListener(this::onNewArrivalsAllClick);

        // 初始化数据
        List<Integer> resIds = new ArrayList<>();
        // Any language other than "zh" falls back to the English banner images.
        if (AppUtils.getSystemLanguage(getContext()).equals("zh")) {
            resIds.add(R.mipmap.icon_voice_library_1_zh);
            resIds.add(R.mipmap.icon_voice_library_2_zh);
        } else {
            resIds.add(R.mipmap.icon_voice_library_1_en);
            resIds.add(R.mipmap.icon_voice_library_2_en);
        }
        // Pages rotate every 4000 ms, and the lifecycle observer ties the banner's looping to this
        // fragment's lifecycle.
        binding.banner
                .setLoopTime(4000)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setAdapter(new BannerImageAdapter<Integer>(resIds) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer integer, final int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // The drawable resource id is passed straight to the loader, with 1 as its
                        // corner argument.
                        ImageLoader.getInstance().setImageCustomRoundedCorners(getContext(), integer, 1, holder.imageView);
                        //点击事件处理
                        holder.itemView.setOnClickListener(view -> {
                            // The dialog is shown first and its listener set afterwards; its
                            // callbacks are onRecordAudioClick and onUploadFileClick in this
                            // class.
                            DialogManager.getInstance().dialogVoiceCloned(getContext());
                            DialogManager.getInstance().setVoiceClonedListener(VoiceLibraryExploreFragment.this);

                            HashMap<String, String> agentData = new HashMap<>();
                            // This log sits in the click listener, so it is sent each time a
                            // banner page is tapped. The position is sent as a string.
                            agentData.put("banner_id", position + "");
                            LogAgentUtils.INSTANCE.sendLogAgent("voice_library_home", "click", agentData);
                        });
                    }
                });

        // One player is made per view, since onDestroyView releases it.
        initMediaPlayer();
    }

    @Override
    public void onRecordAudioClick() {
        // Called from the voice-cloned dialog; it hands this fragment to the recording screen.
        CloneRecordActivity.newInstance(this);
    }

    @Override
    public void initData() {
        // The three requests are independent and their replies may arrive in any order; each
        // onSuccess case touches only its own list and adapter.
        loadUseCaseLabels();
        loadRecommendTimbres();
        loadNewTimbres();
    }

    @Override
    public String getPageName() {
        return "VoiceLibraryExploreFragment";
    }


    /**
     * The label is built here with the fixed id 72 and the same localized string for both names,
     * rather than taken from the server list.
     */
    private void onFeaturedAllClick(View v) {
        TimbreLibraryLabelEntity.Data.Labels label = new TimbreLibraryLabelEntity.Data.Labels();
        label.setLabelId(72);
        label.setLabelName(getString(R.string.voice_library_featured));
        label.setLabelEnglishName(getString(R.string.voice_library_featured));
        VoiceLibraryExploreActivity.newInstance(getActivity(), label, false);
        HashMap<String, Object> agentData = new HashMap<>();
        agentData.put("section_key", "featured");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_home", "click", agentData);
    }

    /**
     * Same as the featured link, but with id 73 and the new-voices string.
     */
    private void onNewArrivalsAllClick(View v) {
        TimbreLibraryLabelEntity.Data.Labels label = new TimbreLibraryLabelEntity.Data.Labels();
        label.setLabelId(73);
        label.setLabelName(getString(R.string.voice_library_new_voices));
        label.setLabelEnglishName(getString(R.string.voice_library_new_voices));
        VoiceLibraryExploreActivity.newInstance(getActivity(), label, false);
        HashMap<String, Object> agentData = new HashMap<>();
        agentData.put("section_key", "new");
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_home", "click", agentData);
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only after preparation, which follows togglePlayback passing a
                // new URL to setMediaPlayerData.
                mp.start();

                // Flags rows by URL match, not identity: if the second of three new arrivals
                // shares selectedRecord's URL, only it becomes true. Recommend rows are never
                // flagged.
                for (TimbreLibraryEntity.Data.Records data : newArrivalsRecords) {
                    if (data.getSourceAudioUrl().equals(selectedRecord.getSourceAudioUrl())) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                }
                newArrivalsAdapter.notifyDataSetChanged();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the clip ends, every flag is cleared so no row still shows as playing.
                for (TimbreLibraryEntity.Data.Records data : newArrivalsRecords) {
                    data.setSelect(false);
                }
                newArrivalsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pauses rather than stops, so a later tap on the same record can resume with start() in
     * togglePlayback; the flags are cleared either way.
     */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            for (TimbreLibraryEntity.Data.Records data : newArrivalsRecords) {
                data.setSelect(false);
            }
            newArrivalsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses any preview and clears the playing marks.
        stopMediaPlayer();
    }

    @Override
    public void onDestroyView() {
        // Releasing frees the player's native resources; nulling it makes a later stopMediaPlayer
        // call skip the player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared so the next view's new player does not treat the old record as already loaded.
        selectedRecord = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick that returns an Intent continues.
        if (requestCode == REQUEST_PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            Uri audioUri = data.getData();
            if (audioUri != null) {
                // Only the size column is requested; the code checks that the column exists but
                // never reads the size itself.
                Cursor returnCursor = getActivity().getContentResolver().query(audioUri, new String[]{OpenableColumns.SIZE}, null, null, null);
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex >= 0) {
                        // The content URI is turned into a file path by FileUtils, and the
                        // duration is read from that path.
                        String path = FileUtils.getAbsPathFromUri(getContext(), audioUri);
                        File inputFile = new File(path);
                        FileUtils.getFileExtension(inputFile);
                        long duration = FileUtils.getMediaDataTime(path);
                        // Short clips stop here with a toast; the cursor is closed first because
                        // this return skips the close further down.
                        if (duration < 3) {
                            ToastUtils.showToast(getString(R.string.tips_file_duration_2));
                            returnCursor.close();
                            return;
                        }

                        showLoading();
                        // A duration of 20 is cut from 00:00:00 to 00:00:15 in the background and
                        // the loader stays up until onAudioInterceptFinished; 10 or exactly 15
                        // opens clone settings at once with the original path.
                        if (duration > 15) {
                            AppUtils.getMediaIntercept(getContext(), true, path, inputFile, "00:00:00", "00:00:15", commandResult -> onAudioInterceptFinished(inputFile, commandResult));
                        } else {
                            hideLoading();
                            CloneSettingsActivity.newInstance(getActivity(), path);
                        }
                    }
                }

                // 如果cursor不为null，则关闭它
                if (returnCursor != null) {
                    // Closes the cursor on every other path through the block above.
                    returnCursor.close();
                }
            }
        }else if(requestCode == 225 && resultCode == 225){
            String path = data.getStringExtra("file_path");
            CloneSettingsActivity.newInstance(getActivity(),path);
        }
    }

    /**
     * Callback from the asynchronous cut; the UI work is posted with runOnUiThread because the
     * callback may arrive off the main thread.
     */
    public final void onAudioInterceptFinished(File inputFile, FFmpegSession commandResult) {
        // The screen may have been left while the cut ran.
        if (getActivity() == null) return;
        // ReturnCode.isSuccess decides between opening the cut file and only hiding the loader.
        if (ReturnCode.isSuccess(commandResult.getReturnCode())) {
            // Async command execution completed successfully.
            Logger.log("Async command execution completed successfully.");
            // The cut file's path is rebuilt from the input file's name by AppUtils, not read from
            // the session.
            String interceptFileName = AppUtils.getInterceptOutputFilePath(getContext(), inputFile.getName(), true);
            getActivity().runOnUiThread(() -> openCloneSettings(interceptFileName));
        } else {
            // On failure only the loader is hidden; no message is shown.
            getActivity().runOnUiThread(this::onInterceptFailed);
        }
    }

    public final void openCloneSettings(String path) {
        // 音频切分完成，打开克隆设置界面
        hideLoading();
        // Runs on the main thread, posted by onAudioInterceptFinished.
        CloneSettingsActivity.newInstance(getActivity(), path);
    }

    public final void onInterceptFailed() {
        hideLoading();
    }


    /**
     * 打开音频文件选择器
     */
    private void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] audioMimeTypes = {"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, audioMimeTypes);
        // The choice returns through onActivityResult under REQUEST_PICK_AUDIO.
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_PICK_AUDIO);
    }

    @Override
    public void onSuccess(String operation, Object modelResult) {
        super.onSuccess(operation, modelResult);
        switch (operation) {
            case "/open/timbre/library/changeLikeStatus":
                BaseEntity changelike = (BaseEntity) modelResult;
                // The loader shown in onVoiceLibraryLikeClick is hidden before the code check, so
                // it also goes away when the server refuses.
                hideLoading();
                if (changelike.getCode() != 0) {
                    return;
                }
                // The local flag flips only once the server returns code 0. For example, a liked
                // row 2 becomes unliked, is redrawn alone, and false is logged.
                recommendRecords.get(likeTargetPosition).setLike(!recommendRecords.get(likeTargetPosition).isLike());
                recommendAdapter.notifyItemChanged(likeTargetPosition);

                HashMap<String, Object> agentData = new HashMap<>();
                // Logged after the flip, so the value sent is the new state.
                agentData.put("fav_toggle", recommendRecords.get(likeTargetPosition).isLike());
                LogAgentUtils.INSTANCE.sendLogAgent("voice_library_list", "click", agentData);
                break;
            case "/open/timbre/library/recommend":
                TimbreLibraryEntity entity1 = (TimbreLibraryEntity) modelResult;
                // A non-zero code keeps the old list as it is.
                if (entity1.getCode() != 0) {
                    return;
                }
                List<TimbreLibraryEntity.Data.Records> records = entity1.getData().getRecords();
                recommendRecords.clear();
                recommendRecords.addAll(records);
                recommendAdapter.notifyDataSetChanged();
                break;
            case "/timbre/label/queryAppUseCaseGroupList":
                TimbreLibraryLabelEntity entity2 = (TimbreLibraryLabelEntity) modelResult;
                if (entity2.getCode() != 0) {
                    return;
                }
                List<TimbreLibraryLabelEntity.Data> entity2_datas = entity2.getData();
                // Only the first group's labels are shown; null or empty data leaves the row
                // unchanged.
                if (entity2_datas == null || entity2_datas.isEmpty()) {
                    return;
                }
                List<TimbreLibraryLabelEntity.Data.Labels> dataList = entity2_datas.get(0).getLabels();
                useCaseLabels.clear();
                useCaseLabels.addAll(dataList);
                useCaseAdapter.notifyDataSetChanged();
                break;
            case "/open/timbre/library/newTimbre":
                TimbreLibraryEntity entity3 = (TimbreLibraryEntity) modelResult;
                if (entity3.getCode() != 0) {
                    return;
                }
                List<TimbreLibraryEntity.Data.Records> records3 = entity3.getData().getRecords();
                // The whole new-arrivals list is replaced, which also drops any select flags set
                // earlier.
                newArrivalsRecords.clear();
                newArrivalsRecords.addAll(records3);
                newArrivalsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    /**
     * Each loader binds the presenter to a fresh ApiRouter and sends an empty parameter map; the
     * reply comes back in onSuccess.
     */
    public final void loadNewTimbres() {
        HashMap<String, Object> data = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/newTimbre", new Object[]{data});
    }

    public final void loadRecommendTimbres() {
        HashMap<String, Object> data = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/recommend", new Object[]{data});
    }

    public final void loadUseCaseLabels() {
        HashMap<String, Object> data = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/timbre/label/queryAppUseCaseGroupList", new Object[]{data});
    }

    @Override
    public void onVoiceLibraryItemClick(TimbreLibraryEntity.Data.Records item) {
        // New-arrival taps use the same path, so both lists share the one player and
        // selectedRecord.
        togglePlayback(item);
    }

    @Override
    public void onVoiceLibraryUseClick(TimbreLibraryEntity.Data.Records item) {
        SpeechSynthesisActivity.newInstance(getContext(), item);
    }


    @Override
    public void onVoiceLibraryLikeClick(int position, TimbreLibraryEntity.Data.Records item) {
        // Stored before the request so onSuccess can find the row; a second like tap before the
        // reply would overwrite it.
        likeTargetPosition = position;
        // Hidden again in onSuccess for the like operation.
        showLoading();
        toggleLike(item);
    }


    @Override
    public void onVoiceLibraryNewArrivalsItemClick(TimbreLibraryEntity.Data.Records item) {
        togglePlayback(item);
    }


    public final void togglePlayback(TimbreLibraryEntity.Data.Records item) {
        // Same record: pause or resume the audio already loaded. A different record, or none yet,
        // loads its URL, and playback then starts in onPrepared. Sameness follows the Records
        // equals method.
        if (selectedRecord != null && selectedRecord.equals(item)) {
            // Pausing clears every new-arrival flag, just as stopMediaPlayer does.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                for (TimbreLibraryEntity.Data.Records data : newArrivalsRecords) {
                    data.setSelect(false);
                }
                newArrivalsAdapter.notifyDataSetChanged();
            } else {
                // Resuming marks again the rows whose URL matches, the same rule used in
                // onPrepared.
                mediaPlayer.start();
                for (TimbreLibraryEntity.Data.Records data : newArrivalsRecords) {
                    if (data.getSourceAudioUrl().equals(selectedRecord.getSourceAudioUrl())) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                }
                newArrivalsAdapter.notifyDataSetChanged();
            }
        } else {
            // Set before loading, because onPrepared reads selectedRecord to know which rows to
            // flag.
            selectedRecord = item;
            AppUtils.setMediaPlayerData(mediaPlayer, selectedRecord.getSourceAudioUrl());
        }
    }

    public final void toggleLike(TimbreLibraryEntity.Data.Records item) {
        HashMap<String, Object> data = new HashMap<>();
        // Sends the wanted new value, the opposite of the current flag; the local flag changes
        // only in onSuccess.
        data.put("timbreId", item.getTimbreId());
        data.put("like", !item.isLike());
        presenter.bind(this, new ApiRouter());
        presenter.getData("/open/timbre/library/changeLikeStatus", new Object[]{data});
    }


    /**
     * Shows the library's reason dialog and dismisses the tips dialog that onUploadFileClick
     * showed.
     */
    public final void onReadAudioExplain(Dialog tipsDialog, ExplainScope explainScope, List<String> permissionsExplain) {
        explainScope.showRequestReasonDialog(permissionsExplain, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        tipsDialog.dismiss();
    }

    /**
     * Offers to send the user to settings, and again dismisses the tips dialog.
     */
    public final void onReadAudioForward(Dialog tipsDialog, ForwardScope forward, List<String> permissionsForward) {
        forward.showForwardToSettingsDialog(permissionsForward, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        tipsDialog.dismiss();
    }

    /**
     * Every outcome dismisses the tips dialog. The picker opens only when all requested
     * permissions are granted; otherwise a toast is shown.
     */
    public final void onReadAudioResult(Dialog tipsDialog, boolean allGranted, List<String> permissionsGranted, List<String> permissionsDeniedForever) {
        tipsDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }

    /**
     * The storage callbacks mirror the audio-permission ones with the same strings, for the older
     * permission path.
     */
    public final void onStorageExplain(Dialog tipsDialog, ExplainScope explainScope, List<String> permissionsExplain) {
        explainScope.showRequestReasonDialog(permissionsExplain, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
        tipsDialog.dismiss();
    }

    public final void onStorageForward(Dialog tipsDialog, ForwardScope forward, List<String> permissionsForward) {
        forward.showForwardToSettingsDialog(permissionsForward, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
        tipsDialog.dismiss();
    }

    /**
     * Like onReadAudioResult: the picker opens only on full grant.
     */
    public final void onStorageResult(Dialog tipsDialog, boolean allGranted, List<String> permissionsGranted, List<String> permissionsDeniedForever) {
        tipsDialog.dismiss();
        if (allGranted) {
            openAudioPicker();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }


    @Override
    public void onUploadFileClick() {
        // A network state of -1 is treated as offline, and the upload stops before any permission
        // request.
        if (NetworkUtils.getNetWorkState(getContext()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }

        //权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above the audio-media permission is checked; if it is already
            // granted, the picker opens with no tips dialog.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            // The tips dialog is shown before the request, and each PermissionX callback dismisses
            // it.
            Dialog tipsDialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((explainReasonScope, deniedList) -> onReadAudioExplain(tipsDialog, explainReasonScope, deniedList))
                    .onForwardToSettings((forwardToSettingsScope, deniedList) -> onReadAudioForward(tipsDialog, forwardToSettingsScope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onReadAudioResult(tipsDialog, allGranted, grantedList, deniedList));
        } else {
            // Below Android 13, both storage read and write must already be granted to skip the
            // request.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
            // Same flow as the newer branch, but asking for both storage permissions.
            Dialog tipsDialog = DialogManager.getInstance().dialogPermissionTips(getContext(), 3);
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((explainReasonScope, deniedList) -> onStorageExplain(tipsDialog, explainReasonScope, deniedList))
                    .onForwardToSettings((forwardToSettingsScope, deniedList) -> onStorageForward(tipsDialog, forwardToSettingsScope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onStorageResult(tipsDialog, allGranted, grantedList, deniedList));
        }
    }
}
