package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new SystemDnsResolver from its providers. */
public final class SystemDnsFactory implements Factory<SystemDnsResolver> {
  public SystemDnsFactory() {
  }

  @Override
  public SystemDnsResolver get() {
    return newInstance();
  }

  public static SystemDnsFactory create() {
    return new SystemDnsFactory();
  }

  public static SystemDnsResolver newInstance() {
    return new SystemDnsResolver();
  }
}
