package app.driver;

import com.garterio.app_common.web.graceperiod.GracePeriodDocWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() call builds a new GracePeriodDocWebViewModel from the current logger and event sink
 * (ActivityComponents' view-model map).
 */
public final class GracePeriodDocWebViewModelFactory implements Factory<GracePeriodDocWebViewModel> {
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<? extends EventSink> sensorTrackHandlerProvider;

    public GracePeriodDocWebViewModelFactory(Provider<DriverLogger> appLoggerProvider,
            Provider<? extends EventSink> sensorTrackHandlerProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    }

    @Override
    public GracePeriodDocWebViewModel get() {
        return newInstance(appLoggerProvider.get(), sensorTrackHandlerProvider.get());
    }

    public static GracePeriodDocWebViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
            Provider<? extends EventSink> sensorTrackHandlerProvider) {
        return new GracePeriodDocWebViewModelFactory(appLoggerProvider, sensorTrackHandlerProvider);
    }

    public static GracePeriodDocWebViewModel newInstance(DriverLogger appLogger, EventSink sensorTrackHandler) {
        return new GracePeriodDocWebViewModel(appLogger, sensorTrackHandler);
    }
}
