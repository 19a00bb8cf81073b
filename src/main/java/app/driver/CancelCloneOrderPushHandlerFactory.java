/*
 * Supplies CancelCloneOrderPushHandler through Dagger's Factory interface from a single
 * DriverLogger provider; get() asks that provider for a logger only at call time and wraps it in a
 * new handler, and newInstance builds one from a plain logger.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelCloneOrderPushHandlerFactory implements Factory<CancelCloneOrderPushHandler> {
  private final Provider<DriverLogger> loggerProvider;

  public CancelCloneOrderPushHandlerFactory(Provider<DriverLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CancelCloneOrderPushHandler get() {
    return newInstance(loggerProvider.get());
  }

  public static CancelCloneOrderPushHandlerFactory create(Provider<DriverLogger> loggerProvider) {
    return new CancelCloneOrderPushHandlerFactory(loggerProvider);
  }

  public static CancelCloneOrderPushHandler newInstance(DriverLogger logger) {
    return new CancelCloneOrderPushHandler(logger);
  }
}
