package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.common_config.LocalCommonConfig;

/**
 * Builds the LocalCommonConfig DataStore through LocalModule; nothing is cached here, so each
 * get() asks the module again.
 */
public final class LocalModule_ProvideLocalCommonConfigDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocalCommonConfigSerializer> commonConfigSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalCommonConfig().
   */
  @Override
  public Object get() {
    return provideLocalCommonConfig();
  }

  public LocalModule_ProvideLocalCommonConfigDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalCommonConfigSerializer> commonConfigSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonConfigSourceProvider = commonConfigSourceProvider;
  }

  /**
   * The context and serializer are resolved on each call, not when the factory is built.
   */
  public DataStore<LocalCommonConfig> provideLocalCommonConfig() {
    return provideLocalCommonConfig(module, contextProvider.get(), commonConfigSourceProvider.get());
  }

  public static LocalModule_ProvideLocalCommonConfigDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocalCommonConfigSerializer> commonConfigSourceProvider) {
    return new LocalModule_ProvideLocalCommonConfigDataStoreFactory(module, contextProvider, commonConfigSourceProvider);
  }

  /**
   * Static form usable without a factory instance; a null from the module throws a
   * NullPointerException instead of being returned.
   */
  public static DataStore<LocalCommonConfig> provideLocalCommonConfig(
      LocalModule instance, Context context, LocalCommonConfigSerializer commonConfigSource) {
    return Preconditions.checkNotNull(instance.provideLocalCommonConfigDataStore(context, commonConfigSource));
  }
}
