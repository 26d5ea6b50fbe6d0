/*
 * Runs one tick of the playback progress loop. While the player is playing, it copies the current
 * position into the seek bar and re-posts itself on the activity's handler 20 ms later. Once
 * playback has stopped, it resets the play icon and removes itself, which ends the loop.
 */
package com.jalverex.ai.activity.history;

import app.ui.binding.ActivityHistorySpeechToSpeechBinding;

import com.jalverex.ai.AppResources;

/**
 * 更新进度条的任务
 */
public class PlaybackProgressRunnable implements Runnable {
    public final HistorySpeechToSpeechActivity activity;

    public PlaybackProgressRunnable(HistorySpeechToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A position of 1500 ms sets the progress to 1500, and onProgressChanged then updates the
        // time label with fromUser false.
        if (HistorySpeechToSpeechActivity.getMediaPlayer(activity).isPlaying()) {
            ((ActivityHistorySpeechToSpeechBinding) HistorySpeechToSpeechActivity.getBindingForSeekBar(activity)).seekBar.setProgress(HistorySpeechToSpeechActivity.getMediaPlayer(activity).getCurrentPosition());
        } else {
            ((ActivityHistorySpeechToSpeechBinding) HistorySpeechToSpeechActivity.getBindingForPlayButton(activity)).imgPlayer.setBackground(activity.getDrawable(AppResources.mipmap.icon_text_to_speech_play));
            HistorySpeechToSpeechActivity.getHandler(activity).removeCallbacks(HistorySpeechToSpeechActivity.getProgressRunnable(activity));
            return;
        }
        // 每20 毫秒更新一次位置
        HistorySpeechToSpeechActivity.getHandler(activity).postDelayed(this, 20);
    }
}
