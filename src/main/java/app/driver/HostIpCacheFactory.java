package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DnsAddressCache from a clock, a network source, a coroutine scope and the shared
 * holder. Each get() creates a new cache, so any cached state is shared only if this binding is
 * scoped.
 */
public final class HostIpCacheFactory implements Factory<DnsAddressCache> {
  private final Provider<TimeProvider> firstProvider;

  private final Provider<AvailableNetworkSource> secondProvider;

  private final Provider<CoroutineScope> thirdProvider;

  private final Provider<Triple3Holder> fourthProvider;

  @Override
  public DnsAddressCache get() {
    return create();
  }

  public HostIpCacheFactory(Provider<TimeProvider> provider,
      Provider<AvailableNetworkSource> provider2, Provider<CoroutineScope> provider3,
      Provider<Triple3Holder> provider4) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
    fourthProvider = provider4;
  }

  public DnsAddressCache create() {
    // All four providers are resolved each call, in constructor order.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static HostIpCacheFactory of(Provider<TimeProvider> provider,
      Provider<AvailableNetworkSource> provider2, Provider<CoroutineScope> provider3,
      Provider<Triple3Holder> provider4) {
    return new HostIpCacheFactory(provider, provider2, provider3, provider4);
  }

  public static DnsAddressCache newInstance(TimeProvider timeProvider,
      AvailableNetworkSource availableNetworkSource, CoroutineScope coroutineScope,
      Triple3Holder holder) {
    return new DnsAddressCache(timeProvider, availableNetworkSource, coroutineScope, holder);
  }
}
