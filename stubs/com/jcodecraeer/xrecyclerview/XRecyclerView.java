/*
 * Unlike the library's view, which shows a refresh header with an arrow and a loading footer (and
 * a no-more footer after noMoreLoading), this draws neither; a refresh is asked for only when the
 * finger is released 60dp or more below where it went down, with the list at its top.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for XRecyclerView (not served): a RecyclerView that asks its LoadingListener to
 * refresh when the list, at its top, is pulled down and let go, and to load more when it is
 * scrolled to its end. refreshComplete() and loadMoreComplete() end those states; noMoreLoading()
 * marks that everything is loaded.
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private float mDownY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether pulling the list down at its top asks for a refresh (default true). */
    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Whether scrolling to the end asks for more (default true). */
    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /** Receives the refresh and load-more requests. */
    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    /** Ends the refresh state, so the list can be pulled again. */
    public void refreshComplete() {
        mRefreshing = false;
    }

    /** Ends the load-more state, so reaching the end asks again. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** Everything is loaded: no more load-more until the next refresh. */
    public void noMoreLoading() {
        mNoMore = true;
    }

    /** Watches the finger: a pull of 60dp or more down from the top asks for a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && !mRefreshing
                && mListener != null && !canScrollVertically(-1)
                && e.getY() - mDownY >= 60 * getResources().getDisplayMetrics().density) {
            mRefreshing = true;
            mNoMore = false;
            mListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    /** Scrolling down to the end of the list asks for more. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && mLoadingMoreEnabled && !mLoadingMore && !mNoMore && mListener != null
                && !canScrollVertically(1)) {
            mLoadingMore = true;
            mListener.onLoadMore();
        }
    }

    /** The refresh and load-more callbacks. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
