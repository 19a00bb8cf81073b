/*
 * Dagger factory supplying the kotlinx Json from
 * RemoteModule.Companion.provideRetrofitJsonConverter; create always hands out one shared factory
 * instance, and get delegates to provideService on every call.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

public final class JsonConverterProvider implements Factory {
  @Override
  public Json get() {
    return provideService();
  }

  public static JsonConverterProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static Json provideService() {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideRetrofitJsonConverter());
  }

  private static final class InstanceHolder {
    private static final JsonConverterProvider INSTANCE = new JsonConverterProvider();
  }
}
