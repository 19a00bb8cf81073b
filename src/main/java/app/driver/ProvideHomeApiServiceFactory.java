package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a HomeServiceApi from the injected Retrofit; nothing is cached here, so each get() goes
 * through the Retrofit provider and RemoteModule again.
 */
public final class ProvideHomeApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeServiceApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideHomeApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideHomeApiServiceFactory(retrofitProvider);
  }

  public static HomeServiceApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideDriverApi4(retrofit));
  }
}
