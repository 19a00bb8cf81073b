/*
 * Dagger factory that supplies a RideOrderApi by passing the Retrofit instance from its provider
 * to RemoteModule.Companion.createRideOrderApi.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DriverApiProvider implements Factory<RideOrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public DriverApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RideOrderApi get() {
    return provide();
  }

  public RideOrderApi provide() {
    return provideApi(retrofitProvider.get());
  }

  public static DriverApiProvider create(Provider<Retrofit> retrofitProvider) {
    return new DriverApiProvider(retrofitProvider);
  }

  public static RideOrderApi provideApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module call returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createRideOrderApi(retrofit));
  }
}
