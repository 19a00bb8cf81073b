/*
 * Supplies new DnsConfigMapper objects that take no inputs; get and create each build one through
 * the static newInstance.
 */
package app.driver;

import dagger.internal.Factory;

public final class SingletonFactoryKfo implements Factory<DnsConfigMapper> {
  @Override
  public DnsConfigMapper get() {
    return create();
  }

  public DnsConfigMapper create() {
    return newInstance();
  }

  public static SingletonFactoryKfo of() {
    return SingletonHolder.getInstance();
  }

  public static DnsConfigMapper newInstance() {
    return new DnsConfigMapper();
  }

  /**
   * The JVM creates INSTANCE once, on the holder's first use by of.
   */
  static final class SingletonHolder {
    private static final SingletonFactoryKfo INSTANCE = new SingletonFactoryKfo();

    static SingletonFactoryKfo getInstance() {
      return INSTANCE;
    }
  }
}
