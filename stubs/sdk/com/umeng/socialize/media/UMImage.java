// Stand-in for the Umeng share SDK: a thumbnail given as a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
