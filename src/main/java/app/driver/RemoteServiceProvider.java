/*
 * Dagger factory for a TimeoutInterceptor that needs no dependencies. create returns one shared
 * factory, and provide asks RemoteModule's companion for the interceptor.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteServiceProvider implements Factory<TimeoutInterceptor> {
  @Override
  public TimeoutInterceptor get() {
    return provide();
  }

  public TimeoutInterceptor provide() {
    return provideApi();
  }

  public static RemoteServiceProvider create() {
    return SingletonHolder.getInstance();
  }

  public static TimeoutInterceptor provideApi() {
    // A null result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createTimeoutInterceptor());
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, only on the first call to getInstance.
   */
  static final class SingletonHolder {
    private static final RemoteServiceProvider INSTANCE = new RemoteServiceProvider();

    static RemoteServiceProvider getInstance() {
      return INSTANCE;
    }
  }
}
