package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApi2 from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class RemoteServiceProvider05 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider05(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApi2 get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider05 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider05(retrofitProvider);
  }

  public static DriverApi2 provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideDriverApi2(retrofit));
  }
}
