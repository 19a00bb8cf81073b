package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApi3 from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class RemoteServiceProvider03 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider03(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApi3 get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider03 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider03(retrofitProvider);
  }

  public static DriverApi3 provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideDriverApi3(retrofit));
  }
}
