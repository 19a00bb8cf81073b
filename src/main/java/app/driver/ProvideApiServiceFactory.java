package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a DriverBackendApi from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class ProvideApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverBackendApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(retrofitProvider);
  }

  public static DriverBackendApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverApi3(retrofit));
  }
}
