/*
 * Dagger factory that builds the lite OkHttpClient: it holds one Provider per dependency, and get
 * resolves every one of them and passes the results straight to
 * RemoteModule.Companion.provideLiteOkHttpClient. The fields, constructor, create, get and
 * provideService all use the same eleven-argument sequence, and the module method takes its
 * arguments by position, so adding or removing a dependency means editing all five in step. How
 * the interceptors, timeout config and Dns are wired into the client is decided inside the module
 * method, not here.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientLiteProvider implements Factory {
  /**
   * Providers are kept unresolved so nothing is built until get is called; each field feeds the
   * provideService argument of the same name.
   */
  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DomainRouteInterceptor> domainRouteInterceptorProvider;

  private final Provider<CommonParamsInterceptor> commonParamsInterceptorProvider;

  private final Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider;

  private final Provider<SignInterceptor> signInterceptorProvider;

  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  private final Provider<ResponseErrorInterceptor> responseErrorInterceptorProvider;

  /**
   * A Provider for the InterceptorProvider type, resolved like every other dependency.
   */
  private final Provider<InterceptorProvider> interceptorProviderProvider;

  private final Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider;

  private final Provider<Dns> dnsProvider;

  public OkHttpClientLiteProvider(Provider<DriverTripInfo> driverTripInfoProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<DomainRouteInterceptor> domainRouteInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<TrackingInterceptor> trackingInterceptorProvider, Provider<ResponseErrorInterceptor> responseErrorInterceptorProvider, Provider<InterceptorProvider> interceptorProviderProvider, Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider, Provider<Dns> dnsProvider) {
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

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so providers are asked in field order; every call to
    // get asks all eleven again and calls the module method again, so whether one client is reused
    // depends on the scopes of the bindings and on the module, not on this class.
    return provideService(driverTripInfoProvider.get(), loggingInterceptorProvider.get(), domainRouteInterceptorProvider.get(), commonParamsInterceptorProvider.get(), headerSigningInterceptorProvider.get(), signInterceptorProvider.get(), trackingInterceptorProvider.get(), responseErrorInterceptorProvider.get(), interceptorProviderProvider.get(), networkTimeoutConfigProvider.get(), dnsProvider.get());
  }

  /**
   * Unlike the stateless factories, this one wraps caller-supplied providers and so cannot be a
   * shared singleton; create builds a new instance each time.
   */
  public static OkHttpClientLiteProvider create(Provider<DriverTripInfo> driverTripInfoProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<DomainRouteInterceptor> domainRouteInterceptorProvider, Provider<CommonParamsInterceptor> commonParamsInterceptorProvider, Provider<HeaderSigningInterceptor> headerSigningInterceptorProvider, Provider<SignInterceptor> signInterceptorProvider, Provider<TrackingInterceptor> trackingInterceptorProvider, Provider<ResponseErrorInterceptor> responseErrorInterceptorProvider, Provider<InterceptorProvider> interceptorProviderProvider, Provider<NetworkTimeoutConfig> networkTimeoutConfigProvider, Provider<Dns> dnsProvider) {
    return new OkHttpClientLiteProvider(driverTripInfoProvider, loggingInterceptorProvider, domainRouteInterceptorProvider, commonParamsInterceptorProvider, headerSigningInterceptorProvider, signInterceptorProvider, trackingInterceptorProvider, responseErrorInterceptorProvider, interceptorProviderProvider, networkTimeoutConfigProvider, dnsProvider);
  }

  /**
   * Static entry usable without a factory instance; a null client from the module surfaces as
   * NullPointerException through checkNotNullFromProvides.
   */
  public static OkHttpClient provideService(DriverTripInfo driverTripInfo, HttpLoggingInterceptor loggingInterceptor, DomainRouteInterceptor domainRouteInterceptor, CommonParamsInterceptor commonParamsInterceptor, HeaderSigningInterceptor headerSigningInterceptor, SignInterceptor signInterceptor, TrackingInterceptor trackingInterceptor, ResponseErrorInterceptor responseErrorInterceptor, InterceptorProvider interceptorProvider, NetworkTimeoutConfig networkTimeoutConfig, Dns dns) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.provideLiteOkHttpClient(driverTripInfo, loggingInterceptor, domainRouteInterceptor, commonParamsInterceptor, headerSigningInterceptor, signInterceptor, trackingInterceptor, responseErrorInterceptor, interceptorProvider, networkTimeoutConfig, dns));
  }
}
