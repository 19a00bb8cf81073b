package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a DropOffProofUseCase from both image uploaders, the arrival submitter, time and the
 * upload monitor.
 */
public final class TripSyncFactory implements lqh {
  private final lty<FileImageUploader> fileImageUploaderProvider;

  private final lty<PodSignImageUploader> podSignImageUploaderProvider;

  private final lty<ArrivalSubmitter> arrivalSubmitterProvider;

  private final lty<TimeProvider> timeProviderProvider;

  private final lty<ImageUploadMonitor> monitorProvider;

  public TripSyncFactory(lty<FileImageUploader> fileImageUploaderProvider,
      lty<PodSignImageUploader> podSignImageUploaderProvider, lty<ArrivalSubmitter> arrivalSubmitterProvider,
      lty<TimeProvider> timeProviderProvider, lty<ImageUploadMonitor> monitorProvider) {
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
   * Each provider is read once per call, and the dependencies are passed straight into newSync.
   */
  public DropOffProofUseCase provide() {
    return newSync(fileImageUploaderProvider.get(), podSignImageUploaderProvider.get(), arrivalSubmitterProvider.get(), timeProviderProvider.get(), monitorProvider.get());
  }

  public static TripSyncFactory create(lty<FileImageUploader> fileImageUploaderProvider,
      lty<PodSignImageUploader> podSignImageUploaderProvider, lty<ArrivalSubmitter> arrivalSubmitterProvider,
      lty<TimeProvider> timeProviderProvider, lty<ImageUploadMonitor> monitorProvider) {
    return new TripSyncFactory(fileImageUploaderProvider, podSignImageUploaderProvider, arrivalSubmitterProvider, timeProviderProvider, monitorProvider);
  }

  /**
   * Argument order must match the DropOffProofUseCase constructor: file uploader, sign uploader,
   * submitter, time, then monitor.
   */
  public static DropOffProofUseCase newSync(FileImageUploader imageFilesUseCase,
      PodSignImageUploader signImageFilesUseCase, ArrivalSubmitter signSubmitUseCase,
      TimeProvider timeProvider, ImageUploadMonitor monitor) {
    return new DropOffProofUseCase(imageFilesUseCase, signImageFilesUseCase, signSubmitUseCase, timeProvider, monitor);
  }
}
