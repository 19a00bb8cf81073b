package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel;

/**
 * Provider of DeliveryModeSelectionViewModel, the form DeliveryModeSelectionComponents calls: a new view model
 * on every get(), from what the four providers hold at that moment.
 */
public final class DeliveryModeSelectionViewModelFactory implements Factory<DeliveryModeSelectionViewModel> {
    private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;
    private final Provider<EventSink> analyticsTrackerProvider;
    private final Provider<? extends CoroutineContextProvider> dispatcherProvider;
    private final Provider<DeliveryRequest> userSessionProvider;

    public DeliveryModeSelectionViewModelFactory(Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<EventSink> analyticsTrackerProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider,
            Provider<DeliveryRequest> userSessionProvider) {
        this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public DeliveryModeSelectionViewModel get() {
        return new DeliveryModeSelectionViewModel(deliveryModeRepositoryProvider.get(), analyticsTrackerProvider.get(),
                dispatcherProvider.get(), userSessionProvider.get());
    }

    public static DeliveryModeSelectionViewModelFactory create(Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<EventSink> analyticsTrackerProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider,
            Provider<DeliveryRequest> userSessionProvider) {
        return new DeliveryModeSelectionViewModelFactory(deliveryModeRepositoryProvider, analyticsTrackerProvider,
                dispatcherProvider, userSessionProvider);
    }
}
