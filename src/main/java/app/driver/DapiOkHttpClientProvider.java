package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the full OkHttpClient from fourteen injected parts: trip info, logging, routing, common
 * params, header signing, signing, tracking, timeout, response handling, a client configurer,
 * pinning, extra interceptors, timeout config and DNS.
 */
public final class DapiOkHttpClientProvider implements Factory {
  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DomainRouteInterceptor> domainRouteInterceptorProvider;

  private final Provider<CommonParamsInterceptor> commonParamsInterceptorProvider;

  private final Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider;

  private final Provider<SignInterceptor> signInterceptorProvider;

  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  private final Provider<SslPinningInterceptor> sslPinningInterceptorProvider;

  private final Provider<InterceptorProvider> interceptorProviderProvider;

  private final Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider;

  private final Provider<Dns> dnsProvider;

  /**
   * Only stores the providers; none is resolved until get(), so construction stays cheap and never
   * triggers building the dependencies.
   */
  public DapiOkHttpClientProvider(Provider<DriverTripInfo> driverTripInfoProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<DomainRouteInterceptor> domainRouteInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<TrackingInterceptor> trackingInterceptorProvider, Provider<TimeoutInterceptor> timeoutInterceptorProvider, Provider<ResponseInterceptor> responseInterceptorProvider, Provider<HttpClientConfigurer> httpClientConfigurerProvider, Provider<SslPinningInterceptor> sslPinningInterceptorProvider, Provider<InterceptorProvider> interceptorProviderProvider, Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider, Provider<Dns> dnsProvider) {
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.domainRouteInterceptorProvider = domainRouteInterceptorProvider;
    this.commonParamsInterceptorProvider = commonParamsInterceptorProvider;
    this.headerSigningInterceptorProvider = headerSigningInterceptorProvider;
    this.signInterceptorProvider = signInterceptorProvider;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.httpClientConfigurerProvider = httpClientConfigurerProvider;
    this.sslPinningInterceptorProvider = sslPinningInterceptorProvider;
    this.interceptorProviderProvider = interceptorProviderProvider;
    this.networkTimeoutConfigProvider = networkTimeoutConfigProvider;
    this.dnsProvider = dnsProvider;
  }

  /**
   * Resolves all fourteen providers on every call, in declaration order, and a new client is built
   * each time unless the binding is scoped elsewhere.
   */
  @Override
  public OkHttpClient get() {
    // Argument order must match provideService exactly; several parameters are interceptor types,
    // and the position decides which slot each one fills.
    return provideService(driverTripInfoProvider.get(), loggingInterceptorProvider.get(), domainRouteInterceptorProvider.get(), commonParamsInterceptorProvider.get(), headerSigningInterceptorProvider.get(), signInterceptorProvider.get(), trackingInterceptorProvider.get(), timeoutInterceptorProvider.get(), responseInterceptorProvider.get(), httpClientConfigurerProvider.get(), sslPinningInterceptorProvider.get(), interceptorProviderProvider.get(), networkTimeoutConfigProvider.get(), dnsProvider.get());
  }

  /**
   * Static factory mirroring the constructor, taking the same fourteen providers in the same order
   * so callers need not use new.
   */
  public static DapiOkHttpClientProvider create(Provider<DriverTripInfo> driverTripInfoProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<DomainRouteInterceptor> domainRouteInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<TrackingInterceptor> trackingInterceptorProvider, Provider<TimeoutInterceptor> timeoutInterceptorProvider, Provider<ResponseInterceptor> responseInterceptorProvider, Provider<HttpClientConfigurer> httpClientConfigurerProvider, Provider<SslPinningInterceptor> sslPinningInterceptorProvider, Provider<InterceptorProvider> interceptorProviderProvider, Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider, Provider<Dns> dnsProvider) {
    return new DapiOkHttpClientProvider(driverTripInfoProvider, loggingInterceptorProvider, domainRouteInterceptorProvider, commonParamsInterceptorProvider, headerSigningInterceptorProvider, signInterceptorProvider, trackingInterceptorProvider, timeoutInterceptorProvider, responseInterceptorProvider, httpClientConfigurerProvider, sslPinningInterceptorProvider, interceptorProviderProvider, networkTimeoutConfigProvider, dnsProvider);
  }

  /**
   * Parameters must stay in the same order as RemoteModule's provideOkHttpClient; swapping two
   * interceptor positions would pass them into the wrong slots.
   */
  public static OkHttpClient provideService(DriverTripInfo driverTripInfo, HttpLoggingInterceptor loggingInterceptor, DomainRouteInterceptor domainRouteInterceptor, CommonParamsInterceptor commonParamsInterceptor, HeaderSigningInterceptor headerSigningInterceptor, SignInterceptor signInterceptor, TrackingInterceptor trackingInterceptor, TimeoutInterceptor timeoutInterceptor, ResponseInterceptor responseInterceptor, HttpClientConfigurer httpClientConfigurer, SslPinningInterceptor sslPinningInterceptor, InterceptorProvider interceptorProvider, NetworkTimeoutConfig networkTimeoutConfig, Dns dns) {
    // Result goes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideOkHttpClient(driverTripInfo, loggingInterceptor, domainRouteInterceptor, commonParamsInterceptor, headerSigningInterceptor, signInterceptor, trackingInterceptor, timeoutInterceptor, responseInterceptor, httpClientConfigurer, sslPinningInterceptor, interceptorProvider, networkTimeoutConfig, dns));
  }
}
