package com.jalverex.ai.activity.history;

import com.jalverex.ai.AppResources;

/**
 * Polls playback position to move the seek bar while audio plays.
 */
public class ProgressTracker implements Runnable {
    private final HistoryTextToSpeechActivity activity;

    public ProgressTracker(HistoryTextToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer.isPlaying()) {
            activity.binding.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
        } else {
            activity.binding.imgPlayer.setBackground(activity.getDrawable(AppResources.mipmap.icon_text_to_speech_play));
            activity.progressHandler.removeCallbacks(activity.progressRunnable);
            return;
        }
        // Reposts itself every 20 ms while audio plays. Each tick moves the seek bar by up to that many
        // milliseconds.
        activity.progressHandler.postDelayed(this, 20);
    }
}
