// Stand-in for the Umeng share SDK's ShareAction: the board lists the choices in a dialog, and a
// share hands the link on to Android's own ACTION_SEND intent.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private AlertDialog board;
    private BaseMediaObject media;
    private SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA m : list) {
            platforms.add(new SnsPlatform(m.getShowWord(), m.name(), null, null, m));
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        platforms.add(new SnsPlatform(showWord, keyword, icon, grayIcon, SHARE_MEDIA.MORE));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /** Shows the board's choices; a tap hands the choice to the board listener. */
    public void open(ShareBoardConfig config) {
        close();
        // Only each choice's word reaches the dialog, so the icons given to addButton are never
        // shown, whereas Umeng's share board draws an icon for every item.
        CharSequence[] words = new CharSequence[platforms.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = platforms.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(config.getTitleText())
                .setItems(words, (dialog, which) -> {
                    SnsPlatform chosen = platforms.get(which);
                    if (boardListener != null) boardListener.onclick(chosen, chosen.mPlatform);
                });
        if (config.getCancelButtonText() != null) builder.setNegativeButton(config.getCancelButtonText(), null);
        board = builder.create();
        board.setOnDismissListener(dialog -> {
            if (config.getOnDismissListener() != null) config.getOnDismissListener().onDismiss();
        });
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) board.dismiss();
        board = null;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Sends the link (after its title and description) to the platform's app, or to a chooser. */
    public void share() {
        if (callback != null) callback.onStart(platform);
        StringBuilder text = new StringBuilder();
        if (media != null) {
            if (media.getDescription() != null) text.append(media.getDescription()).append('\n');
            text.append(media.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (media != null && media.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        String pkg = platform.getPackageName();
        Intent intent = pkg != null ? send.setPackage(pkg) : Intent.createChooser(send, null);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
            return;
        }
        // onResult is reported as soon as the send activity starts, before the user has shared or
        // backed out, and onCancel is never called; Umeng's ShareAction reports the outcome that
        // the chosen platform itself returns.
        if (callback != null) callback.onResult(platform);
    }
}
