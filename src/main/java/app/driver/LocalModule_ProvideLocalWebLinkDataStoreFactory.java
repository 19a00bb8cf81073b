package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig;

/**
 * Builds the LocalWebLinkInfoConfig DataStore through LocalModule with its serializer; each call
 * reaches the module.
 */
public final class LocalModule_ProvideLocalWebLinkDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<WebLinkInfoSerializer> webLinkSourceProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalWebLinkInfoConfig().
   */
  @Override
  public Object get() {
    return provideLocalWebLinkInfoConfig();
  }

  public LocalModule_ProvideLocalWebLinkDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<WebLinkInfoSerializer> webLinkSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webLinkSourceProvider = webLinkSourceProvider;
  }

  /**
   * Providers are resolved at call time, so late-bound values are used.
   */
  public DataStore<LocalWebLinkInfoConfig> provideLocalWebLinkInfoConfig() {
    return provideLocalWebLinkInfoConfig(module, contextProvider.get(), webLinkSourceProvider.get());
  }

  public static LocalModule_ProvideLocalWebLinkDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<WebLinkInfoSerializer> webLinkSourceProvider) {
    return new LocalModule_ProvideLocalWebLinkDataStoreFactory(module, contextProvider, webLinkSourceProvider);
  }

  /**
   * The module method is named provideLocalWebLinkDataStore; a null from it throws a
   * NullPointerException instead of being returned.
   */
  public static DataStore<LocalWebLinkInfoConfig> provideLocalWebLinkInfoConfig(LocalModule instance,
      Context context, WebLinkInfoSerializer webLinkSource) {
    return Preconditions.checkNotNull(instance.provideLocalWebLinkDataStore(context, webLinkSource));
  }
}
