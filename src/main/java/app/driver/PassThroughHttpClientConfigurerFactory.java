/*
 * Dagger factory without dependencies. get() creates a new PassThroughHttpClientConfigurer on each
 * call, and getInstance returns one shared factory held in a lazily initialized nested class.
 */
package app.driver;

import dagger.internal.Factory;

public final class PassThroughHttpClientConfigurerFactory implements Factory<PassThroughHttpClientConfigurer> {
  @Override
  public PassThroughHttpClientConfigurer get() {
    return newInstance();
  }

  public static PassThroughHttpClientConfigurerFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static PassThroughHttpClientConfigurer newInstance() {
    return new PassThroughHttpClientConfigurer();
  }

  static final class SingletonHolder {
    private static final PassThroughHttpClientConfigurerFactory INSTANCE = new PassThroughHttpClientConfigurerFactory();

    static PassThroughHttpClientConfigurerFactory instance() {
      return INSTANCE;
    }
  }
}
