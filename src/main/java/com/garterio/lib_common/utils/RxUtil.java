package com.garterio.lib_common.utils;

import com.garterio.lib_common.mvp.IView;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers the MVP presenters compose into their Rx calls.
 */
public final class RxUtil {

    /** How often a failed call is tried again (the "2" of singleRetry2). */
    private static final long SINGLE_RETRIES = 2;

    private RxUtil() {
    }

    /** Subscribes again after an error, at most twice, before the error reaches the subscriber. */
    public static <T> SingleTransformer<T, T> singleRetry2() {
        return upstream -> upstream.retry(SINGLE_RETRIES);
    }

    /**
     * Runs the call on the io scheduler and delivers its result on the main thread, with the view's
     * loading indicator shown from subscription until the call ends or is disposed.
     */
    public static <T> SingleTransformer<T, T> applySingleSchedulers(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading);
    }
}
