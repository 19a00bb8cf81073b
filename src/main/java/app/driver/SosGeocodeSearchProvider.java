/*
 * Exposes the GeocodeSearch that SosModule builds. The factory holds the module instance given at
 * creation, and each get() calls the module's provideGeocodeSearch again through newGeocodeSearch.
 */
package app.driver;

import com.ellenia.post.search.GeocodeSearch;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SosGeocodeSearchProvider implements Factory {
  private final SosModule module;

  public SosGeocodeSearchProvider(SosModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideGeocodeSearch();
  }

  public GeocodeSearch provideGeocodeSearch() {
    return newGeocodeSearch(module);
  }

  public static SosGeocodeSearchProvider create(SosModule module) {
    return new SosGeocodeSearchProvider(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GeocodeSearch newGeocodeSearch(SosModule instance) {
    // A null from the module therefore fails here with a NullPointerException instead of reaching
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeSearch());
  }
}
