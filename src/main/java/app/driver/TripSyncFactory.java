/*
 * Builds DropOffProofUseCase objects from five providers: the FileImageUploader that
 * ImageUploadStoreFactory makes, the PodSignImageUploader that ImageUploadUseCaseFactory makes,
 * the ArrivalSubmitter that TripViewFactory makes, a time provider and an upload monitor.
 * TripCoordinatorFactory hands the result to DropOffUseCase as its proof dependency. Every provide
 * call resolves all five providers again.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripSyncFactory implements Factory {
  private final Provider<FileImageUploader> fileImageUploaderProvider;

  private final Provider<PodSignImageUploader> podSignImageUploaderProvider;

  private final Provider<ArrivalSubmitter> arrivalSubmitterProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * ImageUploadUseCaseFactory injects this same monitor type, so whether both uploaders report to
   * one monitor depends on that provider.
   */
  private final Provider<ImageUploadMonitor> monitorProvider;

  public TripSyncFactory(Provider<FileImageUploader> fileImageUploaderProvider,
      Provider<PodSignImageUploader> podSignImageUploaderProvider, Provider<ArrivalSubmitter> arrivalSubmitterProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider) {
    this.fileImageUploaderProvider = fileImageUploaderProvider;
    this.podSignImageUploaderProvider = podSignImageUploaderProvider;
    this.arrivalSubmitterProvider = arrivalSubmitterProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new use case per call, resolving providers in field order.
   */
  public DropOffProofUseCase provide() {
    return newSync(fileImageUploaderProvider.get(), podSignImageUploaderProvider.get(), arrivalSubmitterProvider.get(), timeProviderProvider.get(), monitorProvider.get());
  }

  public static TripSyncFactory create(Provider<FileImageUploader> fileImageUploaderProvider,
      Provider<PodSignImageUploader> podSignImageUploaderProvider, Provider<ArrivalSubmitter> arrivalSubmitterProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider) {
    return new TripSyncFactory(fileImageUploaderProvider, podSignImageUploaderProvider, arrivalSubmitterProvider, timeProviderProvider, monitorProvider);
  }

  /**
   * Positional order: file uploader, sign uploader, arrival submitter, time provider, monitor.
   */
  public static DropOffProofUseCase newSync(FileImageUploader imageFilesUseCase,
      PodSignImageUploader signImageFilesUseCase, ArrivalSubmitter signSubmitUseCase,
      TimeProvider timeProvider, ImageUploadMonitor monitor) {
    return new DropOffProofUseCase(imageFilesUseCase, signImageFilesUseCase, signSubmitUseCase, timeProvider, monitor);
  }
}
