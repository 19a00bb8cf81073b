package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a ReportEmergencyApi from the injected Retrofit; each get() resolves the provider
 * again, so reuse depends on that provider's scope.
 */
public final class RemoteServiceProvider07 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider07(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportEmergencyApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider07 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider07(retrofitProvider);
  }

  public static ReportEmergencyApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideReportEmergencyApi(retrofit));
  }
}
