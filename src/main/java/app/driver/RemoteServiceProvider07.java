package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a ReportEmergencyApi from the injected Retrofit; each get() resolves the provider
 * again, so reuse depends on that provider's scope.
 */
public final class RemoteServiceProvider07 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider07(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportEmergencyApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider07 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider07(retrofitProvider);
  }

  public static ReportEmergencyApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideReportEmergencyApi(retrofit));
  }
}
