/*
 * Builds the LocalLocationLatLng DataStore by passing a Context and a LocationLatLngSerializer to
 * LocalModule.provideLocationTempStoreDataStore. get() delegates to provideLocalLocationLatLng(),
 * which resolves both providers and calls the static overload. The static overload invokes the
 * module and returns its result through Preconditions.checkNotNull. The factory caches nothing, so
 * each get() calls the module again.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.location.LocalLocationLatLng;

public final class LocalLocationLatLngFactory implements Factory {
  private final LocalModule module;
  private final Provider<Context> contextProvider;
  private final Provider<LocationLatLngSerializer> locationSourceProvider;

  @Override
  public Object get() {
    return provideLocalLocationLatLng();
  }

  public LocalLocationLatLngFactory(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocationLatLngSerializer> locationSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  /**
   * The Context provider is resolved before the serializer provider, following Java's
   * left-to-right argument order.
   */
  public DataStore<LocalLocationLatLng> provideLocalLocationLatLng() {
    return provideLocalLocationLatLng(module, contextProvider.get(), locationSourceProvider.get());
  }

  public static LocalLocationLatLngFactory create(LocalModule module,
      Provider<Context> contextProvider,
      Provider<LocationLatLngSerializer> locationSourceProvider) {
    return new LocalLocationLatLngFactory(module, contextProvider, locationSourceProvider);
  }

  /**
   * Static, so it is usable without a factory when all three inputs are already held.
   */
  public static DataStore<LocalLocationLatLng> provideLocalLocationLatLng(
      LocalModule instance, Context context, LocationLatLngSerializer locationSource) {
    return Preconditions.checkNotNull(instance.provideLocationTempStoreDataStore(context, locationSource));
  }
}
