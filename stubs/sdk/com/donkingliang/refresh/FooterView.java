// Stand-in for donkingliang's RefreshLayout footer: a line of text for loading and for the end.
package com.donkingliang.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class FooterView extends TextView {
    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        onLoading();
    }

    void onLoading() {
        setText("Loading…");
    }

    void onNoMore() {
        setText("No more data");
    }
}
