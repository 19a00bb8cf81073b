/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer. accept passes the stored callback and
 * the received value to TrackingCallbacks.consumeTrackingB. The callback is public, fixed at
 * construction and not checked for null here.
 */
package app.driver;

import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel;


import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    public final Function1 callback;

    public Consumer andThen(Consumer consumer) {
        // andThen is handled by Consumer's default method.
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(final Object o) {
        DriverKitWebBrowserViewModel.Companion.NavigationLeftItem.TrackingCallbacks.consumeTrackingB(this.callback, o);
    }

    public ErrorConsumer(final Function1 function1) {
        this.callback = function1;
    }
}
