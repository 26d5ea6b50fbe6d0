// Stand-in for the Umeng share SDK: the icon view of a share board item layout.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {
    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
