package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a PooledOrderApi from the injected Retrofit; nothing is cached here, so each get()
 * resolves the Retrofit provider again.
 */
public final class PooledOrderApiProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public PooledOrderApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PooledOrderApi get() {
    return provideService(retrofitProvider.get());
  }

  public static PooledOrderApiProvider create(Provider<Retrofit> retrofitProvider) {
    return new PooledOrderApiProvider(retrofitProvider);
  }

  public static PooledOrderApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.providePooledOrderApi(retrofit));
  }
}
