package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import retrofit2.Retrofit;

/**
 * Supplies a StickerApi from the injected Retrofit; nothing is cached here, so each get() resolves
 * the Retrofit provider again.
 */
public final class RemoteServiceProvider21 implements lqh {
  private final lty<Retrofit> retrofitProvider;

  public RemoteServiceProvider21(lty<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerApi get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteServiceProvider21 create(lty<Retrofit> retrofitProvider) {
    return new RemoteServiceProvider21(retrofitProvider);
  }

  public static StickerApi provideService(Retrofit retrofit) {
    return lqo.OOoo(RemoteModule.Companion.provideStickerApi(retrofit));
  }
}
