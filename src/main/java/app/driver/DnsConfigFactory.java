package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DohSettings from its providers. */
public final class DnsConfigFactory implements Factory<DohSettings> {
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DnsConfigMapper> dnsConfigMapperProvider;
  private final Provider<DriverLogger> loggerProvider;

  public DnsConfigFactory(Provider<KeyValueStore> keyValueStoreProvider, Provider<DnsConfigMapper> dnsConfigMapperProvider, Provider<DriverLogger> loggerProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.dnsConfigMapperProvider = dnsConfigMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DohSettings get() {
    return newInstance(keyValueStoreProvider.get(), dnsConfigMapperProvider.get(), loggerProvider.get());
  }

  public static DnsConfigFactory of(Provider<KeyValueStore> keyValueStoreProvider, Provider<DnsConfigMapper> dnsConfigMapperProvider, Provider<DriverLogger> loggerProvider) {
    return new DnsConfigFactory(keyValueStoreProvider, dnsConfigMapperProvider, loggerProvider);
  }

  public static DohSettings newInstance(KeyValueStore keyValueStore, DnsConfigMapper dnsConfigMapper, DriverLogger logger) {
    return new DohSettings(keyValueStore, dnsConfigMapper, logger);
  }
}
