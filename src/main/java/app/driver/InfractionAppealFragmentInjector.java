package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealFragment;

/**
 * Fills five fields on the fragment; each setter works on its own.
 */
public final class InfractionAppealFragmentInjector implements MembersInjector<InfractionAppealFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<DriverLogger> appLoggerProvider;

  private final javax.inject.Provider<TimeProvider> currentTimeProvider;

  private final javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final javax.inject.Provider<KeyValueStore> firebaseRemoteConfigProvider;

  public InfractionAppealFragmentInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<DriverLogger> appLoggerProvider,
      javax.inject.Provider<TimeProvider> currentTimeProvider,
      javax.inject.Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      javax.inject.Provider<KeyValueStore> firebaseRemoteConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public void injectMembers(InfractionAppealFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    injectCurrentTime(instance, currentTimeProvider.get());
    injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
    injectFirebaseRemoteConfigProvider(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Injects the given {@link ViewModelProvider.Factory} into
   * the {@code viewModelFactory} property of the provided {@link InfractionAppealFragment}
   *
   * @param instance the member injection target to which the factory will be injected
   * @param viewModelFactory the member (property) to be injected
   */
  public static void injectViewModelFactory(InfractionAppealFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A generic factory, so the view model type comes from how the factory is bound.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the given {@link AppLogger} into the {@code appLogger} property of the provided {@link InfractionAppealFragment}
   *
   * @param instance the member injection target to which the logger will be injected
   * @param appLogger the member (property) to be injected
   */
  public static void injectAppLogger(InfractionAppealFragment instance, DriverLogger appLogger) {
    // A plain assignment; a second call overwrites the first logger.
    instance.appLogger = appLogger;
  }

  /**
   * Injects the given {@link TimeProvider} into
   * the {@code currentTime} property of the provided {@link InfractionAppealFragment}
   *
   * @param instance the member injection target to which the current time will be injected
   * @param currentTime the member (property) to be injected
   */
  public static void injectCurrentTime(InfractionAppealFragment instance,
      TimeProvider currentTime) {
    // The injected TimeProvider is the only clock this fragment receives.
    instance.currentTime = currentTime;
  }

  /**
   * Injects the given {@link AppCoroutineDispatchers} into
   * the {@code appCoroutineDispatchers} property of the provided {@link InfractionAppealFragment}
   *
   * @param instance the member injection target to which the dispatchers will be injected
   * @param appCoroutineDispatchers the member (property) to be injected
   */
  public static void injectAppCoroutineDispatchers(InfractionAppealFragment instance,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    // Assigned as given; the fragment must not use the dispatchers before injection.
    instance.appCoroutineDispatchers = appCoroutineDispatchers;
  }

  /**
   * Injects the given {@link KeyValueStore} into
   * the {@code firebaseRemoteConfigProvider} property of the provided {@link InfractionAppealFragment}
   *
   * @param instance the member injection target to which the provider will be injected
   * @param firebaseRemoteConfigProvider the member (property) to be injected
   */
  public static void injectFirebaseRemoteConfigProvider(InfractionAppealFragment instance,
      KeyValueStore firebaseRemoteConfigProvider) {
    // No check is made, so a null store fails only where the fragment reads it.
    instance.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }
}
