/*
 * Creates DohSettings from a key-value store, a DNS config mapper and a logger, each read from its
 * provider when create runs. get simply forwards to create, while the static of and newInstance
 * let callers build the factory or the settings directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKfs implements Factory<DohSettings> {
  private final Provider<KeyValueStore> firstProvider;

  private final Provider<DnsConfigMapper> secondProvider;

  private final Provider<DriverLogger> thirdProvider;

  @Override
  public DohSettings get() {
    return create();
  }

  public ProviderFactoryKfs(Provider<KeyValueStore> provider, Provider<DnsConfigMapper> provider2,
      Provider<DriverLogger> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  /**
   * All three providers are read before construction, so an exception from any one stops creation
   * before DohSettings is built.
   */
  public DohSettings create() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProviderFactoryKfs of(Provider<KeyValueStore> provider,
      Provider<DnsConfigMapper> provider2, Provider<DriverLogger> provider3) {
    return new ProviderFactoryKfs(provider, provider2, provider3);
  }

  public static DohSettings newInstance(KeyValueStore keyValueStore, DnsConfigMapper dnsConfigMapper,
      DriverLogger logger5) {
    return new DohSettings(keyValueStore, dnsConfigMapper, logger5);
  }
}
