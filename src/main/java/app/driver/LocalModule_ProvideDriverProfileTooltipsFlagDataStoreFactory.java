package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag;

/**
 * Builds the LocalDriverProfileTooltipsFlag DataStore through LocalModule using the tooltips
 * serializer; nothing is cached, so each call reaches the module.
 */
public final class LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<TooltipsFlagSerializer> driverProfileTooltipStoreProvider;

  /**
   * Untyped entry point for Factory; returns the same as provideLocalDriverProfileTooltipsFlag().
   */
  @Override
  public Object get() {
    return provideLocalDriverProfileTooltipsFlag();
  }

  public LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<TooltipsFlagSerializer> driverProfileTooltipStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.driverProfileTooltipStoreProvider = driverProfileTooltipStoreProvider;
  }

  /**
   * Providers are resolved at call time, so a change in what they supply shows up on the next
   * request.
   */
  public DataStore<LocalDriverProfileTooltipsFlag> provideLocalDriverProfileTooltipsFlag() {
    return provideLocalDriverProfileTooltipsFlag(module, contextProvider.get(), driverProfileTooltipStoreProvider.get());
  }

  public static LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<TooltipsFlagSerializer> driverProfileTooltipStoreProvider) {
    return new LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory(module, contextProvider, driverProfileTooltipStoreProvider);
  }

  /**
   * The module method is named provideDriverProfileTooltipsFlagDataStore; a null result throws a
   * NullPointerException instead of being returned.
   */
  public static DataStore<LocalDriverProfileTooltipsFlag> provideLocalDriverProfileTooltipsFlag(
      LocalModule instance, Context context, TooltipsFlagSerializer driverProfileTooltipStore) {
    return Preconditions.checkNotNull(instance.provideDriverProfileTooltipsFlagDataStore(context, driverProfileTooltipStore));
  }
}
