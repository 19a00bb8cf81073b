package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit instance; each get() builds a new Retrofit, with no caching
 * here.
 */
public final class OdokoRetrofitProvider implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public OdokoRetrofitProvider(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provide();
  }

  public Retrofit provide() {
    // The OkHttpClient is wrapped lazily, so the client is only fetched when Retrofit first needs
    // it, and at most once per provide() call.
    return provideRetrofit(DoubleCheck.lazy(okHttpClientProvider), converterFactoryProvider.get());
  }

  public static OdokoRetrofitProvider create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new OdokoRetrofitProvider(okHttpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(Lazy<OkHttpClient> okHttpClient,
      Converter.Factory converterFactory) {
    // A null result from the module fails here instead of leaking into the graph.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createRetrofit(okHttpClient, converterFactory));
  }
}
