// Stand-in for donkingliang's RefreshLayout: around one content view (e.g. a RecyclerView), a pull
// down at its top calls the refresh listener and a pull up at its end the load-more listener; the
// header or footer shows until the matching finish call.
package com.donkingliang.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class RefreshLayout extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final int touchSlop;
    private final float triggerDistance;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pullDirection;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** A content view that fills the height shares it with the header and footer instead. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return refreshEnable && refreshListener != null && !refreshing && !loadingMore
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return loadMoreEnable && hasMore && loadMoreListener != null && !refreshing && !loadingMore
                && (content == null || !content.canScrollVertically(1));
    }

    private void decide(float dy) {
        if (dy > touchSlop && canPullDown()) pullDirection = 1;
        else if (dy < -touchSlop && canPullUp()) pullDirection = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0) {
            decide(ev.getY() - downY);
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        boolean farEnough = Math.abs(dy) >= triggerDistance;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) decide(dy);
                if (pullDirection > 0 && header != null) {
                    header.setVisibility(VISIBLE);
                    if (header instanceof HeaderView) ((HeaderView) header).onPull(farEnough);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && pullDirection > 0 && dy > 0 && farEnough) startRefresh();
                else if (up && pullDirection < 0 && dy < 0 && farEnough) startLoadMore();
                else if (!refreshing && header != null) header.setVisibility(GONE);
                pullDirection = 0;
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
            if (header instanceof HeaderView) ((HeaderView) header).onRefreshing();
        }
        refreshListener.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
            if (footer instanceof FooterView) ((FooterView) footer).onLoading();
        }
        loadMoreListener.onLoadMore();
    }

    /** Ends a refresh; after a successful one, loading more is possible again. */
    public void finishRefresh(boolean success) {
        refreshing = false;
        if (success) hasMore = true;
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    public void finishLoadMore() {
        finishLoadMore(true, hasMore);
    }

    /** Ends a load; without more data the footer says so and pulling up loads nothing. */
    public void finishLoadMore(boolean success, boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
        if (footer == null) return;
        if (hasMore) {
            footer.setVisibility(GONE);
        } else {
            footer.setVisibility(VISIBLE);
            if (footer instanceof FooterView) ((FooterView) footer).onNoMore();
        }
    }
}
