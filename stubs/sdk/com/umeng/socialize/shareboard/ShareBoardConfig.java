// Stand-in for the Umeng share SDK: the look of the share board (title, cancel text, dismiss listener).
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    private String titleText;
    private String cancelText;
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * The shape and corner radius are ignored in this stub, whereas Umeng's share board applies
     * them to the background of each item.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape, int cornerRadius) {
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelText = text;
        return this;
    }

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelText;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return dismissListener;
    }
}
