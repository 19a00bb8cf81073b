/*
 * Produces a new DomainRouteInterceptor from the ProfileInfo its provider returns each time get or
 * create runs; of wraps a provider into this factory, and newInstance builds the interceptor
 * directly from a ProfileInfo.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKgm implements Factory<DomainRouteInterceptor> {
  private final Provider<ProfileInfo> provider;

  @Override
  public DomainRouteInterceptor get() {
    return create();
  }

  public ProviderFactoryKgm(Provider<ProfileInfo> provider) {
    this.provider = provider;
  }

  public DomainRouteInterceptor create() {
    return newInstance(provider.get());
  }

  public static ProviderFactoryKgm of(Provider<ProfileInfo> provider) {
    return new ProviderFactoryKgm(provider);
  }

  public static DomainRouteInterceptor newInstance(ProfileInfo profileInfo) {
    return new DomainRouteInterceptor(profileInfo);
  }
}
