/*
 * Builds a screen for requesting a lip-sync video. The user picks an avatar from a banner,
 * supplies either typed text or an audio file, and picks a voice timbre from a paged grid that can
 * be filtered by label. Input collects in fields (text, audioPath, selectedTimbre, selectedAvatar)
 * until onGenerateClick checks them. Audio mode first uploads the file through CosTransferHelper
 * and submits the returned URL, while text mode submits at once. Every server call goes through
 * presenter.getData and returns to onSuccess keyed by endpoint path. Two MediaPlayers, one for the
 * picked audio and one for timbre previews, are created in initView, released in onDestroyView,
 * and paused against each other.
 */
package app.talsalia;

import app.adapter.AvatarAdapter;
import app.adapter.ScreenAdapter;
import app.adapter.TimbreLibraryAdapter2;

import app.ui.BaseFragment;

import app.ui.binding.FragmentLipSyncSubBinding;

import app.network.ApiRouter;
import app.network.AppConfig;
import app.network.DataModel;
import app.network.EventCode;

import android.Manifest;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.credential.CosTransferHelper;
import app.credential.FileUtils;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.DialogManager;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.arthenica.ffmpegkit.ReturnCode;

import cn.jzvd.Jzvd;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.activity.timbre.CloneTimbreActivity;
import com.jalverex.ai.entity.AvatarEntity;
import com.jalverex.ai.entity.BaseEntity;
import com.jalverex.ai.entity.LanguageEntity;
import com.jalverex.ai.entity.LipSyncSubmitEntity;
import com.jalverex.ai.entity.TimbreLabelQueryAllEntity;
import com.jalverex.ai.entity.TimbreLibraryMixedPageListEntity;

import app.widget.EditTextLayoutListener;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Implements the language dialog, avatar video, label filter and timbre grid callbacks, so those
 * adapters and the dialog call straight back into this fragment's state.
 */
public class LipSyncSubFragment extends BaseFragment<FragmentLipSyncSubBinding, DataModel> implements
        DialogManager.SelectLanguageItemListener,
        AvatarAdapter.VideoViewStatusListener,
        ScreenAdapter.OnScreenSelectListener,
        TimbreLibraryAdapter2.OnTimbreSelectListener {

    /**
     * Attaches an empty Bundle as arguments; nothing is read back from it in this class.
     */
    public static LipSyncSubFragment newInstance() {
        LipSyncSubFragment fragment = new LipSyncSubFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Audio mode has no constant and is the literal 2 everywhere, so TYPE_TEXT and 2 are the only
     * values mediaType takes; it picks both the visible input layout and the submit path.
     */
    public static final int TYPE_TEXT = 1;
    public int mediaType = TYPE_TEXT;


    public AvatarAdapter bannerAdapter;
    public ScreenAdapter screenAdapter;
    public TimbreLibraryAdapter2 timbreAdapter;
    public Handler progressHandler;
    public Runnable progressRunnable;
    /**
     * Local path of the picked or trimmed audio; the empty string means no audio, and
     * onGenerateClick rejects audio mode on it.
     */
    public String audioPath = "";
    /**
     * Filled by the upload callback with the file URL minus its query string, then sent as the
     * "url" parameter.
     */
    public String audioUrl = "";
    public String userId;
    /**
     * One-based page of the timbre list. Load-more increments it; a filter change, the
     * EventCode(1) event and the clone result reset it to 1; onSuccess clamps it to the page
     * count.
     */
    public int pageNum = 1;
    /**
     * The grid is five columns wide, and loadTimbres asks for pageSize - 1 records per page.
     */
    public int pageSize = 25;
    /**
     * Holds at most one label id, because onSelectTimbreScreen clears it before adding; an empty
     * list means no label filter is sent.
     */
    public List<Integer> labelIds = new ArrayList<>();
    /**
     * While true, the Generate button reads "OK" and a click on it only leaves delete mode instead
     * of submitting.
     */
    public boolean deleteMode = false;
    /**
     * The record whose delete request is in flight; onSuccess removes it from timbres only after
     * the server returns code 0.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records tempDeletedRecord = null;


    /**
     * Sticky, so an EventCode posted before this instance registers in onStart is still delivered.
     * Message 1 reloads the timbre list from its first page, which onSuccess then rebuilds from
     * scratch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCode event) {
        if (event.message == 1) {
            pageNum = 1;
            loadTimbres();
        }
    }


    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }


    @Override
    public FragmentLipSyncSubBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLipSyncSubBinding.inflate(inflater, container, false);
    }


    @Override
    public String getPageName() {
        return "LipSyncSubFragment";
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both players are null before initView and after onDestroyView, and stopMediaPlayer
        // dereferences both, hence the guard.
        if (!isVisibleToUser && audioPlayer != null && timbrePlayer != null) {
            stopMediaPlayer();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        stopMediaPlayer();
    }


    /**
     * Pauses rather than resets, so each player keeps its prepared source and can resume. The
     * progress loop is removed together with the pause, because progressHandler exists from the
     * moment onPlayClick starts audioPlayer.
     */
    public void stopMediaPlayer() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        }
        if (timbrePlayer.isPlaying()) {
            timbrePlayer.pause();
            timbreAdapter.setPlayer(false);
        }
    }


    @Override
    public void initView() {
        binding.tvTypeText.setOnClickListener(this::onTextTypeClick);
        binding.tvTypeAudio.setOnClickListener(this::onAudioTypeClick);
        initBanner();
        initTextInput();
        initAudioControls();
        initAudioPlayer();
        initAdapters();
        initTimbrePlayer();
        binding.tvGenerate.setOnClickListener(this::onGenerateClick);
        initRefresh();
    }


    @Override
    public void initData() {
        avatars.addAll(FakeDataProvider.fakeAvatarDate());
        bannerAdapter.notifyDataSetChanged();
        binding.banner.setCurrentItem(0);
        loadLabels();
        loadTimbres();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only between onStart and onStop, so events posted while stopped wait
        // as sticky events until the next registration.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // removeAllStickyEvents clears every sticky event on the default bus, not only EventCode,
        // before this instance unregisters.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only load-more is wired; pull-to-refresh is disabled. onSuccess calls finishLoadMore and
     * turns load-more off once the last page arrives.
     */
    private void initRefresh() {
        ClassicsFooter footer = new ClassicsFooter(getContext());
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so a page that fails to load is skipped;
                // onSuccess clamps the value at the server's page count.
                pageNum++;
                loadTimbres();
            }
        });
    }


    private void onTextTypeClick(View view) {
        switchMediaType(TYPE_TEXT);
    }


    private void onAudioTypeClick(View view) {
        switchMediaType(2);
    }


    /**
     * Playback stops and the keyboard closes before the layouts swap. Text mode shows the text box
     * and the voice grid; audio mode hides the grid, yet onGenerateClick still requires
     * selectedTimbre in both modes.
     */
    private void switchMediaType(int type) {
        resetInputFocus();
        stopMediaPlayer();
        mediaType = type;
        if (type == TYPE_TEXT) {
            binding.tvTypeText.setTextColor(getContext().getColor(R.color.color_A38EFF));
            binding.tvTypeText.setBackground(getContext().getDrawable(R.drawable.shape_2a2544_all_15_line));
            binding.tvTypeAudio.setTextColor(getContext().getColor(R.color.white));
            binding.tvTypeAudio.setBackground(getContext().getDrawable(R.drawable.shape_2a2544_all_15));
            binding.layoutText.setVisibility(View.VISIBLE);
            binding.layoutAudio.setVisibility(View.GONE);
            binding.layoutVoice.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.tvTypeText.setTextColor(getContext().getColor(R.color.white));
            binding.tvTypeText.setBackground(getContext().getDrawable(R.drawable.shape_2a2544_all_15));
            binding.tvTypeAudio.setTextColor(getContext().getColor(R.color.color_A38EFF));
            binding.tvTypeAudio.setBackground(getContext().getDrawable(R.drawable.shape_2a2544_all_15_line));
            binding.layoutText.setVisibility(View.GONE);
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.layoutVoice.setVisibility(View.GONE);
        }
    }


    private void resetInputFocus() {
        hideKeyboard();
        binding.editText.clearFocus();
    }


    /**
     * The adapter shares the avatars list, so initData fills that same list and calls
     * notifyDataSetChanged. Page margins are 20 dp converted to pixels on each side, and autoplay
     * is off so pages change only by swiping.
     */
    public final void initBanner() {
        bannerAdapter = new AvatarAdapter(getActivity(), avatars, 2);
        bannerAdapter.setVideoViewStatusListener(this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setPageMargin(DensityUtils.dip2px(getActivity(), 20), DensityUtils.dip2px(getActivity(), 20));
        binding.banner.addPageTransformer(new ScaleInTransformer());
        binding.banner.setAutoPlay(false);
        binding.banner.setOnClickListener(LipSyncSubFragment::onBannerClick);
        binding.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Releasing every Jzvd video on drag keeps an avatar preview from playing while
                // the page moves; the tip returns for any state other than dragging.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    binding.tvAvatarTips.setVisibility(View.GONE);
                    Jzvd.releaseAllVideos();
                } else {
                    binding.tvAvatarTips.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // selectedAvatar follows the page index into avatars; submitVideoTask reads its
                // name as templateName, so a page must have been selected before submitting.
                selectedAvatar = avatars.get(position);
            }
        });
    }


    /**
     * Only writes a log line.
     */
    public static void onBannerClick(View view) {
        Logger.log("1");
    }


    private void initTextInput() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, e.g. 42 typed characters shows "42/500";
                // the watcher itself does not cap input.
                binding.tvNumber.setText(s.length() + "/500");
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextLayoutListener(binding.editText));
        binding.imgEditClear.setOnClickListener(this::onClearTextClick);
        binding.tvLanguageText.setOnClickListener(LipSyncSubFragment::onLanguageClick);
    }


    /**
     * Focus and keyboard are dropped first so the cleared box is not left active.
     */
    public final void onClearTextClick(View view) {
        resetInputFocus();
        binding.editText.setText("");
    }


    private void initAudioControls() {
        binding.layoutUploadAudio.setOnClickListener(this::onUploadAudioClick);
        binding.layoutRecordAudio.setOnClickListener(LipSyncSubFragment::onRecordClick);
        // The thumb is tinted white with SRC_IN, which keeps its shape and replaces its colour.
        binding.seekBar.setProgressDrawable(getContext().getDrawable(R.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; progress set by the 20 ms loop must not seek,
                // or playback would jump back on every tick.
                if (fromUser) {
                    audioPlayer.seekTo(progress);
                }
                // Runs for both user and loop changes, so the current-time label tracks the bar in
                // milliseconds as passed to audioTimeConversion.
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
        binding.layoutLanguageAudio.setOnClickListener(LipSyncSubFragment::onLanguageAudioClick);
        binding.imgDeleteAudio.setOnClickListener(this::onDeleteAudioClick);
        binding.imgDownloadAudio.setOnClickListener(this::saveLocally);
    }


    @Override
    public void onDestroyView() {
        // Pending callbacks are removed before the players are released, so the progress loop
        // never touches a released player.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            // Nulling the fields lets setUserVisibleHint see that the players are gone.
            audioPlayer = null;
        }
        if (timbrePlayer != null) {
            timbrePlayer.release();
            timbrePlayer = null;
        }
        super.onDestroyView();
    }


    /**
     * The prepared listener fills the total and current time labels and rewinds the bar; the bar's
     * maximum is not set here but in startProgressUpdates once playback starts.
     */
    private void initAudioPlayer() {
        audioPlayer = new MediaPlayer();
        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();
                int totalTime = audioPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(totalTime));
                int nowTime = audioPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowTime));
                binding.seekBar.setProgress(0);
            }
        });
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the icon returns to play and the loop stops; the bar keeps its
                // last position.
                binding.imgPlayer.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_media_play));
                if (progressHandler != null) {
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }
        });
    }


    /**
     * Both adapters hold the fragment's own screenLabels and timbres lists, so onSuccess changes
     * those lists in place and notifies; assigning new list objects would leave the adapters
     * showing the old ones.
     */
    private void initAdapters() {
        screenAdapter = new ScreenAdapter(getContext(), screenLabels);
        screenAdapter.setSelectVoiceScreenItemListener(this);
        binding.recyclerScreen.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerScreen.setAdapter(screenAdapter);
        timbreAdapter = new TimbreLibraryAdapter2(getContext(), timbres);
        timbreAdapter.setSelectTimbreItemListener(this);
        // Five columns; with the placeholder cell, page 1 fills five full rows.
        binding.recyclerVoice.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerVoice.setAdapter(timbreAdapter);
    }


    /**
     * The prepared listener is empty, so loading a preview never starts it; playback starts on a
     * second tap of the same timbre in onSelectTimbre.
     */
    private void initTimbrePlayer() {
        timbrePlayer = new MediaPlayer();
        timbrePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        timbrePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clears the adapter's playing state when a preview ends by itself.
                timbreAdapter.setPlayer(false);
            }
        });
    }


    private void onGenerateClick(View view) {
        // The first click after onLoneSelectTimbre only leaves delete mode and restores the "GO"
        // label; nothing is validated or sent.
        if (deleteMode) {
            deleteMode = false;
            timbreAdapter.setDeleteBtn(false);
            binding.tvGenerate.setText("GO");
            return;
        }
        // Checks run in order (text or audio first, then timbre), and each failure shows its own
        // toast and returns before the loading dialog appears.
        if (mediaType == TYPE_TEXT) {
            text = binding.editText.getText().toString();
            if (text.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_not_entered_edit));
                return;
            }
        } else if (mediaType == 2) {
            if (audioPath.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_please_audio));
                return;
            }
        }
        if (selectedTimbre == null) {
            ToastUtils.showToast(getString(R.string.tips_please_voice));
            return;
        }
        // The loading dialog stays up until the submit reply in onSuccess or an upload failure
        // dismisses it.
        stopMediaPlayer();
        showLoading();
        userId = AppUtils.getUserId(getActivity());
        if (mediaType == TYPE_TEXT) {
            submitVideoTask();
        } else if (mediaType == 2) {
            uploadAudio(audioPath);
        }
    }


    /**
     * Text mode sends text and timbreNumber; audio mode sends only url, with no timbre. For
     * example, text "hi" with timbre id 7 gives type 1, text "hi", timbreNumber 7, templateName
     * from selectedAvatar, taskType 4 and userId.
     */
    private void submitVideoTask() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", mediaType);
        if (mediaType == TYPE_TEXT) {
            params.put("text", text);
            params.put("timbreNumber", selectedTimbre.getTimbreId());
        } else if (mediaType == 2) {
            params.put("url", audioUrl);
        }
        params.put("templateName", selectedAvatar.getName());
        params.put("taskType", 4);
        params.put("userId", userId);
        // The presenter is rebound to a fresh ApiRouter before each request, as in every other
        // call in this class.
        presenter.bind(this, new ApiRouter());
        presenter.getData("/avatarVideo/submit", params);
    }


    /**
     * The upload target path comes from AppUtils.getUploadCosPath(userId, false), so
     * onGenerateClick must read userId before calling this.
     */
    private void uploadAudio(String srcPath) {
        CosTransferHelper.getInstance().uploadSrcPath(getContext(), srcPath, AppConfig.JALVEREX_VIDEO_BUCKET_NAME, AppUtils.getUploadCosPath(userId, false), new CosTransferHelper.TransferCallback() {
            @Override
            public void onSuccess(String url) {
                // split takes a regex, so the question mark is escaped; "a/b.mp3?x=1" becomes
                // "a/b.mp3", and a URL with no query is kept whole.
                audioUrl = url.split("\\?")[0];
                submitVideoTask();
            }


            @Override
            public void onProgress(long current, long max) {
            }


            @Override
            public void onFail() {
                // A failed upload only closes the loading dialog; audioPath is kept, so Generate
                // can be tried again.
                dismissLoading();
            }
        });
    }


    @Override
    public void onSelectLanguage(LanguageEntity language) {
        // An empty language code resets both labels to the prompt; any other choice is shown on
        // both labels, so the text and audio modes share one language label.
        if (language.getLanguage_code().equals("")) {
            binding.tvLanguageText.setText(getText(R.string.choose_language));
            binding.tvLanguageAudio.setText(getText(R.string.choose_language));
        } else {
            binding.tvLanguageText.setText(language.getLanguage_type());
            binding.tvLanguageAudio.setText(language.getLanguage_type());
        }
    }


    @Override
    public void onVideoViewStartListener(int position) {
        // Starting an avatar video pauses both audio players so two sounds never overlap.
        stopMediaPlayer();
    }


    @Override
    public void onVideoViewCompleteListener() {
    }


    @Override
    public void onVideoViewPauseListener() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("LipSyncSubFragment");
        // Request 1 is the file picker from pickAudioFile; resultCode -1 is Activity.RESULT_OK.
        // Requests 10001 and 713 are matched by equal custom result codes.
        if (requestCode == 1 && resultCode == -1 && data != null) {
            final Uri uri = data.getData();
            if (uri != null) {
                Cursor cursor;
                // The query must return a row that has a SIZE column before the path is resolved;
                // a missing row or column leaves the pick silently ignored.
                cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                    if (columnIndex >= 0) {
                        String filePath = FileUtils.getAbsPathFromUri(getContext(), uri);
                        File file = new File(filePath);
                        String ext = FileUtils.getFileExtension(file);
                        // The extension check accepts wav, mp3, aac, amr, 3gp, m4a, wma, ogg and
                        // ape in any letter case; anything else shows a toast, and the cursor is
                        // closed here because this branch returns early.
                        if (!(ext.equalsIgnoreCase("wav") || ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("amr") || ext.equalsIgnoreCase("3gp") || ext.equalsIgnoreCase("m4a") || ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("ape"))) {
                            ToastUtils.showToast(getString(R.string.tips_file_format));
                            cursor.close();
                            return;
                        }
                        long duration = FileUtils.getMediaDataTime(filePath);
                        // The loading dialog is dismissed by onAudioReady, or by the failure
                        // branch of the trim callback.
                        showLoading();
                        // Clips longer than a minute are cut down to their first minute
                        if (duration > 60) {
                            // The trim keeps the span from 00:00:00 to 00:01:00 and writes a new
                            // file, whose path comes from getInterceptOutputFilePath.
                            AppUtils.getMediaIntercept(getActivity(), true, filePath, file, "00:00:00", "00:01:00", session -> {
                                // The screen may have been left while the trim ran.
                                if (getActivity() == null) return;
                                if (ReturnCode.isSuccess(session.getReturnCode())) {
                                    Logger.log("Async command execution completed successfully.");
                                    audioPath = AppUtils.getInterceptOutputFilePath(getActivity(), file.getName(), true);
                                    onAudioReady(audioPath);
                                } else {
                                    // Failure shows no toast, and audioPath keeps its previous
                                    // value.
                                    getActivity().runOnUiThread(() -> dismissLoading());
                                }
                            });
                        } else {
                            audioPath = filePath;
                            onAudioReady(audioPath);
                        }
                    }
                }
                // Closes the cursor on every path that did not return early above.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == 10001 && resultCode == 10001) {
            // Takes the path from the "local_file" extra and loads it like a picked file, without
            // the format or length checks.
            audioPath = data.getStringExtra("local_file");
            onAudioReady(audioPath);
        } else if (requestCode == 713 && resultCode == 713) {
            // After cloning, the list reloads from page 1 and a sticky EventCode(1) tells other
            // subscribers to reload too.
            pageNum = 1;
            loadTimbres();
            EventBus.getDefault().postSticky(new EventCode(1));
        }
    }


    /**
     * Posting playAudio through runOnUiThread lets the trim callback call this from any thread.
     */
    private void onAudioReady(String audioPath) {
        dismissLoading();
        getActivity().runOnUiThread(() -> playAudio(audioPath));
    }


    public final void onUploadAudioClick(View view) {
        // A network state of -1 is treated as offline, and the picker is not opened.
        if (NetworkUtils.getNetWorkState(getContext()) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_AUDIO; older versions ask for both
        // external storage permissions. Either way, a full grant opens pickAudioFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this).permissions(Manifest.permission.READ_MEDIA_AUDIO).onExplainRequestReason((scope, deniedList) -> showAudioRationale(scope, deniedList)).onForwardToSettings((scope, deniedList) -> showAudioSettings(scope, deniedList)).request(this::onAudioPermissionResult);
        } else {
            PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> showStorageRationale(scope, deniedList)).onForwardToSettings((scope, deniedList) -> showStorageSettings(scope, deniedList)).request(this::onStoragePermissionResult);
        }
    }


    /**
     * Shown by PermissionX when a permission was denied and a reason should be given; the same
     * texts are used for the storage route.
     */
    public final void showAudioRationale(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }


    public final void onAudioPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            pickAudioFile();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }


    /**
     * Shown when a permission can only be granted from system settings.
     */
    public final void showAudioSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }


    public final void showStorageRationale(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }


    public final void onStoragePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            pickAudioFile();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_read_permission));
        }
    }


    public final void showStorageSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }


    /**
     * Asks for openable audio with a MIME list; request code 1 routes the result to the first
     * branch of onActivityResult, which still checks the file extension.
     */
    private void pickAudioFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        String[] mimeTypes = new String[]{"audio/mpeg", "audio/x-mpeg", "audio/wav", "audio/x-wav", "audio/aac", "audio/amr", "audio/3gpp", "audio/ogg", "audio/mp4", "audio/x-ms-wma", "audio/ape"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u97f3\u9891\u6587\u4ef6"), 1);
    }


    public static void onRecordClick(View view) {
    }


    public static void onLanguageClick(View view) {
    }


    public static void onLanguageAudioClick(View view) {
    }


    /**
     * Switches the audio section to the player view and loads the file; playback waits for the
     * play button, and the prepared listener fills in the times.
     */
    public final void playAudio(String audioPath) {
        setAudioSectionVisible(false);
        AppUtils.setMediaPlayerData(audioPlayer, audioPath);
    }


    /**
     * Shows the current path in a toast; no file is copied here.
     */
    private void saveLocally(View view) {
        ToastUtils.showToast(getString(R.string.tips_save_locally) + audioPath);
    }


    /**
     * The bar's maximum is the duration in milliseconds. The runnable reposts itself every 20 ms
     * and moves the bar only while playing; it stops only through removeCallbacks.
     */
    private void startProgressUpdates() {
        int duration = audioPlayer.getDuration();
        binding.seekBar.setMax(duration);
        // Each call replaces progressHandler and progressRunnable, so the previous loop must
        // already be removed, as every pause path does, or it would keep running unreachable.
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (audioPlayer.isPlaying()) {
                    binding.seekBar.setProgress(audioPlayer.getCurrentPosition());
                }
                progressHandler.postDelayed(this, 20);
            }
        };
        progressHandler.post(progressRunnable);
    }


    /**
     * true shows the picker and hides the player; false does the reverse.
     */
    private void setAudioSectionVisible(boolean isSelectAudio) {
        if (isSelectAudio) {
            binding.layoutSelectAudio.setVisibility(View.VISIBLE);
            binding.layoutResultAudio.setVisibility(View.GONE);
        } else {
            binding.layoutSelectAudio.setVisibility(View.GONE);
            binding.layoutResultAudio.setVisibility(View.VISIBLE);
        }
    }


    public final void onPlayClick(View view) {
        // Releasing avatar videos first means starting audio here never overlaps a video.
        Jzvd.releaseAllVideos();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        } else {
            // Any running timbre preview is paused before audio starts, so only one player sounds.
            if (timbrePlayer.isPlaying()) {
                timbrePlayer.pause();
            }
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_media_pause));
            audioPlayer.start();
            startProgressUpdates();
        }
        // Runs on both branches, because either way no timbre preview is left playing.
        timbreAdapter.setPlayer(false);
    }


    /**
     * Clearing audioPath makes onGenerateClick reject audio mode until a new file is picked; the
     * player keeps its old source until the next playAudio.
     */
    public final void onDeleteAudioClick(View view) {
        stopMediaPlayer();
        audioPath = "";
        setAudioSectionVisible(true);
    }


    /**
     * 12 * 1024 * 1024 = 12,582,912 bytes.
     */
    public static final int MAX_FILE_SIZE = 12 * 1024 * 1024;
    public List<AvatarEntity> avatars = new ArrayList<>();
    /**
     * Index 0 is the placeholder added on page 1 by onSuccess; real records start at index 1.
     */
    public List<TimbreLibraryMixedPageListEntity.Data.Records> timbres = new ArrayList<>();
    public List<TimbreLabelQueryAllEntity.Data> screenLabels = new ArrayList<>();
    /**
     * null means no timbre is chosen; onGenerateClick requires a value, and page 1 sets it to the
     * first real record.
     */
    public TimbreLibraryMixedPageListEntity.Data.Records selectedTimbre = null;
    public MediaPlayer timbrePlayer = null;
    public MediaPlayer audioPlayer = null;
    public Dialog dialog = null;
    public AvatarEntity selectedAvatar = null;
    public String text = "";


    /**
     * Stops playback and puts the grid in delete mode; the button label becomes "OK", and the next
     * Generate click leaves the mode.
     */
    @Override
    public void onLoneSelectTimbre() {
        stopMediaPlayer();
        deleteMode = true;
        timbreAdapter.setDeleteBtn(true);
        binding.tvGenerate.setText("OK");
    }


    @Override
    public void onDeleteTimbre(TimbreLibraryMixedPageListEntity.Data.Records record, int selectPosition) {
        // Only one pending record is kept, so a second delete before the first reply replaces it.
        tempDeletedRecord = record;
        deleteTimbre(record.getTimbreId());
    }


    @Override
    public void onSelectTimbre(TimbreLibraryMixedPageListEntity.Data.Records record, int selectPosition) {
        // Dragging the avatar banner or typing is interrupted: the keyboard closes and videos and
        // picked audio are paused before the preview logic runs.
        resetInputFocus();
        Jzvd.releaseAllVideos();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            binding.imgPlayer.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_media_play));
            progressHandler.removeCallbacks(progressRunnable);
        }
        // Position 0 is the entry that opens the timbre cloning screen
        if (selectPosition == 0) {
            selectedTimbre = null;
            stopMediaPlayer();
            CloneTimbreActivity.newInstance(this);
            return;
        }
        // Tapping the selected timbre again toggles its preview; tapping another one loads its
        // source in the paused state, so the first tap selects and a second tap plays.
        if (selectedTimbre != null && selectedTimbre.equals(record)) {
            if (timbrePlayer.isPlaying()) {
                timbrePlayer.pause();
                timbreAdapter.setPlayer(false);
            } else {
                timbrePlayer.start();
                timbreAdapter.setPlayer(true);
            }
        } else {
            selectedTimbre = record;
            AppUtils.setMediaPlayerData(timbrePlayer, selectedTimbre.getSourceAudioUrl());
            timbreAdapter.setPlayer(false);
        }
    }


    @Override
    public void onSelectTimbreScreen(TimbreLabelQueryAllEntity.Data label) {
        pageNum = 1;
        labelIds.clear();
        // Label id 0 is the "all" entry added in onSuccess, so it leaves labelIds empty and no
        // filter is sent; label 5 gives labelIds [5] and page 1.
        if (label.getLabelId() != 0) {
            labelIds.add(label.getLabelId());
        }
        loadTimbres();
    }


    private void deleteTimbre(int timbreId) {
        // userId is read again here because this request can run before any generate click has set
        // it.
        userId = AppUtils.getUserId(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        {
            params.put("timbreId", timbreId);
            params.put("userId", userId);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/private/timbre/libaray/delete", params);
    }


    private void loadLabels() {
        // No parameters; the reply fills screenLabels in onSuccess.
        HashMap<String, Object> params = new HashMap<>();
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/label/queryAll", params);
    }


    private void loadTimbres() {
        // userId is read afresh on each load, so a page request uses the current user even if it
        // changed.
        userId = AppUtils.getUserId(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Every page asks for 24 records so the backend's page offsets line up. On page 1 the
        // response handler puts a placeholder at index 0, which makes 1 + 24 = 25 cells, five full
        // rows of the 5-column grid.
        params.put("pageSize", pageSize - 1);
        params.put("userId", userId);
        // The filter parameter is left out entirely when no label is chosen.
        if (!labelIds.isEmpty()) {
            params.put("timbreLabelIds", labelIds);
        }
        presenter.bind(this, new ApiRouter());
        presenter.getData("/api/v1/timbre/libaray/mixedPageList", params);
    }


    @Override
    public void onSuccess(String apiCode, Object object) {
        // Dispatch is by the exact path string passed to getData; any reply with a non-zero code
        // returns without a message.
        switch (apiCode) {
            case "/api/v1/timbre/libaray/mixedPageList":
                // Called before the code check, so the footer stops spinning even when the server
                // reports an error.
                binding.refreshLayout.finishLoadMore();
                TimbreLibraryMixedPageListEntity timbreEntity = (TimbreLibraryMixedPageListEntity) object;
                if (timbreEntity.getCode() != 0) {
                    return;
                }
                TimbreLibraryMixedPageListEntity.Data data = timbreEntity.getData();
                // The server's current page, not pageNum, decides whether the list is rebuilt;
                // page 1 clears it and inserts the placeholder record with common set to -1.
                if (data.getCurrent() == 1) {
                    timbres.clear();
                    // Leading placeholder for the clone entry
                    TimbreLibraryMixedPageListEntity.Data.Records addNewData = new TimbreLibraryMixedPageListEntity.Data.Records();
                    addNewData.setCommon(-1);
                    timbres.add(addNewData);
                }
                // With 3 pages, a reply while pageNum is 3 disables load-more; a pageNum that went
                // past the last page, such as 4, is pulled back to 3.
                if (pageNum >= data.getPages()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    pageNum = data.getPages();
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                timbres.addAll(timbreEntity.getData().getRecords());
                timbreAdapter.notifyDataSetChanged();
                // On page 1, index 1 is the first real record, so it is auto-selected and its
                // preview loaded; with only the placeholder present, the selection is cleared and
                // both players stop.
                if (data.getCurrent() == 1) {
                    if (timbres.size() >= 2) {
                        selectedTimbre = timbres.get(1);
                        AppUtils.setMediaPlayerData(timbrePlayer, selectedTimbre.getSourceAudioUrl());
                        timbreAdapter.firstSelect();
                        timbreAdapter.setPlayer(false);
                    } else {
                        selectedTimbre = null;
                        stopMediaPlayer();
                    }
                }
                break;
            case "/api/v1/private/timbre/libaray/delete":
                BaseEntity timbreDelEntity = (BaseEntity) object;
                if (timbreDelEntity.getCode() != 0) {
                    return;
                }
                if (tempDeletedRecord == null) {
                    return;
                }
                // Removal uses the record's equals, and the adapter is notified afterwards.
                timbres.remove(tempDeletedRecord);
                timbreAdapter.notifyDataSetChanged();
                // postSticky also posts at once, so this registered instance receives EventCode(1)
                // too and reloads its own list from page 1.
                EventBus.getDefault().postSticky(new EventCode(1));
                ToastUtils.showToast(getString(R.string.clone_timbre_tips12));
                // Clearing a deleted selection makes onGenerateClick ask for a timbre again.
                if (tempDeletedRecord.equals(selectedTimbre)) {
                    selectedTimbre = null;
                }
                break;
            case "/api/v1/timbre/label/queryAll":
                TimbreLabelQueryAllEntity labelEntity = (TimbreLabelQueryAllEntity) object;
                if (labelEntity.getCode() != 0) {
                    return;
                }
                screenLabels.clear();
                // The leading entry has id 0, which onSelectTimbreScreen treats as no filter; the
                // server's labels follow it.
                screenLabels.add(new TimbreLabelQueryAllEntity.Data(0, getString(R.string.screen_name1), true));
                screenLabels.addAll(labelEntity.getData());
                screenAdapter.notifyDataSetChanged();
                break;
            case "/avatarVideo/submit":
                // Dismissed before the code check, so a rejected submit also closes the loading
                // dialog.
                dismissLoading();
                LipSyncSubmitEntity baseEntity = (LipSyncSubmitEntity) object;
                if (baseEntity.getCode() != 0) {
                    return;
                }
                ToastUtils.showToast(getString(R.string.video_submit_tips));
                // Text mode clears the text and language label; audio mode returns to the picker
                // and clears audioPath, so another submit needs a new file.
                if (mediaType == TYPE_TEXT) {
                    binding.editText.setText("");
                    binding.tvLanguageText.setText(getText(R.string.choose_language));
                } else if (mediaType == 2) {
                    binding.layoutSelectAudio.setVisibility(View.VISIBLE);
                    binding.layoutResultAudio.setVisibility(View.GONE);
                    binding.layoutVoice.setVisibility(View.GONE);
                    binding.tvLanguageAudio.setText(getText(R.string.choose_language));
                    audioPath = "";
                }
                break;
        }
    }


}
