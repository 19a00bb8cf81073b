package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DriverHelperCheckThrottle from the providers' current values on each get().
 */
public final class DiagnosisTimeThrottleFactory implements Factory<DriverHelperCheckThrottle> {
  private final Provider<TimeProvider> arg0Provider;
  private final Provider<KeyValueStore> arg1Provider;

  public DiagnosisTimeThrottleFactory(Provider<TimeProvider> arg0Provider, Provider<KeyValueStore> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public DriverHelperCheckThrottle get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static DiagnosisTimeThrottleFactory create(Provider<TimeProvider> arg0Provider, Provider<KeyValueStore> arg1Provider) {
    return new DiagnosisTimeThrottleFactory(arg0Provider, arg1Provider);
  }

  public static DriverHelperCheckThrottle newInstance(TimeProvider arg0, KeyValueStore arg1) {
    return new DriverHelperCheckThrottle(arg0, arg1);
  }
}
