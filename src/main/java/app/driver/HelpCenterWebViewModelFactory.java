package app.driver;

import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel;

import javax.inject.Provider;

/**
 * Holds the providers HelpCenterWebViewModel needs besides its SavedStateHandle. Nothing is resolved
 * until a view model is created; each creation resolves every provider anew.
 */
public final class HelpCenterWebViewModelFactory {
    private final Provider<? extends DriverLogger> appLoggerProvider;
    private final Provider<? extends EventSink> sensorTrackerHandlerProvider;
    private final Provider<? extends CommonConfigStore> commonConfigProvider;
    private final Provider<? extends UrlNormalizer> helpCenterHelperProvider;
    private final Provider<? extends Triple3Holder> dispatchersProvider;
    private final Provider<? extends NetworkStatusMonitor> networkStatusProvider;

    public HelpCenterWebViewModelFactory(Provider<? extends DriverLogger> appLoggerProvider,
            Provider<? extends EventSink> sensorTrackerHandlerProvider,
            Provider<? extends CommonConfigStore> commonConfigProvider,
            Provider<? extends UrlNormalizer> helpCenterHelperProvider,
            Provider<? extends Triple3Holder> dispatchersProvider,
            Provider<? extends NetworkStatusMonitor> networkStatusProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sensorTrackerHandlerProvider = sensorTrackerHandlerProvider;
        this.commonConfigProvider = commonConfigProvider;
        this.helpCenterHelperProvider = helpCenterHelperProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public HelpCenterWebViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, appLoggerProvider.get(), sensorTrackerHandlerProvider.get(),
                commonConfigProvider.get(), helpCenterHelperProvider.get(), dispatchersProvider.get(),
                networkStatusProvider.get());
    }

    public static HelpCenterWebViewModelFactory create(Provider<? extends DriverLogger> appLoggerProvider,
            Provider<? extends EventSink> sensorTrackerHandlerProvider,
            Provider<? extends CommonConfigStore> commonConfigProvider,
            Provider<? extends UrlNormalizer> helpCenterHelperProvider,
            Provider<? extends Triple3Holder> dispatchersProvider,
            Provider<? extends NetworkStatusMonitor> networkStatusProvider) {
        return new HelpCenterWebViewModelFactory(appLoggerProvider, sensorTrackerHandlerProvider, commonConfigProvider,
                helpCenterHelperProvider, dispatchersProvider, networkStatusProvider);
    }

    public static HelpCenterWebViewModel newInstance(SavedStateHandle savedStateHandle, DriverLogger logger,
            EventSink sensorTrackerHandler, CommonConfigStore commonConfig, UrlNormalizer helpCenterHelper,
            Triple3Holder dispatchers, NetworkStatusMonitor networkStatus) {
        return new HelpCenterWebViewModel(savedStateHandle, logger, sensorTrackerHandler, commonConfig,
                helpCenterHelper, dispatchers, networkStatus);
    }
}
