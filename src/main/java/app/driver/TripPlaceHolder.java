package app.driver;

import app.driver.ltw;

/**
 * Has no state; getPlace always returns the same EmptyPlace singleton.
 */
public final class TripPlaceHolder {
  @ltw
  public TripPlaceHolder() {
  }

  public final EmptyPlace getPlace() {
    return EmptyPlace.INSTANCE;
  }
}
