/*
 * Creates DriverKitWebBrowserViewModel objects from a context, an event sink and a logger, each
 * supplied through a provider. The constructor and create only keep the providers. get delegates
 * to provideViewModel, which reads all three at call time and passes them to newInstance, so each
 * call yields a separate view model. newInstance can also be called directly with ready values,
 * bypassing the providers.
 */
package app.driver;

import android.content.Context;

import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverKitWebBrowserViewModelFactory implements Factory {

    private final Provider<Context> contextProvider;

    private final Provider<EventSink> sensorTrackHandlerProvider;

    private final Provider<DriverLogger> appLoggerProvider;

    public DriverKitWebBrowserViewModelFactory(Provider<Context> contextProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<DriverLogger> appLoggerProvider) {
        this.contextProvider = contextProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }

    public DriverKitWebBrowserViewModel provideViewModel() {
        // The argument order must match the view model's constructor: context, event sink, logger.
        return newInstance(contextProvider.get(), sensorTrackHandlerProvider.get(), appLoggerProvider.get());
    }

    public static DriverKitWebBrowserViewModelFactory create(Provider<Context> contextProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<DriverLogger> appLoggerProvider) {
        return new DriverKitWebBrowserViewModelFactory(contextProvider, sensorTrackHandlerProvider, appLoggerProvider);
    }

    public static DriverKitWebBrowserViewModel newInstance(Context context, EventSink sensorTrackHandler, DriverLogger appLogger) {
        return new DriverKitWebBrowserViewModel(context, sensorTrackHandler, appLogger);
    }
}
