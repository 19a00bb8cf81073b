package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DohDns from the settings, the requester, the address cache, the network source, a
 * coroutine scope and the shared holder.
 */
public final class DohDnsFactory implements Factory<DohDns> {
  private final Provider<DohSettings> firstProvider;

  private final Provider<DohRequester> secondProvider;

  private final Provider<DnsAddressCache> thirdProvider;

  private final Provider<AvailableNetworkSource> fourthProvider;

  private final Provider<CoroutineScope> fifthProvider;

  /**
   * The holder is the sixth argument here, matching the DohDns constructor.
   */
  private final Provider<Triple3Holder> sixthProvider;

  @Override
  public DohDns get() {
    return create();
  }

  public DohDnsFactory(Provider<DohSettings> provider, Provider<DohRequester> provider2,
      Provider<DnsAddressCache> provider3, Provider<AvailableNetworkSource> provider4,
      Provider<CoroutineScope> provider5, Provider<Triple3Holder> provider6) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
    fourthProvider = provider4;
    fifthProvider = provider5;
    sixthProvider = provider6;
  }

  public DohDns create() {
    // Resolves all six providers on every call, which also builds fresh dependencies whenever they
    // are unscoped.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static DohDnsFactory of(Provider<DohSettings> provider,
      Provider<DohRequester> provider2, Provider<DnsAddressCache> provider3,
      Provider<AvailableNetworkSource> provider4, Provider<CoroutineScope> provider5,
      Provider<Triple3Holder> provider6) {
    return new DohDnsFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  public static DohDns newInstance(DohSettings dohSettings, DohRequester dohRequester,
      DnsAddressCache dnsAddressCache, AvailableNetworkSource availableNetworkSource,
      CoroutineScope coroutineScope, Triple3Holder holder) {
    return new DohDns(dohSettings, dohRequester, dnsAddressCache, availableNetworkSource, coroutineScope, holder);
  }
}
