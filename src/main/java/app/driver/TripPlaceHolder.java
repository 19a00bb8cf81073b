package app.driver;

import javax.inject.Inject;

/**
 * The pick-up side's counterpart of TripRouter: has no state; getPlace always returns the
 * NoPlaceState singleton, which makes the stop event handler re-sync the whole current order.
 */
public final class TripPlaceHolder {
  @Inject
  public TripPlaceHolder() {
  }

  public final NoPlaceState getPlace() {
    return NoPlaceState.INSTANCE;
  }
}
