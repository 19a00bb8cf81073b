package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a BannerApi built from whatever Retrofit the injected provider yields; every get()
 * resolves the provider again, so no instance is kept here.
 */
public final class RemoteServiceProvider01 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider01(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider01 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider01(retrofitProvider);
  }

  public static BannerApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideBannerApi(retrofit));
  }
}
