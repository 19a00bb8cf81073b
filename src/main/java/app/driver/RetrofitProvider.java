/*
 * Dagger factory that builds Retrofit from RemoteModule.Companion.provideRetrofitWithCallFactory,
 * giving it the OkHttpClient only as a Lazy and the converter factory as an already resolved
 * value.
 */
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

public final class RetrofitProvider implements Factory {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitProvider(Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is wrapped by DoubleCheck.lazy into the Lazy that provideService expects, while
    // the converter factory is resolved right away.
    return provideService(DoubleCheck.lazy(okHttpClientProvider), converterFactoryProvider.get());
  }

  /**
   * Builds a new factory around the given providers on every call; nothing is cached here.
   */
  public static RetrofitProvider create(Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new RetrofitProvider(okHttpClientProvider, converterFactoryProvider);
  }

  /**
   * The Lazy from DoubleCheck.lazy obtains the client on its first get and returns that same
   * client afterward, so the module can defer building it; a null Retrofit from the module throws
   * NullPointerException.
   */
  public static Retrofit provideService(Lazy<OkHttpClient> okHttpClientLazy, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideRetrofitWithCallFactory(okHttpClientLazy, converterFactory));
  }
}
