package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a FileImageUploader from the inbox data source and the compress helper.
 */
public final class ImageUploadStoreFactory implements lqh {
  private final lty<InboxDataSource> inboxDataSourceProvider;

  private final lty<ImageCompressHelper> helperProvider;

  public ImageUploadStoreFactory(lty<InboxDataSource> inboxDataSourceProvider,
      lty<ImageCompressHelper> helperProvider) {
    this.inboxDataSourceProvider = inboxDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FileImageUploader provide() {
    return newStore(inboxDataSourceProvider.get(), helperProvider.get());
  }

  public static ImageUploadStoreFactory create(lty<InboxDataSource> inboxDataSourceProvider,
      lty<ImageCompressHelper> helperProvider) {
    return new ImageUploadStoreFactory(inboxDataSourceProvider, helperProvider);
  }

  public static FileImageUploader newStore(InboxDataSource remoteDataSource,
      ImageCompressHelper helper) {
    return new FileImageUploader(remoteDataSource, helper);
  }
}
