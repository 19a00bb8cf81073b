package app.driver;

import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() call builds a new WebviewRideHailingOnboardingViewModel from the current providers
 * (ActivityComponents' view-model map).
 */
public final class WebviewRideHailingOnboardingViewModelFactory implements Factory<WebviewRideHailingOnboardingViewModel> {
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<EventTracker> sensorTrackHandlerProvider;
    private final Provider<CampaignEventTrackerHandler> mmpTrackerProvider;
    private final Provider<DriverAccountService> driverAccountRepositoryProvider;
    private final Provider<FlagRepository> rideHailingRepositoryProvider;
    private final Provider<AppCoroutineDispatchers> dispatcherProvider;

    public WebviewRideHailingOnboardingViewModelFactory(Provider<DriverLogger> appLoggerProvider,
            Provider<EventTracker> sensorTrackHandlerProvider,
            Provider<CampaignEventTrackerHandler> mmpTrackerProvider,
            Provider<DriverAccountService> driverAccountRepositoryProvider,
            Provider<FlagRepository> rideHailingRepositoryProvider,
            Provider<AppCoroutineDispatchers> dispatcherProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.mmpTrackerProvider = mmpTrackerProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.rideHailingRepositoryProvider = rideHailingRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public WebviewRideHailingOnboardingViewModel get() {
        return newInstance(appLoggerProvider.get(), sensorTrackHandlerProvider.get(), mmpTrackerProvider.get(),
                driverAccountRepositoryProvider.get(), rideHailingRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static WebviewRideHailingOnboardingViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
            Provider<EventTracker> sensorTrackHandlerProvider,
            Provider<CampaignEventTrackerHandler> mmpTrackerProvider,
            Provider<DriverAccountService> driverAccountRepositoryProvider,
            Provider<FlagRepository> rideHailingRepositoryProvider,
            Provider<AppCoroutineDispatchers> dispatcherProvider) {
        return new WebviewRideHailingOnboardingViewModelFactory(appLoggerProvider, sensorTrackHandlerProvider,
                mmpTrackerProvider, driverAccountRepositoryProvider, rideHailingRepositoryProvider, dispatcherProvider);
    }

    public static WebviewRideHailingOnboardingViewModel newInstance(DriverLogger appLogger, EventTracker sensorTrackHandler,
            CampaignEventTrackerHandler mmpTracker, DriverAccountService driverAccountRepository,
            FlagRepository rideHailingRepository, AppCoroutineDispatchers dispatcherProvider) {
        return new WebviewRideHailingOnboardingViewModel(appLogger, sensorTrackHandler, mmpTracker,
                driverAccountRepository, rideHailingRepository, dispatcherProvider);
    }
}
