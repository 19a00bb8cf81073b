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
public final class RemoteServiceProvider02 implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteServiceProvider02(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider02 create(Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider02(retrofitProvider);
  }

  public static AdApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideAdApi(retrofit));
  }
}
