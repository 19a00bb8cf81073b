/*
 * Supplies an HttpClientConfigurer that AppModule.provideSSLPinning picks from two candidates, an
 * AppBootstrap and a PassThroughHttpClientConfigurer. Both arrive as Lazy wrappers, so neither
 * candidate is built unless the module calls get() on it. The module's choice passes through
 * Preconditions.checkNotNull.
 */
package com.garterio.lib_common.di.module;

import dagger.Lazy;

import app.driver.AppBootstrap;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.driver.HttpClientConfigurer;
import app.driver.PassThroughHttpClientConfigurer;
import app.driver.Preconditions;
import javax.inject.Provider;
public final class AppModule_ProvideSSLPinningFactory implements Factory<HttpClientConfigurer> {
  private final Provider<AppBootstrap> sslPinningProviderImplProvider;

  private final Provider<PassThroughHttpClientConfigurer> sslPinningProviderNoopProvider;

  public AppModule_ProvideSSLPinningFactory(
      Provider<AppBootstrap> sslPinningProviderImplProvider,
      Provider<PassThroughHttpClientConfigurer> sslPinningProviderNoopProvider) {
    this.sslPinningProviderImplProvider = sslPinningProviderImplProvider;
    this.sslPinningProviderNoopProvider = sslPinningProviderNoopProvider;
  }

  @Override
  public HttpClientConfigurer get() {
    // DoubleCheck.lazy wraps each provider so that the object is created on the first Lazy.get()
    // and the same object is returned on later calls to that wrapper. New wrappers are made on
    // each get(), so the memo lasts only for one provideSSLPinning call.
    return provideSSLPinning(DoubleCheck.lazy(sslPinningProviderImplProvider), DoubleCheck.lazy(sslPinningProviderNoopProvider));
  }

  public static AppModule_ProvideSSLPinningFactory create(
      Provider<AppBootstrap> sslPinningProviderImplProvider,
      Provider<PassThroughHttpClientConfigurer> sslPinningProviderNoopProvider) {
    return new AppModule_ProvideSSLPinningFactory(sslPinningProviderImplProvider, sslPinningProviderNoopProvider);
  }

  /**
   * This static form takes ready-made Lazy values instead of providers, and the get() path above
   * feeds into it.
   */
  public static HttpClientConfigurer provideSSLPinning(
      Lazy<AppBootstrap> sslPinningProviderImpl,
      Lazy<PassThroughHttpClientConfigurer> sslPinningProviderNoop) {
    return Preconditions.checkNotNull(AppModule.provideSSLPinning(sslPinningProviderImpl,sslPinningProviderNoop));
  }
}
