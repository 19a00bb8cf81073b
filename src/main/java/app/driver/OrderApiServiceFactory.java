package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a DriverOrderApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class OrderApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public OrderApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverOrderApi get() {
    return provideService(retrofitProvider.get());
  }

  public static OrderApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OrderApiServiceFactory(retrofitProvider);
  }

  public static DriverOrderApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverOrderApi(retrofit));
  }
}
