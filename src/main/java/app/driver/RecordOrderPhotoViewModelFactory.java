/*
 * Builds photo-recording view models from twelve providers captured at construction. get calls
 * createViewModel, which resolves each provider in turn and hands the twelve values, in
 * constructor order, to newInstance and so to the view model constructor. create wraps the
 * constructor, and newInstance serves callers that already hold resolved instances.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel;

public final class RecordOrderPhotoViewModelFactory implements Factory {
  /**
   * Providers are held unresolved; nothing is fetched until a view model is requested.
   */
  private final Provider<DriverLogger> loggerProvider;

  private final Provider<InboxDataSource> imageRepositoryProvider;

  private final Provider<ProofOfDeliveryUseCase> podRepositoryProvider;

  private final Provider<ErrorResolver> errorResolverProvider;

  private final Provider<EventSink> eventTrackerProvider;

  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  private final Provider<Triple3Holder> dispatcherProvider;

  private final Provider<OrderFlowReporter> orderFlowReporterProvider;

  private final Provider<FlagAdapter> flagAdapterProvider;

  private final Provider<TimeProvider> clockProvider;

  private final Provider<ImageUploadMonitor> imageUploadMonitorProvider;

  private final Provider<ImageCompressHelper> imageCompressHelperProvider;

  /**
   * Only stores the twelve providers; any failure while resolving one surfaces later, when
   * createViewModel calls it.
   */
  public RecordOrderPhotoViewModelFactory(Provider<DriverLogger> loggerProvider,
      Provider<InboxDataSource> imageRepositoryProvider,
      Provider<ProofOfDeliveryUseCase> podRepositoryProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<EventSink> eventTrackerProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<Triple3Holder> dispatcherProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<FlagAdapter> flagAdapterProvider, Provider<TimeProvider> clockProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.podRepositoryProvider = podRepositoryProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.orderFlowReporterProvider = orderFlowReporterProvider;
    this.flagAdapterProvider = flagAdapterProvider;
    this.clockProvider = clockProvider;
    this.imageUploadMonitorProvider = imageUploadMonitorProvider;
    this.imageCompressHelperProvider = imageCompressHelperProvider;
  }

  @Override
  public Object get() {
    // Factory contract entry point; each call returns a newly built view model as Object.
    return createViewModel();
  }

  /**
   * Every call queries all twelve providers again in argument order; whether instances repeat is
   * up to each provider. Because the twelve types all differ, reordering arguments is a compile
   * error rather than a silent swap.
   */
  public RecordOrderPhotoViewModel createViewModel() {
    return newInstance(loggerProvider.get(), imageRepositoryProvider.get(), podRepositoryProvider.get(), errorResolverProvider.get(), eventTrackerProvider.get(), orderFlowMonitorProvider.get(), dispatcherProvider.get(), orderFlowReporterProvider.get(), flagAdapterProvider.get(), clockProvider.get(), imageUploadMonitorProvider.get(), imageCompressHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static RecordOrderPhotoViewModelFactory create(Provider<DriverLogger> loggerProvider,
      Provider<InboxDataSource> imageRepositoryProvider,
      Provider<ProofOfDeliveryUseCase> podRepositoryProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<EventSink> eventTrackerProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<Triple3Holder> dispatcherProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<FlagAdapter> flagAdapterProvider, Provider<TimeProvider> clockProvider,
      Provider<ImageUploadMonitor> imageUploadMonitorProvider,
      Provider<ImageCompressHelper> imageCompressHelperProvider) {
    return new RecordOrderPhotoViewModelFactory(loggerProvider, imageRepositoryProvider, podRepositoryProvider, errorResolverProvider, eventTrackerProvider, orderFlowMonitorProvider, dispatcherProvider, orderFlowReporterProvider, flagAdapterProvider, clockProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
  }

  /**
   * Takes resolved values; the parameter dispatcherProvider is a Triple3Holder instance, not a
   * Provider.
   */
  public static RecordOrderPhotoViewModel newInstance(DriverLogger logger,
      InboxDataSource imageRepository, ProofOfDeliveryUseCase podRepository,
      ErrorResolver errorResolver, EventSink eventTracker,
      OrderFlowMonitor orderFlowMonitor, Triple3Holder dispatcherProvider,
      OrderFlowReporter orderFlowReporter, FlagAdapter flagAdapter, TimeProvider clock,
      ImageUploadMonitor imageUploadMonitor, ImageCompressHelper imageCompressHelper) {
    // Positional pass-through: the sequence here is the view model constructor's sequence, logger
    // first and compress helper last.
    return new RecordOrderPhotoViewModel(logger, imageRepository, podRepository, errorResolver, eventTracker, orderFlowMonitor, dispatcherProvider, orderFlowReporter, flagAdapter, clock, imageUploadMonitor, imageCompressHelper);
  }
}
