package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.Lazy;

import app.driver.lqh;
import app.driver.lqj;
import app.driver.lqo;
import app.driver.lty;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds Retrofit from an OkHttpClient and a converter factory; the client is handed over lazily,
 * so it is only built once Retrofit first needs it.
 */
public final class RetrofitProvider implements lqh {
  private final lty<OkHttpClient> okHttpClientProvider;

  private final lty<Converter.Factory> converterFactoryProvider;

  public RetrofitProvider(lty<OkHttpClient> okHttpClientProvider, lty<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is wrapped by lqj.OOoo into the Lazy that provideService expects, while
    // the converter factory is resolved right away.
    return provideService(lqj.OOoo(okHttpClientProvider), converterFactoryProvider.get());
  }

  public static RetrofitProvider create(lty<OkHttpClient> okHttpClientProvider, lty<Converter.Factory> converterFactoryProvider) {
    return new RetrofitProvider(okHttpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideService(Lazy<OkHttpClient> okHttpClientLazy, Converter.Factory converterFactory) {
    return lqo.OOoo(RemoteModule.Companion.provideRetrofitWithCallFactory(okHttpClientLazy, converterFactory));
  }
}
