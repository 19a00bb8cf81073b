package app.driver;

import com.garterio.app_common.web.vehicle.VehicleChangeWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() call builds a new VehicleChangeWebViewModel from the current logger and event
 * tracker (ActivityComponents' view-model map).
 */
public final class VehicleChangeWebViewModelFactory implements Factory<VehicleChangeWebViewModel> {
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<EventTracker> sensorTrackHandlerProvider;

    public VehicleChangeWebViewModelFactory(Provider<DriverLogger> appLoggerProvider,
            Provider<EventTracker> sensorTrackHandlerProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    }

    @Override
    public VehicleChangeWebViewModel get() {
        return newInstance(appLoggerProvider.get(), sensorTrackHandlerProvider.get());
    }

    public static VehicleChangeWebViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
            Provider<EventTracker> sensorTrackHandlerProvider) {
        return new VehicleChangeWebViewModelFactory(appLoggerProvider, sensorTrackHandlerProvider);
    }

    public static VehicleChangeWebViewModel newInstance(DriverLogger appLogger, EventTracker sensorTrackHandler) {
        return new VehicleChangeWebViewModel(appLogger, sensorTrackHandler);
    }
}
