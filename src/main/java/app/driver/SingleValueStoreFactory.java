/*
 * Dependency-free Dagger factory. Each get() makes a new SingleValueStore, and getInstance returns
 * one lazily created shared factory.
 */
package app.driver;

import dagger.internal.Factory;

public final class SingleValueStoreFactory implements Factory<SingleValueStore> {
  @Override
  public SingleValueStore get() {
    return newInstance();
  }

  public static SingleValueStoreFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static SingleValueStore newInstance() {
    return new SingleValueStore();
  }

  static final class SingletonHolder {
    private static final SingleValueStoreFactory INSTANCE = new SingleValueStoreFactory();

    static SingleValueStoreFactory instance() {
      return INSTANCE;
    }
  }
}
