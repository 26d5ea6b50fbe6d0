/*
 * Extends the Jzvd standard player so one optional listener hears when playback enters the
 * playing, auto-complete and pause states. Each override runs the player's own handling first, and
 * only then calls the listener.
 */
package com.jalverex.ai.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard Jzvd player that reports start, completion and pause to a listener.
 */
public class MyJzvdStd extends JzvdStd {
    public interface JzvdListener {
        void onStartVideo();

        void onCompleteVideo();

        void onPauseVideo();
    }

    /**
     * Null until setJzvdListener is called, and the null checks make the callbacks do nothing
     * until then. Setting a new listener replaces the old one.
     */
    private JzvdListener jzvdListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJzvdListener(JzvdListener jzvdListener) {
        this.jzvdListener = jzvdListener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (jzvdListener != null) {
            jzvdListener.onStartVideo();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzvdListener != null) {
            jzvdListener.onCompleteVideo();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (jzvdListener != null) {
            jzvdListener.onPauseVideo();
        }
    }
}
