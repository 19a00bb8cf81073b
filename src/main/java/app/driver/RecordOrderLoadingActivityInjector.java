package app.driver;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingActivity;
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel;

/**
 * Fills six fields on the activity; each is a plain, unchecked assignment.
 */
public final class RecordOrderLoadingActivityInjector implements MembersInjector<RecordOrderLoadingActivity> {
  private final Provider<RecordOrderLoadingViewModel.Factory> viewModelFactoryProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<TimeProvider> currentTimeProvider;

  private final Provider<CommonConfigStore> commonConfigProvider;

  private final Provider<KeyValueStore> firebaseRemoteConfigProvider;

  public RecordOrderLoadingActivityInjector(
      Provider<RecordOrderLoadingViewModel.Factory> viewModelFactoryProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<DriverLogger> appLoggerProvider,
      Provider<TimeProvider> currentTimeProvider, Provider<CommonConfigStore> commonConfigProvider,
      Provider<KeyValueStore> firebaseRemoteConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.commonConfigProvider = commonConfigProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public void injectMembers(RecordOrderLoadingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSensorTrackHandler(instance, sensorTrackHandlerProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    injectCurrentTime(instance, currentTimeProvider.get());
    injectCommonConfigProvider(instance, commonConfigProvider.get());
    injectFirebaseRemoteConfigProvider(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Injects the given {@link RecordOrderLoadingViewModel.Factory} into
   * the {@code viewModelFactory} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(RecordOrderLoadingActivity instance,
      RecordOrderLoadingViewModel.Factory viewModelFactory) {
    // Stores the assisted Factory, so the view model is built later with the activity's
    // SavedStateHandle.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link EventSink} into
   * the {@code sensorTrackHandler} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the handler will be injected
   * @param sensorTrackHandler the member (property) to be injected
   */
  public static void injectSensorTrackHandler(RecordOrderLoadingActivity instance,
      EventSink sensorTrackHandler) {
    // An EventSink goes into a field named sensorTrackHandler.
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  /**
   * Injects the given {@link DriverLogger} into the {@code appLogger} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(RecordOrderLoadingActivity instance,
      DriverLogger appLogger) {
    // A plain assignment; null is not rejected.
    instance.appLogger = appLogger;
  }

  /**
   * Injects the given {@link TimeProvider} into
   * the {@code currentTime} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the current time will be injected
   * @param currentTime the member (property) to be injected
   */
  public static void injectCurrentTime(RecordOrderLoadingActivity instance,
      TimeProvider currentTime) {
    // The TimeProvider binding decides which clock the activity sees.
    instance.currentTime = currentTime;
  }

  /**
   * Injects the given {@link CommonConfigStore} into
   * the {@code commonConfigProvider} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the provider will be injected
   * @param commonConfigProvider the member (property) to be injected
   */
  public static void injectCommonConfigProvider(RecordOrderLoadingActivity instance,
      CommonConfigStore commonConfigProvider) {
    // A CommonConfigStore instance goes into a field named commonConfigProvider; this is an
    // instance, not a provider wrapper.
    instance.commonConfigProvider = commonConfigProvider;
  }

  /**
   * Injects the given {@link KeyValueStore} into
   * the {@code firebaseRemoteConfigProvider} property of the provided {@link RecordOrderLoadingActivity}
   *
   * @param instance the member injection target to which the provider will be injected
   * @param firebaseRemoteConfigProvider the member (property) to be injected
   */
  public static void injectFirebaseRemoteConfigProvider(RecordOrderLoadingActivity instance,
      KeyValueStore firebaseRemoteConfigProvider) {
    // A KeyValueStore goes into a field named firebaseRemoteConfigProvider; what backs it depends
    // on the binding.
    instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }
}
