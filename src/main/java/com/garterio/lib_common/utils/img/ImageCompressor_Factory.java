package com.garterio.lib_common.utils.img;

import android.content.Context;

import app.driver.KeyValueStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an {@link ImageCompressor} from the remote configuration and the context, each taken
 * from its provider on every get.
 */
public final class ImageCompressor_Factory implements Factory<ImageCompressor> {
  private final Provider<KeyValueStore> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public ImageCompressor_Factory(Provider<KeyValueStore> remoteConfigProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressor get() {
    return newInstance(remoteConfigProvider.get(), contextProvider.get());
  }

  public static ImageCompressor_Factory create(Provider<KeyValueStore> remoteConfigProvider,
      Provider<Context> contextProvider) {
    return new ImageCompressor_Factory(remoteConfigProvider, contextProvider);
  }

  public static ImageCompressor newInstance(KeyValueStore remoteConfig, Context context) {
    return new ImageCompressor(remoteConfig, context);
  }
}
