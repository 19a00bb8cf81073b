/*
 * Builds SettingListFragmentViewModel instances for Dagger from five providers. get() and
 * newViewModel() ask each provider once per call, in constructor order, and pass the results to
 * newInstance, which calls the view model constructor. create is the static counterpart of the
 * constructor, and newInstance can be used when the dependencies are already in hand.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.SettingListFragmentViewModel;

public final class SettingListViewModelProvider implements Factory {
    private final Provider<DriverLogger> loggerProvider;

    private final Provider<EventSink> eventSinkProvider;

    private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;

    /**
     * The location settings controller is resolved on every newViewModel call like the others;
     * this factory keeps no instance of it.
     */
    private final Provider<LocationSettingsController> locationSettingsControllerProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    public SettingListViewModelProvider(Provider<DriverLogger> loggerProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<LocationSettingsController> locationSettingsControllerProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        this.loggerProvider = loggerProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
        this.locationSettingsControllerProvider = locationSettingsControllerProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    /**
     * Satisfies the raw Factory interface, so callers receive Object and must cast it;
     * newViewModel returns the typed value.
     */
    @Override
    public Object get() {
        return newViewModel();
    }

    public SettingListFragmentViewModel newViewModel() {
        return newInstance(this.loggerProvider.get(), this.eventSinkProvider.get(), this.deliveryModeRepositoryProvider.get(), this.locationSettingsControllerProvider.get(), this.triple3HolderProvider.get());
    }

    public static SettingListViewModelProvider create(Provider<DriverLogger> loggerProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<LocationSettingsController> locationSettingsControllerProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        return new SettingListViewModelProvider(loggerProvider, eventSinkProvider, deliveryModeRepositoryProvider, locationSettingsControllerProvider, triple3HolderProvider);
    }

    /**
     * The parameter order here must match both newViewModel's argument list and the view model
     * constructor. The five types differ, so a mismatch is a compile error.
     */
    public static SettingListFragmentViewModel newInstance(DriverLogger logger, EventSink eventSink,
            DeliveryModeRepository deliveryModeRepository,
            LocationSettingsController locationSettingsController, Triple3Holder triple3Holder) {
        return new SettingListFragmentViewModel(logger, eventSink, deliveryModeRepository, locationSettingsController, triple3Holder);
    }
}
