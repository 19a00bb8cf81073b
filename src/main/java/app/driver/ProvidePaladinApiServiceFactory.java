package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a DriverApiMarker from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class ProvidePaladinApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvidePaladinApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApiMarker get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvidePaladinApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvidePaladinApiServiceFactory(retrofitProvider);
  }

  public static DriverApiMarker provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverApiMarker(retrofit));
  }
}
