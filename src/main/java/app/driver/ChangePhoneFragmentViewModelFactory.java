/*
 * Builds ChangePhoneFragmentViewModel instances from six providers. get delegates to
 * provideViewModel, which pulls one value from each provider and passes them to newInstance in
 * constructor order. create is a static shorthand for the constructor, and newInstance takes
 * dependencies that are already resolved. Every call creates a new view model; whether its
 * dependencies are shared depends on what each provider returns.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneFragmentViewModel;

public final class ChangePhoneFragmentViewModelFactory implements Factory {
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<PhoneSubmitter> authSessionProvider;

  private final Provider<Triple3Holder> preferenceStoreProvider;

  private final Provider<KeyValueStore> firebaseRemoteConfigProvider;

  private final Provider<RegionRepository> analyticsTrackerProvider;

  private final Provider<DriverTripInfo> configStoreProvider;

  public ChangePhoneFragmentViewModelFactory(Provider<DriverLogger> appLoggerProvider,
      Provider<PhoneSubmitter> authSessionProvider,
      Provider<Triple3Holder> preferenceStoreProvider,
      Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<RegionRepository> analyticsTrackerProvider,
      Provider<DriverTripInfo> configStoreProvider) {
    // Only the providers are kept, so nothing is resolved until provideViewModel runs.
    this.appLoggerProvider = appLoggerProvider;
    this.authSessionProvider = authSessionProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public ChangePhoneFragmentViewModel provideViewModel() {
    // Queries each provider once per call, in order: logger, phone submitter, holder, key-value
    // store, region repository, trip info. The constructor expects the same order.
    return newInstance(appLoggerProvider.get(), authSessionProvider.get(), preferenceStoreProvider.get(), firebaseRemoteConfigProvider.get(), analyticsTrackerProvider.get(), configStoreProvider.get());
  }

  public static ChangePhoneFragmentViewModelFactory create(
      Provider<DriverLogger> appLoggerProvider, Provider<PhoneSubmitter> authSessionProvider,
      Provider<Triple3Holder> preferenceStoreProvider,
      Provider<KeyValueStore> firebaseRemoteConfigProvider,
      Provider<RegionRepository> analyticsTrackerProvider,
      Provider<DriverTripInfo> configStoreProvider) {
    // Same as calling the constructor directly; no argument is checked.
    return new ChangePhoneFragmentViewModelFactory(appLoggerProvider, authSessionProvider, preferenceStoreProvider, firebaseRemoteConfigProvider, analyticsTrackerProvider, configStoreProvider);
  }

  public static ChangePhoneFragmentViewModel newInstance(DriverLogger appLogger,
      PhoneSubmitter authSession, Triple3Holder preferenceStore,
      KeyValueStore firebaseRemoteConfigProvider, RegionRepository analyticsTracker,
      DriverTripInfo configStore) {
    // Hands the six values to the view model's constructor unchanged, with no null checks.
    return new ChangePhoneFragmentViewModel(appLogger, authSession, preferenceStore, firebaseRemoteConfigProvider, analyticsTracker, configStore);
  }
}
