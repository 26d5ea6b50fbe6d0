// Stand-in for pager2banner's Banner: a ViewPager2 that pages its adapter, shows the pages beside
// the current one, and can play on its own (every 3 s, from the last page back to the first).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private ViewPager2.OnPageChangeCallback outerListener;
    private boolean autoPlay = true;
    private static final long AUTO_TURNING_TIME = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (!autoPlay || adapter == null || adapter.getItemCount() < 2) return;
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            postDelayed(this, AUTO_TURNING_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
        startTurning();
        return this;
    }

    /** Shows tlWidth of each neighbour page, with itemMargin between pages. */
    public Banner setPageMargin(int tlWidth, int itemMargin) {
        View recycler = viewPager.getChildAt(0);
        if (recycler instanceof RecyclerView) {
            int padding = tlWidth + itemMargin;
            recycler.setPadding(padding, 0, padding, 0);
            ((RecyclerView) recycler).setClipToPadding(false);
        }
        transformers.addTransformer(new MarginPageTransformer(itemMargin));
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        if (outerListener != null) viewPager.unregisterOnPageChangeCallback(outerListener);
        outerListener = listener;
        if (listener != null) viewPager.registerOnPageChangeCallback(listener);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning(); else stopTurning();
        return this;
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void startTurning() {
        stopTurning();
        if (autoPlay) postDelayed(turn, AUTO_TURNING_TIME);
    }

    private void stopTurning() {
        removeCallbacks(turn);
    }

    /**
     * Turning stopped here does not start again if the banner is attached once more, unlike
     * pager2banner, which restarts auto play on attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
