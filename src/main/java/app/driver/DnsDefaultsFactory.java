package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DnsConfigMapper from its providers. */
public final class DnsDefaultsFactory implements Factory<DnsConfigMapper> {
  public DnsDefaultsFactory() {
  }

  @Override
  public DnsConfigMapper get() {
    return newInstance();
  }

  public static DnsDefaultsFactory create() {
    return new DnsDefaultsFactory();
  }

  public static DnsConfigMapper newInstance() {
    return new DnsConfigMapper();
  }
}
