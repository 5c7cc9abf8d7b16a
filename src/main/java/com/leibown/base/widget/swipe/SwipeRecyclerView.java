/*
 * Builds its view tree in code: a SwipeRefreshLayout holding a RecyclerView fills the frame, and
 * an empty text and an error text sit on top, hidden at first. Two flags guard load-more:
 * loadingMore stops onLoadMore from firing again while a page loads, and loadMoreEnd stops it
 * until loadMoreComplete. The caller must answer every onLoadMore with loadMoreComplete,
 * loadMoreEnd or loadMoreFail, or load-more never fires again.
 */
package com.leibown.base.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout around a RecyclerView, with an empty and an error state. A pull calls
 * onRefresh, reaching the end of the list calls onLoadMore until load-more has ended, a tap on the error
 * state calls onReRequest.
 */
public class SwipeRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView tvEmpty;
    private final TextView tvError;
    private OnSimpleLoadListener listener;
    /**
     * Set just before onLoadMore is called, and cleared only by loadMoreComplete, loadMoreEnd and
     * loadMoreFail.
     */
    private boolean loadingMore;
    /**
     * Set by loadMoreEnd and cleared by loadMoreComplete; loadMoreFail leaves it unchanged.
     */
    private boolean loadMoreEnd;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The state views are added after refreshLayout, so the frame draws them above the list.
        tvEmpty = addStateView(context, "暂无数据");
        tvError = addStateView(context, "加载失败，点击重试");
        // A retry tap shows the list again before it calls onReRequest. With no listener set, the
        // tap does nothing and the error view stays.
        tvError.setOnClickListener(v -> {
            if (listener != null) {
                showContent();
                listener.onReRequest();
            }
        });
        // The spinner is not stopped here; the caller ends it with setRefreshing(false).
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Load-more fires on a downward or zero scroll, only when the adapter has items
                // and the list cannot scroll further down. An empty or missing adapter never
                // triggers it.
                if (dy >= 0 && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && !rv.canScrollVertically(1)
                        && !loadingMore && !loadMoreEnd && listener != null) {
                    // The flag is set before the callback, so further scroll events at the bottom
                    // do not call onLoadMore a second time.
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    private TextView addStateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadListener(OnSimpleLoadListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void showContent() {
        tvEmpty.setVisibility(GONE);
        tvError.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
    }

    /**
     * Unlike showError, this leaves the refresh layout visible under the empty text, so the user
     * can still pull to refresh.
     */
    public void showEmpty() {
        refreshLayout.setVisibility(VISIBLE);
        tvError.setVisibility(GONE);
        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * The refresh layout is hidden here, so the only way back to the list is a tap on the error
     * text, and that works only with a listener set.
     */
    public void showError() {
        refreshLayout.setVisibility(GONE);
        tvEmpty.setVisibility(GONE);
        tvError.setVisibility(VISIBLE);
    }

    public boolean isLoadMoreEnd() {
        return loadMoreEnd;
    }

    /**
     * Ends the current page and turns load-more back on, even after loadMoreEnd.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        loadMoreEnd = false;
    }

    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnd = true;
    }

    /**
     * Keeps loadMoreEnd as it is, so the next scroll event that finds the list at its bottom asks
     * for the page again.
     */
    public void loadMoreFail() {
        loadingMore = false;
    }
}
