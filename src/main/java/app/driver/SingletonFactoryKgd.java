/*
 * Hands out new SystemDnsResolver objects that need no dependencies; get, create and newInstance
 * each construct one per call.
 */
package app.driver;

import dagger.internal.Factory;

public final class SingletonFactoryKgd implements Factory<SystemDnsResolver> {
  @Override
  public SystemDnsResolver get() {
    return create();
  }

  public SystemDnsResolver create() {
    return newInstance();
  }

  public static SingletonFactoryKgd of() {
    return SingletonHolder.getInstance();
  }

  public static SystemDnsResolver newInstance() {
    return new SystemDnsResolver();
  }

  /**
   * Class initialization runs once, so every call to of returns this same stateless factory.
   */
  static final class SingletonHolder {
    private static final SingletonFactoryKgd INSTANCE = new SingletonFactoryKgd();

    static SingletonFactoryKgd getInstance() {
      return INSTANCE;
    }
  }
}
