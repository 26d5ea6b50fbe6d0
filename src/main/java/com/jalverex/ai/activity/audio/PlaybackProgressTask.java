/*
 * Keeps the activity's seek bar in step with its audio player by posting itself again every 20 ms
 * while playback runs. Once playback stops, it restores the play icon and stops.
 */
package com.jalverex.ai.activity.audio;

import com.jalverex.ai.R;

/**
 * 播放进度刷新任务：播放中同步进度条，停止后恢复播放图标
 */
public class PlaybackProgressTask implements Runnable {
    private final SpeechTranslationActivity activity;

    public PlaybackProgressTask(SpeechTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getAudioPlayer().isPlaying()) {
            activity.getBinding().seekBar.setProgress(activity.getAudioPlayer().getCurrentPosition());
        } else {
            activity.getBinding().imgPlayer.setBackground(activity.getDrawable(R.mipmap.icon_text_to_speech_play));
            activity.getHandler().removeCallbacks(activity.getProgressRunnable());
            return;
        }
        // The task posts itself again only on the playing branch, so the loop ends on its own once
        // playback stops.
        activity.getHandler().postDelayed(this, 20);
    }
}
