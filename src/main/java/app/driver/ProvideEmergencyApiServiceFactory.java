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
public final class ProvideEmergencyApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideEmergencyApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportEmergencyApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideEmergencyApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideEmergencyApiServiceFactory(retrofitProvider);
  }

  public static ReportEmergencyApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideReportEmergencyApi(retrofit));
  }
}
