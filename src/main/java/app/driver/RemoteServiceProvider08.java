package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies an OtpApi from the injected Retrofit; nothing is cached here, so each get() resolves
 * the Retrofit provider again.
 */
public final class RemoteServiceProvider08 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider08(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider08 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider08(retrofitProvider);
  }

  public static OtpApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideOtpApi(retrofit));
  }
}
