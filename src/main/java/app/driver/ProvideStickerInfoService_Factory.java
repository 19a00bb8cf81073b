package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a StickerApi from the injected Retrofit; nothing is cached here, so each get() resolves
 * the Retrofit provider again.
 */
public final class ProvideStickerInfoService_Factory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideStickerInfoService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerApi get() {
    return provideService(retrofitProvider.get());
  }

  public static ProvideStickerInfoService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideStickerInfoService_Factory(retrofitProvider);
  }

  public static StickerApi provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideStickerApi(retrofit));
  }
}
