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
public final class RemoteServiceProvider19 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider19(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PooledOrderApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider19 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider19(retrofitProvider);
  }

  public static PooledOrderApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.providePooledOrderApi(retrofit));
  }
}
