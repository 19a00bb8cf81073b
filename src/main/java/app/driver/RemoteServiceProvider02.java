package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies an AdApi from the injected Retrofit; get() asks the provider anew each time, so caching
 * depends on how that provider is scoped.
 */
public final class RemoteServiceProvider02 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider02(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider02 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider02(retrofitProvider);
  }

  public static AdApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideAdApi(retrofit));
  }
}
