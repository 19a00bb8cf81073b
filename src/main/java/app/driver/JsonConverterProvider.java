package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.mrt;

/**
 * Stateless provider of the Retrofit JSON converter; create() always returns the same instance,
 * while get() asks RemoteModule each time.
 */
public final class JsonConverterProvider implements lqh {
  @Override
  public mrt get() {
    return provideService();
  }

  public static JsonConverterProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static mrt provideService() {
    return lqo.OOoo(RemoteModule.Companion.provideRetrofitJsonConverter());
  }

  private static final class InstanceHolder {
    private static final JsonConverterProvider INSTANCE = new JsonConverterProvider();
  }
}
