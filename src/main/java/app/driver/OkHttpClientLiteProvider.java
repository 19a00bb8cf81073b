package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import app.driver.lqh;
import app.driver.lqo;
import app.driver.lty;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the lighter OkHttpClient variant; compared with the full client it takes a
 * ResponseErrorInterceptor and leaves out timeout, response, configurer and pinning parts.
 */
public final class OkHttpClientLiteProvider implements lqh {
  private final lty<DriverTripInfo> driverTripInfoProvider;

  private final lty<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final lty<DomainRouteInterceptor> domainRouteInterceptorProvider;

  private final lty<CommonParamsInterceptor> commonParamsInterceptorProvider;

  private final lty<HeaderSigningInterceptor> headerSigningInterceptorProvider;

  private final lty<SignInterceptor> signInterceptorProvider;

  private final lty<TrackingInterceptor> trackingInterceptorProvider;

  private final lty<ResponseErrorInterceptor> responseErrorInterceptorProvider;

  private final lty<InterceptorProvider> interceptorProviderProvider;

  private final lty<NetworkTimeoutConfig> networkTimeoutConfigProvider;

  private final lty<Dns> dnsProvider;

  /**
   * Only stores the eleven providers; nothing is resolved until get().
   */
  public OkHttpClientLiteProvider(lty<DriverTripInfo> driverTripInfoProvider, lty<HttpLoggingInterceptor> loggingInterceptorProvider, lty<DomainRouteInterceptor> domainRouteInterceptorProvider, lty<CommonParamsInterceptor> commonParamsInterceptorProvider, lty<HeaderSigningInterceptor> headerSigningInterceptorProvider, lty<SignInterceptor> signInterceptorProvider, lty<TrackingInterceptor> trackingInterceptorProvider, lty<ResponseErrorInterceptor> responseErrorInterceptorProvider, lty<InterceptorProvider> interceptorProviderProvider, lty<NetworkTimeoutConfig> networkTimeoutConfigProvider, lty<Dns> dnsProvider) {
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.domainRouteInterceptorProvider = domainRouteInterceptorProvider;
    this.commonParamsInterceptorProvider = commonParamsInterceptorProvider;
    this.headerSigningInterceptorProvider = headerSigningInterceptorProvider;
    this.signInterceptorProvider = signInterceptorProvider;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.responseErrorInterceptorProvider = responseErrorInterceptorProvider;
    this.interceptorProviderProvider = interceptorProviderProvider;
    this.networkTimeoutConfigProvider = networkTimeoutConfigProvider;
    this.dnsProvider = dnsProvider;
  }

  /**
   * Resolves all eleven providers on every call and passes them on in declaration order.
   */
  @Override
  public OkHttpClient get() {
    // Argument order must match provideService, since several parameters are interceptor types
    // that would otherwise fill the wrong slots.
    return provideService(driverTripInfoProvider.get(), loggingInterceptorProvider.get(), domainRouteInterceptorProvider.get(), commonParamsInterceptorProvider.get(), headerSigningInterceptorProvider.get(), signInterceptorProvider.get(), trackingInterceptorProvider.get(), responseErrorInterceptorProvider.get(), interceptorProviderProvider.get(), networkTimeoutConfigProvider.get(), dnsProvider.get());
  }

  public static OkHttpClientLiteProvider create(lty<DriverTripInfo> driverTripInfoProvider, lty<HttpLoggingInterceptor> loggingInterceptorProvider, lty<DomainRouteInterceptor> domainRouteInterceptorProvider, lty<CommonParamsInterceptor> commonParamsInterceptorProvider, lty<HeaderSigningInterceptor> headerSigningInterceptorProvider, lty<SignInterceptor> signInterceptorProvider, lty<TrackingInterceptor> trackingInterceptorProvider, lty<ResponseErrorInterceptor> responseErrorInterceptorProvider, lty<InterceptorProvider> interceptorProviderProvider, lty<NetworkTimeoutConfig> networkTimeoutConfigProvider, lty<Dns> dnsProvider) {
    return new OkHttpClientLiteProvider(driverTripInfoProvider, loggingInterceptorProvider, domainRouteInterceptorProvider, commonParamsInterceptorProvider, headerSigningInterceptorProvider, signInterceptorProvider, trackingInterceptorProvider, responseErrorInterceptorProvider, interceptorProviderProvider, networkTimeoutConfigProvider, dnsProvider);
  }

  /**
   * Parameters must stay in the same order as RemoteModule's provideLiteOkHttpClient.
   */
  public static OkHttpClient provideService(DriverTripInfo driverTripInfo, HttpLoggingInterceptor loggingInterceptor, DomainRouteInterceptor domainRouteInterceptor, CommonParamsInterceptor commonParamsInterceptor, HeaderSigningInterceptor headerSigningInterceptor, SignInterceptor signInterceptor, TrackingInterceptor trackingInterceptor, ResponseErrorInterceptor responseErrorInterceptor, InterceptorProvider interceptorProvider, NetworkTimeoutConfig networkTimeoutConfig, Dns dns) {
    return lqo.OOoo(RemoteModule.Companion.provideLiteOkHttpClient(driverTripInfo, loggingInterceptor, domainRouteInterceptor, commonParamsInterceptor, headerSigningInterceptor, signInterceptor, trackingInterceptor, responseErrorInterceptor, interceptorProvider, networkTimeoutConfig, dns));
  }
}
