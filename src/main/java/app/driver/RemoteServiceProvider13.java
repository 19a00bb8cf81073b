package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DriverOrderApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class RemoteServiceProvider13 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider13(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverOrderApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider13 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider13(retrofitProvider);
  }

  public static DriverOrderApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideDriverOrderApi(retrofit));
  }
}
