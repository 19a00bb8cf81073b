/*
 * Wraps a Kotlin Function1 as a java.util.function.Consumer. Each accept call passes the
 * constructor's callback, together with the accepted value, to TrackingCallbacks.consumeTrackingA.
 * It mirrors ErrorConsumer, which differs only by calling consumeTrackingB.
 */
package app.driver;

import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel;


import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class SuccessConsumer implements Consumer {
    public final Function1 callback;

    public Consumer andThen(Consumer consumer) {
        // The default andThen behaviour is supplied by Consumer's default method.
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(final Object o) {
        DriverKitWebBrowserViewModel.Companion.NavigationLeftItem.TrackingCallbacks.consumeTrackingA(this.callback, o);
    }

    public SuccessConsumer(final Function1 function1) {
        this.callback = function1;
    }
}
