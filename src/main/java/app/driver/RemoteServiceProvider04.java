package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a CpfApi from the injected Retrofit; get() resolves the provider on every call, so
 * instance reuse depends on the provider's scope.
 */
public final class RemoteServiceProvider04 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider04(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CpfApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider04 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider04(retrofitProvider);
  }

  public static CpfApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideCpfApi(retrofit));
  }
}
