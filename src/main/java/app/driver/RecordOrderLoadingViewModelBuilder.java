/*
 * Combines a SavedStateHandle from the caller with eleven injected dependencies to build
 * RecordOrderLoadingViewModel. The providers are stored at construction and read only in
 * createViewModel. That method fetches one value from each provider and passes them, handle first,
 * through newInstance to the constructor. RecordOrderLoadingViewModelFactoryImpl holds one builder
 * and forwards every view model request to it. This class is therefore where the order check and
 * submit use cases, stores and helpers are resolved.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel;

public final class RecordOrderLoadingViewModelBuilder {
  private final Provider<ErrorResolver> errorResolverProvider;

  private final Provider<InboxDataSource> inboxDataSourceProvider;

  /**
   * The order check and submit use cases come from separate providers. Each view model gets
   * whatever pair those bindings yield, which may or may not be shared across view models.
   */
  private final Provider<OrderCheckUseCase> orderCheckUseCaseProvider;

  private final Provider<SubmitOrderUseCase> submitOrderUseCaseProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<AppCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TimeProvider> currentTimeProvider;

  private final Provider<ImageUploadMonitor> imageUploadMonitorProvider;

  private final Provider<ImageCompressHelper> imageCompressHelperProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  /**
   * Takes providers rather than instances, so creating the builder resolves nothing; each
   * dependency is obtained only when createViewModel runs.
   */
  public RecordOrderLoadingViewModelBuilder(Provider<ErrorResolver> errorResolverProvider,
      Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<OrderCheckUseCase> orderCheckUseCaseProvider,
      Provider<SubmitOrderUseCase> submitOrderUseCaseProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider,
      Provider<LocationStore> locationStoreProvider, Provider<DriverLogger> appLoggerProvider) {
    this.errorResolverProvider = errorResolverProvider;
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.orderCheckUseCaseProvider = orderCheckUseCaseProvider;
    this.submitOrderUseCaseProvider = submitOrderUseCaseProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.imageUploadMonitorProvider = imageUploadMonitorProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * Reads the providers in declaration order, making eleven get() calls per view model. A provider
   * that throws stops the build before later providers are touched and before the constructor
   * runs.
   */
  public RecordOrderLoadingViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, errorResolverProvider.get(), inboxDataSourceProvider.get(), orderCheckUseCaseProvider.get(), submitOrderUseCaseProvider.get(), sensorTrackHandlerProvider.get(), coroutineDispatchersProvider.get(), currentTimeProvider.get(), imageUploadMonitorProvider.get(), imageCompressHelperProvider.get(), locationStoreProvider.get(), appLoggerProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the eleven providers in the same order and fetches
   * none of them.
   */
  public static RecordOrderLoadingViewModelBuilder create(
      Provider<ErrorResolver> errorResolverProvider,
      Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<OrderCheckUseCase> orderCheckUseCaseProvider,
      Provider<SubmitOrderUseCase> submitOrderUseCaseProvider,
      Provider<EventSink> sensorTrackHandlerProvider,
      Provider<AppCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TimeProvider> currentTimeProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider,
      Provider<LocationStore> locationStoreProvider, Provider<DriverLogger> appLoggerProvider) {
    return new RecordOrderLoadingViewModelBuilder(errorResolverProvider, inboxDataSourceProvider, orderCheckUseCaseProvider, submitOrderUseCaseProvider, sensorTrackHandlerProvider, coroutineDispatchersProvider, currentTimeProvider, imageUploadMonitorProvider, imageCompressHelperProvider, locationStoreProvider, appLoggerProvider);
  }

  /**
   * The parameter order mirrors the RecordOrderLoadingViewModel constructor. Every type is
   * distinct, so an argument placed in the wrong slot fails to compile rather than reaching the
   * wrong field. Callers with ready-made instances can call this directly without any providers.
   */
  public static RecordOrderLoadingViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorResolver errorResolver, InboxDataSource inboxDataSource,
      OrderCheckUseCase orderCheckUseCase, SubmitOrderUseCase submitOrderUseCase,
      EventSink sensorTrackHandler, AppCoroutineDispatchers coroutineDispatchers, TimeProvider currentTime,
      ImageUploadMonitor imageUploadMonitor, ImageCompressHelper imageCompressHelper,
      LocationStore locationStore, DriverLogger appLogger) {
    return new RecordOrderLoadingViewModel(savedStateHandle, errorResolver, inboxDataSource, orderCheckUseCase, submitOrderUseCase, sensorTrackHandler, coroutineDispatchers, currentTime, imageUploadMonitor, imageCompressHelper, locationStore, appLogger);
  }
}
