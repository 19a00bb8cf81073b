package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PodSignImageUploader; the same TimeProvider and ImageUploadMonitor types are also given
 * to TripSyncFactory.
 */
public final class ImageUploadUseCaseFactory implements lqh {
  private final lty<InboxDataSource> inboxDataSourceProvider;

  private final lty<TimeProvider> timeProviderProvider;

  private final lty<ImageUploadMonitor> monitorProvider;

  private final lty<ImageCompressHelper> helperProvider;

  public ImageUploadUseCaseFactory(lty<InboxDataSource> inboxDataSourceProvider,
      lty<TimeProvider> timeProviderProvider, lty<ImageUploadMonitor> monitorProvider,
      lty<ImageCompressHelper> helperProvider) {
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.monitorProvider = monitorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PodSignImageUploader provide() {
    return newUseCase(inboxDataSourceProvider.get(), timeProviderProvider.get(), monitorProvider.get(), helperProvider.get());
  }

  public static ImageUploadUseCaseFactory create(lty<InboxDataSource> inboxDataSourceProvider,
      lty<TimeProvider> timeProviderProvider, lty<ImageUploadMonitor> monitorProvider,
      lty<ImageCompressHelper> helperProvider) {
    return new ImageUploadUseCaseFactory(inboxDataSourceProvider, timeProviderProvider, monitorProvider, helperProvider);
  }

  /**
   * Argument order must match the PodSignImageUploader constructor: data source, time, monitor,
   * then compress helper.
   */
  public static PodSignImageUploader newUseCase(InboxDataSource repository, TimeProvider timeProvider,
      ImageUploadMonitor monitor, ImageCompressHelper helper) {
    return new PodSignImageUploader(repository, timeProvider, monitor, helper);
  }
}
