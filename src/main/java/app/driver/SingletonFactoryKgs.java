/*
 * Produces new ResponseErrorInterceptor objects without dependencies; get goes through create to
 * the static newInstance, building one per call.
 */
package app.driver;

import dagger.internal.Factory;

public final class SingletonFactoryKgs implements Factory<ResponseErrorInterceptor> {
  @Override
  public ResponseErrorInterceptor get() {
    return create();
  }

  public ResponseErrorInterceptor create() {
    return newInstance();
  }

  public static SingletonFactoryKgs of() {
    return SingletonHolder.getInstance();
  }

  public static ResponseErrorInterceptor newInstance() {
    return new ResponseErrorInterceptor();
  }

  /**
   * Initialized by the JVM on first access, so of always yields this one shared factory.
   */
  static final class SingletonHolder {
    private static final SingletonFactoryKgs INSTANCE = new SingletonFactoryKgs();

    static SingletonFactoryKgs getInstance() {
      return INSTANCE;
    }
  }
}
