package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a PooledOrderApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class RemoteServiceProvider19 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider19(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PooledOrderApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider19 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider19(retrofitProvider);
  }

  public static PooledOrderApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.providePooledOrderApi(retrofit));
  }
}
