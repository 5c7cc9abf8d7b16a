/*
 * Applies io and main-thread schedulers. For an activity that is a LifecycleOwner it also ties
 * each subscription to that activity's lifecycle: an observer added on subscribe disposes the
 * stream on ON_DESTROY and is removed in doFinally.
 */
package com.leibown.base.http;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes on the io scheduler and delivers on the main thread, until the activity is destroyed:
 * then the stream is disposed, so nothing more reaches that screen.
 */
public class HttpTransformer<T> implements ObservableTransformer<T, T> {
    private final Activity activity;

    public HttpTransformer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // An activity that is not a LifecycleOwner gets only the thread switching.
        if (!(activity instanceof LifecycleOwner)) {
            return observable;
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        // A one-element array, so doFinally can remove the same observer instance that the
        // subscribe lambda created.
        LifecycleEventObserver[] observer = new LifecycleEventObserver[1];
        return observable
                .doOnSubscribe(disposable -> lifecycle.addObserver(observer[0] = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Disposing also triggers doFinally, which removes this observer.
                        disposable.dispose();
                    }
                }))
                .doFinally(() -> lifecycle.removeObserver(observer[0]));
    }
}
