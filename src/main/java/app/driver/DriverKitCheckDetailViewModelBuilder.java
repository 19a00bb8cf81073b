/*
 * Combines a SavedStateHandle passed in by the caller with values from nine providers to construct
 * DriverKitCheckDetailViewModel. The handle has no provider here, so it arrives as an argument to
 * createViewModel. Every other constructor argument is fetched from its provider at that moment.
 * DriverKitCheckDetailViewModelFactoryImpl wraps one builder and forwards to it. The static
 * create() stores providers, and the static newInstance() calls the constructor directly with
 * ready-made values.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel;

public final class DriverKitCheckDetailViewModelBuilder {
  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DriverSettingsRepository> repositoryProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<DriverKitEventReporter> analyticsProvider;

  private final Provider<TimeProvider> currentTimeProvider;

  private final Provider<DriverKitImageCompressHelper> imageCompressHelperProvider;

  /**
   * Supplies the AnalyticsTracker that newInstance passes as the commonResources argument.
   */
  private final Provider<AnalyticsTracker> commonResourcesProvider;

  /**
   * Supplies the ImageUploadRepository passed as the stringResource argument; the field name and
   * the type differ, so go by the type when wiring.
   */
  private final Provider<ImageUploadRepository> stringResourceProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  public DriverKitCheckDetailViewModelBuilder(
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DriverSettingsRepository> repositoryProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<DriverKitEventReporter> analyticsProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<DriverKitImageCompressHelper> imageCompressHelperProvider,
      Provider<AnalyticsTracker> commonResourcesProvider,
      Provider<ImageUploadRepository> stringResourceProvider,
      Provider<DriverLogger> appLoggerProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
    this.commonResourcesProvider = commonResourcesProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * Calls get() on each provider left to right in declaration order, because Java evaluates
   * arguments in that order. Any provider binding that creates objects therefore does so here,
   * once per view model. The savedStateHandle goes first and is passed through untouched.
   */
  public DriverKitCheckDetailViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, coroutineDispatchersProvider.get(), repositoryProvider.get(), sensorTrackHandlerProvider.get(), analyticsProvider.get(), currentTimeProvider.get(), imageCompressHelperProvider.get(), commonResourcesProvider.get(), stringResourceProvider.get(), appLoggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until createViewModel runs.
   */
  public static DriverKitCheckDetailViewModelBuilder create(
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DriverSettingsRepository> repositoryProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<DriverKitEventReporter> analyticsProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<DriverKitImageCompressHelper> imageCompressHelperProvider,
      Provider<AnalyticsTracker> commonResourcesProvider,
      Provider<ImageUploadRepository> stringResourceProvider,
      Provider<DriverLogger> appLoggerProvider) {
    return new DriverKitCheckDetailViewModelBuilder(coroutineDispatchersProvider, repositoryProvider, sensorTrackHandlerProvider, analyticsProvider, currentTimeProvider, imageCompressHelperProvider, commonResourcesProvider, stringResourceProvider, appLoggerProvider);
  }

  /**
   * The argument order must match the DriverKitCheckDetailViewModel constructor. All ten parameter
   * types differ, so a swapped argument fails to compile rather than silently passing the wrong
   * object.
   */
  public static DriverKitCheckDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers coroutineDispatchers, DriverSettingsRepository repository,
      EventSink sensorTrackHandler, DriverKitEventReporter analytics, TimeProvider currentTime,
      DriverKitImageCompressHelper imageCompressHelper, AnalyticsTracker commonResources,
      ImageUploadRepository stringResource, DriverLogger appLogger) {
    return new DriverKitCheckDetailViewModel(savedStateHandle, coroutineDispatchers, repository, sensorTrackHandler, analytics, currentTime, imageCompressHelper, commonResources, stringResource, appLogger);
  }
}
