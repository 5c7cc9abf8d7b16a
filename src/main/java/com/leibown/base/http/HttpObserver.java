/*
 * Subclasses override onSuccess, getList and onFailure; the rest is shared handling. A call runs
 * onSubscribe, then onNext for the answer, then onComplete or onError. The list's refresh, empty,
 * content, error and load-more states are set in onSubscribe, onNext, onListFailed and onComplete.
 */
package com.leibown.base.http;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leibown.base.BaseActivity;
import com.leibown.base.utils.ToastUtils;
import com.leibown.base.widget.swipe.SwipeRecyclerView;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the backend's Root answers. A failure code or an error shows its message as a toast.
 * In list mode (page, SwipeRecyclerView and adapter given) getList(root) is one page: page 1
 * replaces the adapter's data, later pages are appended, and a page shorter than PAGE_SIZE ends
 * load-more.
 */
public class HttpObserver<T> implements Observer<Root<T>> {
    public static final int PAGE_SIZE = 10;

    /**
     * Only has an effect with a SwipeRecyclerView: then it starts the refresh spinner on
     * subscribe.
     */
    private boolean showProgress;
    private int page;
    private SwipeRecyclerView swipeRecyclerView;
    private BaseQuickAdapter adapter;

    public HttpObserver() {
    }

    public HttpObserver(BaseActivity activity) {
    }

    public HttpObserver(boolean showProgress, int page, SwipeRecyclerView swipeRecyclerView, BaseQuickAdapter adapter) {
        this.showProgress = showProgress;
        this.page = page;
        this.swipeRecyclerView = swipeRecyclerView;
        this.adapter = adapter;
    }

    public void onSuccess(Root<T> root) throws Exception {
    }

    public List getList(Root<T> root) throws Exception {
        return null;
    }

    /**
     * A subclass that overrides this keeps the toast and the list failure state only if it calls
     * super.
     */
    public void onFailure(int code, String msg) {
        ToastUtils.show(msg);
        onListFailed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (swipeRecyclerView != null && showProgress) {
            swipeRecyclerView.setRefreshing(true);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Root<T> root) {
        if (!root.isSuccess()) {
            onFailure(root.getCode(), root.getMsg());
            return;
        }
        // An exception from getList or onSuccess goes to onError, so it gets the same toast and
        // failure handling as a network error.
        try {
            if (swipeRecyclerView != null) {
                List list = getList(root);
                int size = list == null ? 0 : list.size();
                // Example: page 1 with 0 items shows the empty view and ends load-more; page 3
                // with 7 items appends them and ends load-more, since 7 is below PAGE_SIZE.
                if (page <= 1) {
                    adapter.setNewData(list);
                    if (size == 0) {
                        swipeRecyclerView.showEmpty();
                    } else {
                        swipeRecyclerView.showContent();
                    }
                } else if (size > 0) {
                    adapter.addData(list);
                }
                if (size < PAGE_SIZE) {
                    swipeRecyclerView.loadMoreEnd();
                } else {
                    swipeRecyclerView.loadMoreComplete();
                }
            }
            onSuccess(root);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.show(e.getMessage() == null ? "网络错误" : e.getMessage());
        onListFailed();
        // RxJava calls no onComplete after onError, so it is called here to stop the refresh
        // spinner.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (swipeRecyclerView != null) {
            swipeRecyclerView.setRefreshing(false);
        }
    }

    private void onListFailed() {
        if (swipeRecyclerView == null) {
            return;
        }
        // A failure on page 1 or below shows the error view; a later page only marks load-more
        // failed and keeps the items already shown.
        if (page <= 1) {
            swipeRecyclerView.showError();
        } else {
            swipeRecyclerView.loadMoreFail();
        }
    }
}
