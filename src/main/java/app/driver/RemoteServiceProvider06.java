package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApi4 from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class RemoteServiceProvider06 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider06(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApi4 get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider06 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider06(retrofitProvider);
  }

  public static DriverApi4 provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideDriverApi4(retrofit));
  }
}
