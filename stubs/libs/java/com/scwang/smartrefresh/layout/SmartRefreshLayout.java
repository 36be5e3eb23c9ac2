// Stand-in for SmartRefreshLayout v1 (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Refresh: header spinner, listener looked up when the posted call runs.
 * Load more: when the inner RecyclerView/NestedScrollView scrolls to its end or is pulled up there.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final float pullDistance = 60 * getResources().getDisplayMetrics().density;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ProgressBar header;
    private ProgressBar footer;
    private View target;
    private boolean refreshing;
    private boolean loading;
    private boolean pulled;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        View scrollable = scrollable(content);
        target = scrollable != null ? scrollable : content;
        target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY && !v.canScrollVertically(1)) {
                loadMore();
            }
        });
        header = spinner(Gravity.TOP);
        footer = spinner(Gravity.BOTTOM);
    }

    private static View scrollable(View v) {
        if (v instanceof RecyclerView || v instanceof NestedScrollView) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return bar;
    }

    /**
     * The content never follows the finger here, and a pull past 60dp shows a spinner at once,
     * while the library drags the content with an elastic header or footer and starts only on
     * release past the trigger height.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulled = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            float dy = e.getY() - downY;
            if (dy > pullDistance && !target.canScrollVertically(-1)) {
                pulled = true;
                autoRefresh();
            } else if (-dy > pullDistance && !target.canScrollVertically(1)) {
                pulled = true;
                loadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        });
    }

    private void loadMore() {
        if (loadMoreListener == null || loading || refreshing) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * This hides the spinner at once, whereas the library's finishRefresh plays a short finish
     * display before the header closes.
     */
    @Override
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }
}
