/*
 * Builds PodSignImageUploader objects from four providers: an inbox data source, a time provider,
 * an upload monitor and a compress helper. It differs from ImageUploadStoreFactory in also
 * supplying timing and monitoring. TripSyncFactory requests its product as its second dependency.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageUploadUseCaseFactory implements Factory {
  private final Provider<InboxDataSource> inboxDataSourceProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ImageUploadMonitor> monitorProvider;

  private final Provider<ImageCompressHelper> helperProvider;

  /**
   * Stores the providers as given; none is called until provide runs.
   */
  public ImageUploadUseCaseFactory(Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider,
      Provider<ImageCompressHelper> helperProvider) {
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.monitorProvider = monitorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolves the four providers again on each call, in field order, and returns a new uploader.
   */
  public PodSignImageUploader provide() {
    return newUseCase(inboxDataSourceProvider.get(), timeProviderProvider.get(), monitorProvider.get(), helperProvider.get());
  }

  public static ImageUploadUseCaseFactory create(Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<ImageUploadMonitor> monitorProvider,
      Provider<ImageCompressHelper> helperProvider) {
    return new ImageUploadUseCaseFactory(inboxDataSourceProvider, timeProviderProvider, monitorProvider, helperProvider);
  }

  /**
   * Passes the four arguments straight to the constructor in the order repository, time provider,
   * monitor, helper.
   */
  public static PodSignImageUploader newUseCase(InboxDataSource repository, TimeProvider timeProvider,
      ImageUploadMonitor monitor, ImageCompressHelper helper) {
    return new PodSignImageUploader(repository, timeProvider, monitor, helper);
  }
}
