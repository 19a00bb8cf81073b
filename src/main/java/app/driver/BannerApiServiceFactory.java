package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a BannerApi built from whatever Retrofit the injected provider yields; every get()
 * resolves the provider again, so no instance is kept here.
 */
public final class BannerApiServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public BannerApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApi get() {
    return provideService(retrofitProvider.get());
  }

  public static BannerApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new BannerApiServiceFactory(retrofitProvider);
  }

  public static BannerApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideBannerApi(retrofit));
  }
}
