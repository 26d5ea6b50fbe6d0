// Stand-in for donkingliang's RefreshLayout header: a line of text that follows the pull.
package com.donkingliang.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class HeaderView extends TextView {
    public HeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        onPull(false);
    }

    void onPull(boolean farEnough) {
        setText(farEnough ? "Release to refresh" : "Pull to refresh");
    }

    void onRefreshing() {
        setText("Refreshing…");
    }
}
