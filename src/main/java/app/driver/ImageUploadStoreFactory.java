/*
 * Builds FileImageUploader objects from an InboxDataSource provider and an ImageCompressHelper
 * provider; TripSyncFactory asks for this uploader type as its first dependency.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageUploadStoreFactory implements Factory {
  private final Provider<InboxDataSource> inboxDataSourceProvider;

  private final Provider<ImageCompressHelper> helperProvider;

  public ImageUploadStoreFactory(Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<ImageCompressHelper> helperProvider) {
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolves both providers on every call, data source first, and returns a new uploader each
   * time.
   */
  public FileImageUploader provide() {
    return newStore(inboxDataSourceProvider.get(), helperProvider.get());
  }

  public static ImageUploadStoreFactory create(Provider<InboxDataSource> inboxDataSourceProvider,
      Provider<ImageCompressHelper> helperProvider) {
    return new ImageUploadStoreFactory(inboxDataSourceProvider, helperProvider);
  }

  /**
   * Direct path for callers holding both dependencies; the data source comes first, then the
   * helper.
   */
  public static FileImageUploader newStore(InboxDataSource remoteDataSource,
      ImageCompressHelper helper) {
    return new FileImageUploader(remoteDataSource, helper);
  }
}
