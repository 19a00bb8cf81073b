/*
 * Builds the LocalAdShow DataStore for dependency injection by passing a Context and an
 * AdShowSerializer to LocalModule.provideLocalAdShowDataStore. get() resolves both providers and
 * forwards to the static provideLocalAdShow, which makes the module call and passes its result
 * through Preconditions.checkNotNull. No store is cached here, so every get() asks the module
 * again.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.ad.LocalAdShow;

public final class LocalAdShowFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AdShowSerializer> adShowDepsProvider;

  @Override
  public Object get() {
    return provideLocalAdShow();
  }

  public LocalAdShowFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<AdShowSerializer> adShowDepsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adShowDepsProvider = adShowDepsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Context provider is queried before the
   * serializer provider.
   */
  public DataStore<LocalAdShow> provideLocalAdShow() {
    return provideLocalAdShow(module, contextProvider.get(), adShowDepsProvider.get());
  }

  public static LocalAdShowFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<AdShowSerializer> adShowDepsProvider) {
    return new LocalAdShowFactory(module, contextProvider, adShowDepsProvider);
  }

  public static DataStore<LocalAdShow> provideLocalAdShow(LocalModule instance,
      Context context, AdShowSerializer adShowDeps) {
    // Static, so it can be used without a factory instance when the module, Context and serializer
    // are already at hand.
    return Preconditions.checkNotNull(instance.provideLocalAdShowDataStore(context, adShowDeps));
  }
}
