package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApiMarker from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class RemoteServiceProvider14 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider14(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApiMarker get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider14 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider14(retrofitProvider);
  }

  public static DriverApiMarker provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideDriverApiMarker(retrofit));
  }
}
