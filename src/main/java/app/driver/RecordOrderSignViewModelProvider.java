package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new RecordOrderSignViewModel on every get(); nothing is cached here, so any sharing
 * depends on what each lty returns.
 */
public final class RecordOrderSignViewModelProvider implements lqh {
  private final lty<Logger5> appLoggerProvider;

  private final lty<InboxDataSource> inboxDataSourceProvider;

  private final lty<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider;

  private final lty<EventSink> sensorTrackHandlerProvider;

  private final lty<OrderFlowMonitor> orderFlowMonitorProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<OrderFlowReporter> orderFlowReporterProvider;

  private final lty<ErrorResolver> errorResolverProvider;

  private final lty<FlagAdapter> flagAdapterProvider;

  private final lty<TimeProvider> timeProviderProvider;

  private final lty<ImageUploadMonitor> imageUploadMonitorProvider;

  private final lty<ImageCompressHelper> imageCompressHelperProvider;

  /**
   * Holds the twelve providers as given and resolves none of them until a view model is requested.
   */
  public RecordOrderSignViewModelProvider(lty<Logger5> appLoggerProvider,
      lty<InboxDataSource> inboxDataSourceProvider, lty<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider,
      lty<EventSink> sensorTrackHandlerProvider, lty<OrderFlowMonitor> orderFlowMonitorProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<OrderFlowReporter> orderFlowReporterProvider,
      lty<ErrorResolver> errorResolverProvider, lty<FlagAdapter> flagAdapterProvider,
      lty<TimeProvider> timeProviderProvider,
      lty<ImageUploadMonitor> imageUploadMonitorProvider,
      lty<ImageCompressHelper> imageCompressHelperProvider) {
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

  @Override
  public Object get() {
    return provideViewModel();
  }

  /**
   * Each call resolves all twelve providers again, in constructor order, and passes the results
   * straight through.
   */
  public RecordOrderSignViewModel provideViewModel() {
    return newRecordOrderSignViewModel(appLoggerProvider.get(), inboxDataSourceProvider.get(), proofOfDeliveryUseCaseProvider.get(), sensorTrackHandlerProvider.get(), orderFlowMonitorProvider.get(), triple3HolderProvider.get(), orderFlowReporterProvider.get(), errorResolverProvider.get(), flagAdapterProvider.get(), timeProviderProvider.get(), imageUploadMonitorProvider.get(), imageCompressHelperProvider.get());
  }

  /**
   * Static factory with the same argument order as the constructor; swapping two providers of the
   * same type would compile and still wire the view model wrongly.
   */
  public static RecordOrderSignViewModelProvider create(lty<Logger5> appLoggerProvider,
      lty<InboxDataSource> inboxDataSourceProvider, lty<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider,
      lty<EventSink> sensorTrackHandlerProvider, lty<OrderFlowMonitor> orderFlowMonitorProvider,
      lty<Triple3Holder> triple3HolderProvider, lty<OrderFlowReporter> orderFlowReporterProvider,
      lty<ErrorResolver> errorResolverProvider, lty<FlagAdapter> flagAdapterProvider,
      lty<TimeProvider> timeProviderProvider,
      lty<ImageUploadMonitor> imageUploadMonitorProvider,
      lty<ImageCompressHelper> imageCompressHelperProvider) {
    return new RecordOrderSignViewModelProvider(appLoggerProvider, inboxDataSourceProvider, proofOfDeliveryUseCaseProvider, sensorTrackHandlerProvider, orderFlowMonitorProvider, triple3HolderProvider, orderFlowReporterProvider, errorResolverProvider, flagAdapterProvider, timeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
  }

  /**
   * Argument order must match the RecordOrderSignViewModel constructor one for one.
   */
  public static RecordOrderSignViewModel newRecordOrderSignViewModel(Logger5 appLogger,
      InboxDataSource inboxDataSource, ProofOfDeliveryUseCase proofOfDeliveryUseCase, EventSink sensorTrackHandler,
      OrderFlowMonitor orderFlowMonitor, Triple3Holder triple3Holder, OrderFlowReporter orderFlowReporter,
      ErrorResolver errorResolver, FlagAdapter flagAdapter, TimeProvider timeProvider,
      ImageUploadMonitor imageUploadMonitor, ImageCompressHelper imageCompressHelper) {
    return new RecordOrderSignViewModel(appLogger, inboxDataSource, proofOfDeliveryUseCase, sensorTrackHandler, orderFlowMonitor, triple3Holder, orderFlowReporter, errorResolver, flagAdapter, timeProvider, imageUploadMonitor, imageCompressHelper);
  }
}
