package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that asks its OnLoadMoreListener for the next page when the user scrolls to its end.
 * A small progress footer shows while a page is loading; the owner ends that state with
 * onLoadMoreComplete. Load-more is on until setCanLoadMore(false).
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Holds the progress bar; the wrapper stays in the list and collapses to no height when the
     * bar is gone.
     */
    private LinearLayout mFooterView;
    private ProgressBar mFooterProgress;
    private boolean mCanLoadMore = true;
    private boolean mIsLoadingMore = false;
    private int mScrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(View.GONE);
        mFooterView.addView(mFooterProgress);
        addFooterView(mFooterView, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * Ends the loading state started by the last onLoadMore and hides the progress footer.
     */
    public void onLoadMoreComplete() {
        mIsLoadingMore = false;
        mFooterProgress.setVisibility(View.GONE);
    }

    /**
     * Takes the progress footer out of the list, for lists that will not load more. Footers the
     * owner added stay.
     */
    public void removeFooterView() {
        removeFooterView(mFooterView);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    /**
     * Fires only while the user scrolls or flings, so a relayout after new data does not start
     * another load by itself. Header and footer rows alone do not count as content.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnLoadMoreListener == null || !mCanLoadMore || mIsLoadingMore
                || mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mIsLoadingMore = true;
            mFooterProgress.setVisibility(View.VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
