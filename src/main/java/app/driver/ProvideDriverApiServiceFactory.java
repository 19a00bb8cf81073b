package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApiService from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class ProvideDriverApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideDriverApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApiService get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideDriverApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideDriverApiServiceFactory(retrofitProvider);
  }

  public static DriverApiService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverApi2(retrofit));
  }
}
