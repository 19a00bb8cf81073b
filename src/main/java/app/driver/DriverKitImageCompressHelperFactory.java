/*
 * Builds DriverKitImageCompressHelper objects around an ImageCompressor taken from an injected
 * provider. Each get() call goes through createCompressHelper and newInstance and fetches the
 * compressor again. Whether helpers share one compressor therefore depends on that provider's
 * binding. create() only wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.lib_common.utils.img.ImageCompressor;

public final class DriverKitImageCompressHelperFactory implements Factory {
  private final Provider<ImageCompressor> imageCompressorProvider;

  public DriverKitImageCompressHelperFactory(Provider<ImageCompressor> imageCompressorProvider) {
    this.imageCompressorProvider = imageCompressorProvider;
  }

  public DriverKitImageCompressHelper createCompressHelper() {
    return newInstance(imageCompressorProvider.get());
  }

  public static DriverKitImageCompressHelperFactory create(
      Provider<ImageCompressor> imageCompressorProvider) {
    return new DriverKitImageCompressHelperFactory(imageCompressorProvider);
  }

  public static DriverKitImageCompressHelper newInstance(ImageCompressor imageCompressor) {
    return new DriverKitImageCompressHelper(imageCompressor);
  }

  @Override
  public Object get() {
    return createCompressHelper();
  }
}
