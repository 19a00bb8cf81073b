/*
 * Builds a PickUpProofHandler from a FileImageUploader, a PickUpProofSubmitter, a TimeProvider and
 * an ImageUploadMonitor. The four Providers are stored at construction. provide resolves them and
 * hands them to provideImageUploadController, which constructs a new handler each time. The field
 * names do not match the supplied types: configProvider yields a TimeProvider and
 * dataSourceProvider a PickUpProofSubmitter.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageUploadControllerFactory implements Factory {
  private final Provider<FileImageUploader> repositoryProvider;

  private final Provider<PickUpProofSubmitter> dataSourceProvider;

  private final Provider<TimeProvider> configProvider;

  private final Provider<ImageUploadMonitor> monitorProvider;

  public ImageUploadControllerFactory(Provider<FileImageUploader> repositoryProvider,
      Provider<PickUpProofSubmitter> dataSourceProvider, Provider<TimeProvider> configProvider,
      Provider<ImageUploadMonitor> monitorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PickUpProofHandler provide() {
    // Each call pulls fresh values from every provider. Whether the instances are shared depends
    // on how each Provider was bound, not on this factory.
    return provideImageUploadController(repositoryProvider.get(), dataSourceProvider.get(), configProvider.get(), monitorProvider.get());
  }

  public static ImageUploadControllerFactory create(Provider<FileImageUploader> repositoryProvider,
      Provider<PickUpProofSubmitter> dataSourceProvider, Provider<TimeProvider> configProvider,
      Provider<ImageUploadMonitor> monitorProvider) {
    return new ImageUploadControllerFactory(repositoryProvider, dataSourceProvider, configProvider, monitorProvider);
  }

  /**
   * The PickUpProofHandler constructor receives the arguments in this order: uploader, submitter,
   * time provider, monitor. The create and constructor parameters follow the same order.
   */
  public static PickUpProofHandler provideImageUploadController(FileImageUploader repository,
      PickUpProofSubmitter dataSource, TimeProvider config, ImageUploadMonitor monitor) {
    return new PickUpProofHandler(repository, dataSource, config, monitor);
  }
}
