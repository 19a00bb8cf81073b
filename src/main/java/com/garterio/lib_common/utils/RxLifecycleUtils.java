package com.garterio.lib_common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garterio.lib_common.mvp.IView;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ties an Rx call to the lifecycle of the view that started it.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Disposes the call when the view's lifecycle reaches ON_DESTROY, so no result is delivered to a
     * destroyed view. A view that is not a lifecycle owner leaves the call as it is. The observer is
     * added on the main thread, as the lifecycle requires.
     */
    public static <T> SingleTransformer<T, T> bindToLifecycleDestory(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.doOnSubscribe(disposable -> lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    disposable.dispose();
                }
            }
        })).subscribeOn(AndroidSchedulers.mainThread());
    }
}
