/*
 * Dagger factory supplying an HttpLoggingInterceptor built by
 * RemoteModule.Companion.createLoggingInterceptor; the factory holds no state, so create returns a
 * single instance held by the nested holder class.
 */
package app.driver;

import com.garterio.global.driver.remote.RemoteModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Factory {
  @Override
  public HttpLoggingInterceptor get() {
    return provideService();
  }

  public static LoggingInterceptorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module method fails here with NullPointerException instead of reaching
   * consumers.
   */
  public static HttpLoggingInterceptor provideService() {
    return Preconditions.checkNotNullFromProvides(RemoteModule.Companion.createLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();
  }
}
