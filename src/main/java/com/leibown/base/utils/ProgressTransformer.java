/*
 * A transformer that keeps a progress dialog up for the life of one subscription.
 */
package com.leibown.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProgressTransformer {
    /**
     * Shows a progress dialog from subscription until the request ends.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(Activity activity) {
        return upstream -> {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            // subscribeOn(main) makes doOnSubscribe above it show the dialog on the main thread;
            // doFinally dismisses it on completion, error or disposal.
            return upstream.doOnSubscribe(d -> dialog.show())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(dialog::dismiss);
        };
    }
}
