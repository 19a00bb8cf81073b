package app.driver;

import app.driver.FleetNotificationRepository;
import app.driver.DriverLogger;
import app.driver.TimeProvider;
import com.garterio.lib_common.error.handler.AviraErrorHandlerImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new AviraErrorHandlerImpl from the providers' current values on each get().
 */
public final class AviraErrorHandlerImplFactory implements Factory<AviraErrorHandlerImpl> {
  private final Provider<FleetNotificationRepository> arg0Provider;
  private final Provider<TimeProvider> arg1Provider;
  private final Provider<DriverLogger> arg2Provider;
  private final Provider<CoroutineScope> arg3Provider;

  public AviraErrorHandlerImplFactory(Provider<FleetNotificationRepository> arg0Provider, Provider<TimeProvider> arg1Provider, Provider<DriverLogger> arg2Provider, Provider<CoroutineScope> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public AviraErrorHandlerImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static AviraErrorHandlerImplFactory create(Provider<FleetNotificationRepository> arg0Provider, Provider<TimeProvider> arg1Provider, Provider<DriverLogger> arg2Provider, Provider<CoroutineScope> arg3Provider) {
    return new AviraErrorHandlerImplFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static AviraErrorHandlerImpl newInstance(FleetNotificationRepository arg0, TimeProvider arg1, DriverLogger arg2, CoroutineScope arg3) {
    return new AviraErrorHandlerImpl(arg0, arg1, arg2, arg3);
  }
}
