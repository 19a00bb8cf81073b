package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an AdApi from the injected Retrofit; get() asks the provider anew each time, so caching
 * depends on how that provider is scoped.
 */
public final class ProvideAdApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideAdApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideAdApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideAdApiServiceFactory(retrofitProvider);
  }

  public static AdApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideAdApi(retrofit));
  }
}
