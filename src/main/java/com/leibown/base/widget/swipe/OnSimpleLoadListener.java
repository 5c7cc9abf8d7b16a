/*
 * These callbacks do nothing by default, so a subclass overrides only the ones it needs.
 */
package com.leibown.base.widget.swipe;

public abstract class OnSimpleLoadListener {
    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void onReRequest() {
    }
}
