package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the full OkHttpClient from fourteen injected parts: trip info, logging, routing, common
 * params, header signing, signing, tracking, timeout, response handling, a client configurer,
 * pinning, extra interceptors, timeout config and DNS.
 */
public final class OkHttpClientProvider2 implements lqh {
  private final lty<DriverTripInfo> driverTripInfoProvider;

  private final lty<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final lty<DomainRouteInterceptor> domainRouteInterceptorProvider;

  private final lty<CommonParamsInterceptor> commonParamsInterceptorProvider;

  private final lty<HeaderSigningInterceptor> headerSigningInterceptorProvider;

  private final lty<SignInterceptor> signInterceptorProvider;

  private final lty<TrackingInterceptor> trackingInterceptorProvider;

  private final lty<TimeoutInterceptor> timeoutInterceptorProvider;

  private final lty<ResponseInterceptor> responseInterceptorProvider;

  private final lty<HttpClientConfigurer> httpClientConfigurerProvider;

  private final lty<SslPinningInterceptor> sslPinningInterceptorProvider;

  private final lty<InterceptorProvider> interceptorProviderProvider;

  private final lty<NetworkTimeoutConfig> networkTimeoutConfigProvider;

  private final lty<Dns> dnsProvider;

  /**
   * Only stores the providers; none is resolved until get(), so construction stays cheap and never
   * triggers building the dependencies.
   */
  public OkHttpClientProvider2(lty<DriverTripInfo> driverTripInfoProvider, lty<HttpLoggingInterceptor> loggingInterceptorProvider, lty<DomainRouteInterceptor> domainRouteInterceptorProvider, lty<CommonParamsInterceptor> commonParamsInterceptorProvider, lty<HeaderSigningInterceptor> headerSigningInterceptorProvider, lty<SignInterceptor> signInterceptorProvider, lty<TrackingInterceptor> trackingInterceptorProvider, lty<TimeoutInterceptor> timeoutInterceptorProvider, lty<ResponseInterceptor> responseInterceptorProvider, lty<HttpClientConfigurer> httpClientConfigurerProvider, lty<SslPinningInterceptor> sslPinningInterceptorProvider, lty<InterceptorProvider> interceptorProviderProvider, lty<NetworkTimeoutConfig> networkTimeoutConfigProvider, lty<Dns> dnsProvider) {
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
  public static OkHttpClientProvider2 create(lty<DriverTripInfo> driverTripInfoProvider, lty<HttpLoggingInterceptor> loggingInterceptorProvider, lty<DomainRouteInterceptor> domainRouteInterceptorProvider, lty<CommonParamsInterceptor> commonParamsInterceptorProvider, lty<HeaderSigningInterceptor> headerSigningInterceptorProvider, lty<SignInterceptor> signInterceptorProvider, lty<TrackingInterceptor> trackingInterceptorProvider, lty<TimeoutInterceptor> timeoutInterceptorProvider, lty<ResponseInterceptor> responseInterceptorProvider, lty<HttpClientConfigurer> httpClientConfigurerProvider, lty<SslPinningInterceptor> sslPinningInterceptorProvider, lty<InterceptorProvider> interceptorProviderProvider, lty<NetworkTimeoutConfig> networkTimeoutConfigProvider, lty<Dns> dnsProvider) {
    return new OkHttpClientProvider2(driverTripInfoProvider, loggingInterceptorProvider, domainRouteInterceptorProvider, commonParamsInterceptorProvider, headerSigningInterceptorProvider, signInterceptorProvider, trackingInterceptorProvider, timeoutInterceptorProvider, responseInterceptorProvider, httpClientConfigurerProvider, sslPinningInterceptorProvider, interceptorProviderProvider, networkTimeoutConfigProvider, dnsProvider);
  }

  /**
   * Parameters must stay in the same order as RemoteModule's provideOkHttpClient; swapping two
   * interceptor positions would pass them into the wrong slots.
   */
  public static OkHttpClient provideService(DriverTripInfo driverTripInfo, HttpLoggingInterceptor loggingInterceptor, DomainRouteInterceptor domainRouteInterceptor, CommonParamsInterceptor commonParamsInterceptor, HeaderSigningInterceptor headerSigningInterceptor, SignInterceptor signInterceptor, TrackingInterceptor trackingInterceptor, TimeoutInterceptor timeoutInterceptor, ResponseInterceptor responseInterceptor, HttpClientConfigurer httpClientConfigurer, SslPinningInterceptor sslPinningInterceptor, InterceptorProvider interceptorProvider, NetworkTimeoutConfig networkTimeoutConfig, Dns dns) {
    // Result goes through lqo.OOoo before being returned.
    return lqo.OOoo(RemoteModule.Companion.provideOkHttpClient(driverTripInfo, loggingInterceptor, domainRouteInterceptor, commonParamsInterceptor, headerSigningInterceptor, signInterceptor, trackingInterceptor, timeoutInterceptor, responseInterceptor, httpClientConfigurer, sslPinningInterceptor, interceptorProvider, networkTimeoutConfig, dns));
  }
}
