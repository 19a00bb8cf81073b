/*
 * Wires RecordOrderSignViewModel to its twelve constructor dependencies. The constructor and
 * create only keep providers. get() delegates to provideViewModel, which resolves all twelve in
 * one fixed order and passes them by position to newRecordOrderSignViewModel. Everything goes
 * through the constructor, and no field is injected afterwards, so the view model holds all its
 * dependencies once construction ends.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RecordOrderSignViewModel on every get(); nothing is cached here, so any sharing
 * depends on what each Provider returns.
 */
public final class RecordOrderSignViewModelProvider implements Factory {
  /**
   * The fields mirror the constructor parameters in order, and provideViewModel, create and
   * newRecordOrderSignViewModel use the same order. Adding a dependency means inserting it at the
   * same position in all four.
   */
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<InboxDataSource> inboxDataSourceProvider;

  private final Provider<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<OrderFlowReporter> orderFlowReporterProvider;

  private final Provider<ErrorResolver> errorResolverProvider;

  private final Provider<FlagAdapter> flagAdapterProvider;

  /**
   * The name doubles because the field provides a TimeProvider; get() on it yields the
   * TimeProvider object, not a time value.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ImageUploadMonitor> imageUploadMonitorProvider;

  private final Provider<ImageCompressHelper> imageCompressHelperProvider;

  /**
   * No provider is called here, so building this factory asks none of the dependencies for a
   * value.
   */
  public RecordOrderSignViewModelProvider(Provider<DriverLogger> appLoggerProvider,
      Provider<InboxDataSource> inboxDataSourceProvider, Provider<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<ErrorResolver> errorResolverProvider, Provider<FlagAdapter> flagAdapterProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.proofOfDeliveryUseCaseProvider = proofOfDeliveryUseCaseProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.orderFlowReporterProvider = orderFlowReporterProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.flagAdapterProvider = flagAdapterProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageUploadMonitorProvider = imageUploadMonitorProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
  }

  /**
   * Untyped bridge for the raw Factory interface; each call returns a new view model.
   */
  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * Resolves every provider on each call. If one provider's get() throws, no view model is built,
   * and the objects already obtained go unused.
   */
  public RecordOrderSignViewModel provideViewModel() {
    return newRecordOrderSignViewModel(appLoggerProvider.get(), inboxDataSourceProvider.get(), proofOfDeliveryUseCaseProvider.get(), sensorTrackHandlerProvider.get(), orderFlowMonitorProvider.get(), triple3HolderProvider.get(), orderFlowReporterProvider.get(), errorResolverProvider.get(), flagAdapterProvider.get(), timeProviderProvider.get(), imageUploadMonitorProvider.get(), imageCompressHelperProvider.get());
  }

  /**
   * Same effect as calling the constructor.
   */
  public static RecordOrderSignViewModelProvider create(Provider<DriverLogger> appLoggerProvider,
      Provider<InboxDataSource> inboxDataSourceProvider, Provider<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider,
      Provider<EventSink> sensorTrackHandlerProvider, Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<ErrorResolver> errorResolverProvider, Provider<FlagAdapter> flagAdapterProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    return new RecordOrderSignViewModelProvider(appLoggerProvider, inboxDataSourceProvider, proofOfDeliveryUseCaseProvider, sensorTrackHandlerProvider, orderFlowMonitorProvider, triple3HolderProvider, orderFlowReporterProvider, errorResolverProvider, flagAdapterProvider, timeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, without any provider. The
   * twelve parameter types are all distinct, so passing them in the wrong order fails to compile
   * unless one type is assignable to another.
   */
  public static RecordOrderSignViewModel newRecordOrderSignViewModel(DriverLogger appLogger,
      InboxDataSource inboxDataSource, ProofOfDeliveryUseCase proofOfDeliveryUseCase, EventSink sensorTrackHandler,
      OrderFlowMonitor orderFlowMonitor, Triple3Holder triple3Holder, OrderFlowReporter orderFlowReporter,
      ErrorResolver errorResolver, FlagAdapter flagAdapter, TimeProvider timeProvider,
      ImageUploadMonitor imageUploadMonitor, ImageCompressHelper imageCompressHelper) {
    return new RecordOrderSignViewModel(appLogger, inboxDataSource, proofOfDeliveryUseCase, sensorTrackHandler, orderFlowMonitor, triple3Holder, orderFlowReporter, errorResolver, flagAdapter, timeProvider, imageUploadMonitor, imageCompressHelper);
  }
}
