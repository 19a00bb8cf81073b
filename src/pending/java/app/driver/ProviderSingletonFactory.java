/*
 * Supplies ConfigSource objects with no dependencies. create returns one shared factory, yet each
 * get() still constructs a new ConfigSource.
 */
package app.driver;

import dagger.internal.Factory;

public final class ProviderSingletonFactory implements Factory {
  @Override
  public ConfigSource get() {
    return newSingleton();
  }

  public static ProviderSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigSource newSingleton() {
    return new ConfigSource();
  }

  /**
   * The JVM builds INSTANCE once, when it first initializes this holder class.
   */
  private static final class InstanceHolder {
    private static final ProviderSingletonFactory INSTANCE = new ProviderSingletonFactory();
  }
}
