// Stand-in for pager2banner's ScaleInTransformer: pages shrink as they move away from the middle.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float minScale;

    public ScaleInTransformer() {
        this(0.85f);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
