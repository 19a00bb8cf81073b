/*
 * Supplies HybridDnsResolver instances from five providers: DNS-over-HTTPS settings, two Dns
 * resolvers, a time source and an event sink. get calls create, which reads every provider on each
 * call and passes the values to the static newInstance, so no resolver is kept here.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import okhttp3.Dns;

public final class ProviderFactoryKfp implements Factory<HybridDnsResolver> {
  private final Provider<DohSettings> firstProvider;

  private final Provider<Dns> dnsProvider;

  /**
   * Has the same type as dnsProvider, so only position tells the two apart; swapping the
   * constructor arguments would change which resolver reaches the second Dns parameter of
   * HybridDnsResolver.
   */
  private final Provider<Dns> fallbackDnsProvider;

  private final Provider<TimeProvider> fourthProvider;

  private final Provider<EventSink> fifthProvider;

  @Override
  public HybridDnsResolver get() {
    return create();
  }

  public ProviderFactoryKfp(Provider<DohSettings> provider, Provider<Dns> provider2,
      Provider<Dns> provider3, Provider<TimeProvider> provider4, Provider<EventSink> provider5) {
    firstProvider = provider;
    dnsProvider = provider2;
    fallbackDnsProvider = provider3;
    fourthProvider = provider4;
    fifthProvider = provider5;
  }

  public HybridDnsResolver create() {
    return newInstance(firstProvider.get(), dnsProvider.get(), fallbackDnsProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static ProviderFactoryKfp of(Provider<DohSettings> provider, Provider<Dns> provider2,
      Provider<Dns> provider3, Provider<TimeProvider> provider4, Provider<EventSink> provider5) {
    return new ProviderFactoryKfp(provider, provider2, provider3, provider4, provider5);
  }

  public static HybridDnsResolver newInstance(DohSettings dohSettings, Dns dns, Dns dns2,
      TimeProvider timeProvider, EventSink eventSink) {
    return new HybridDnsResolver(dohSettings, dns, dns2, timeProvider, eventSink);
  }
}
