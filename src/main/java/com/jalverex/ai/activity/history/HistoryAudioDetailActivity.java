/*
 * Plays a history audio item passed in by URL and shows the text that goes with it. The avatar is
 * chosen by matching a timbre number against the voice list. A MediaPlayer made in setupPlayer is
 * loaded in initData and toggled by the play button. While it plays, a main-thread Handler
 * runnable pushes its position into the seek bar, and user drags on the bar seek the player. The
 * audio can be shared through the share board or copied as a link. A download first checks the
 * network, then asks for the storage or media permission that fits the Android version, then hands
 * the URL to the download service. onPause, onDestroy and the completion listener each stop the
 * ticker, and onDestroy also releases the player.
 */
package com.jalverex.ai.activity.history;

import app.network.ApiRouter;
import app.network.DataModel;

import app.ui.BaseActivity;
import app.ui.binding.AudioDetailBinding;

import app.util.AppUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.permissionx.guolindev.PermissionX;
import app.callback.ShareCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;
import app.share.ShareHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.jalverex.ai.DownLoadService;
import com.jalverex.ai.FakeDataProvider;
import com.jalverex.ai.R;
import com.jalverex.ai.entity.VoiceEntity;

import java.util.List;

public class HistoryAudioDetailActivity extends BaseActivity<AudioDetailBinding, DataModel> implements ShareBoardlistener {

    /**
     * Built once in initView. onShareClick opens it and onConfigurationChanged closes it.
     */
    public ShareAction shareAction;
    /**
     * Set in initData and reused for playback, link copying, sharing and downloading.
     */
    public String audioUrl;
    public int taskType;

    /**
     * Every value travels as an Intent extra that initData reads back, and a missing int extra
     * reads as 0.
     */
    public static void newInstance(Context context, int taskType, int number, String audioUrl, String targetText) {

        Intent intent = new Intent(context, HistoryAudioDetailActivity.class);
        intent.putExtra("task_type", taskType);
        intent.putExtra("timbre_number", number);
        intent.putExtra("audio_url", audioUrl);
        intent.putExtra("target_text", targetText);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "HistoryAudioDetailActivity";
    }

    @Override
    public AudioDetailBinding createBinding() {
        return AudioDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        binding.include.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.include.imgShare.setVisibility(View.VISIBLE);
        // This activity is also the board listener, so taps on the board's items arrive in
        // onclick.
        shareAction = ShareHelper.shareUmeng(this, this);
        binding.include.imgShare.setOnClickListener(v -> onShareClick(v));
        binding.tvTargetText.setOnLongClickListener(v -> onTextLongClick(v));
        binding.seekBar.setProgressDrawable(getDrawable(R.drawable.custom_seekbar_progress));
        binding.seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the player; progress set by the ticker also lands here but
                // only updates the time label. Progress is in milliseconds once
                // startProgressTicker sets the max to the duration, and before the first play the
                // bar keeps its default max.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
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
        // Creates mediaPlayer, which initData later hands to setMediaPlayerData, so this must run
        // before initData.
        setupPlayer();
        binding.tvDownloadAudio.setOnClickListener(v -> onDownloadClick(v));
    }

    public final boolean onTextLongClick(View v) {
        AppUtils.copyTextToClipboard(getApplicationContext(), binding.tvTargetText.getText().toString());
        ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        // Returning false leaves the long click unconsumed, so the view's other long-press
        // handling can still run after the copy.
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        int timbreNumber = intent.getIntExtra("timbre_number", 0);
        taskType = intent.getIntExtra("task_type", 0);
        List<VoiceEntity> voiceEntityArrayList = FakeDataProvider.fakeVoiceData(this);
        // No break: if several entries share the id, the last one sets the header, and with no
        // match the header keeps its layout background.
        for (VoiceEntity entity : voiceEntityArrayList) {
            if (entity.get_ID() == timbreNumber) {
                binding.imgHeader.setBackground(getDrawable(entity.getHead_img()));
            }
        }
        audioUrl = intent.getStringExtra("audio_url");
        String targetText = intent.getStringExtra("target_text");
        binding.tvTargetText.setText(targetText);
        // Preparation ends in onPrepared, which shows the total time and resets the bar to 0.
        AppUtils.setMediaPlayerData(mediaPlayer, audioUrl);
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onSuccess(String url, Object object) {
        super.onSuccess(url, object);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 10);
        config.setTitleText(getString(R.string.share_dialog_title));
        config.setCancelButtonText(getString(R.string.share_dialog_cancel));
        shareAction.open(config);
    }

    public MediaPlayer mediaPlayer = null;
    public Handler handler;
    public Runnable updateTask;

    /**
     * A fresh player with listeners only; the data source is attached later in initData.
     */
    private void setupPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();
                int duration = mediaPlayer.getDuration();
                binding.tvTotalTime.setText(AppUtils.audioTimeConversion(duration));
                int nowProgress = mediaPlayer.getCurrentPosition();
                binding.tvNowTime.setText(AppUtils.audioTimeConversion(nowProgress));
                binding.seekBar.setProgress(0);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the icon returns to play and the ticker stops. handler is
                // null here if the ticker never started.
                binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
                if (handler != null) {
                    handler.removeCallbacks(updateTask);
                }
            }
        });
    }


    private void onDownloadClick(View v) {
        // A state of -1 means no network, so nothing is requested and no permission prompt
        // appears.
        if (NetworkUtils.getNetWorkState(this) == -1) {
            ToastUtils.showToast(getString(R.string.tips_no_network));
            return;
        }
        // Android 13 and above ask for READ_MEDIA_AUDIO and older versions for
        // WRITE_EXTERNAL_STORAGE. Both lead to the same explain, settings and result handling, and
        // only a full grant downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                    .permissions(android.Manifest.permission.READ_MEDIA_AUDIO)
                    .onExplainRequestReason((scope, deniedList) -> onExplainReadAudio(scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> onForwardToSettingsAudio(scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onPermissionResultAudio(allGranted, grantedList, deniedList));
        } else {
            PermissionX.init(this)
                    .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> onExplainReadStorage(scope, deniedList))
                    .onForwardToSettings((scope, deniedList) -> onForwardToSettingsStorage(scope, deniedList))
                    .request((allGranted, grantedList, deniedList) -> onPermissionResultStorage(allGranted, grantedList, deniedList));
        }
    }

    public final void onExplainReadAudio(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onForwardToSettingsAudio(ForwardScope callback, List<String> deniedList) {
        callback.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onPermissionResultAudio(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            downloadAudio();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    public final void onExplainReadStorage(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, getString(R.string.tips_apply_for_permission1), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onForwardToSettingsStorage(ForwardScope callback, List<String> deniedList) {
        callback.showForwardToSettingsDialog(deniedList, getString(R.string.tips_apply_for_permission2), getString(R.string.determine), getString(R.string.cancel));
    }

    public final void onPermissionResultStorage(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            downloadAudio();
        } else {
            ToastUtils.showToast(getString(R.string.tips_cancel_download_permission));
        }
    }

    /**
     * Passes only the URL. The service decides how and where the file is saved.
     */
    private void downloadAudio() {
        DownLoadService.startAction(this, audioUrl);
    }

    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        if (platform.mShowWord.equals("复制文本")) {
            ToastUtils.showToast("复制文本按钮");
        } else if (platform.mShowWord.equals(getString(R.string.copy_link))) {
            AppUtils.copyTextToClipboard(getApplicationContext(), audioUrl);
            ToastUtils.showToast(getString(R.string.copy_to_clipboard));
        } else {
            if (!new UMShareAPI().isInstall(this, share_media)) {
                ToastUtils.showToast(getString(R.string.share_tips5));
                return;
            }
            UMusic umusic = new UMusic(audioUrl);
            umusic.setTitle(getString(R.string.photo_talk_audio_title));
            UMImage thumb = new UMImage(this, R.mipmap.icon_app_logo);
            umusic.setThumb(thumb);
            umusic.setDescription(getString(R.string.photo_talk_audio_description));
            // A new ShareAction is built for each share, separate from the board stored in
            // shareAction, with the logo as thumbnail and ShareCallback reporting the outcome.
            new ShareAction(this).withMedia(umusic).setPlatform(share_media).setCallback(new ShareCallback(this)).share();
        }
    }

    private void onPlayClick(View v) {
        // A tap while playing pauses and stops the ticker; any other state starts playback and a
        // new ticker.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            handler.removeCallbacks(updateTask);
        } else {
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_pause));
            mediaPlayer.start();
            startProgressTicker();
        }
    }

    private void startProgressTicker() {
        // The bar's max is set to the duration in milliseconds, so ticker positions map straight
        // onto it, for example 65000 at 65 s.
        int duration = mediaPlayer.getDuration();
        binding.seekBar.setMax(duration);
        handler = new Handler(Looper.getMainLooper());
        // Refresh the seek bar position every 20 ms while playing
        updateTask = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlaying()) {
                    int currentPos = mediaPlayer.getCurrentPosition();
                    binding.seekBar.setProgress(currentPos);
                }
                // The runnable reposts itself whether or not the player is playing, so it only
                // stops when removeCallbacks is called in onPlayClick, onPause, onCompletion or
                // onDestroy.
                handler.postDelayed(this, 20);
            }
        };
        handler.post(updateTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses playback and stops the ticker. handler is non-null here because
        // playing means startProgressTicker has run.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.imgPlayer.setImageDrawable(getDrawable(R.mipmap.icon_media_play));
            handler.removeCallbacks(updateTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // The ticker is removed before the player is released, so no queued run can touch a
        // released player.
        if (handler != null) handler.removeCallbacks(updateTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish a share that came back through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes.
        shareAction.close();
    }
}
