package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an OtpApi from the injected Retrofit; nothing is cached here, so each get() resolves
 * the Retrofit provider again.
 */
public final class ProvideODOKOApiService_Factory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideODOKOApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideODOKOApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideODOKOApiService_Factory(retrofitProvider);
  }

  public static OtpApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideOtpApi(retrofit));
  }
}
