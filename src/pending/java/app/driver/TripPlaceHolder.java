package app.driver;

import javax.inject.Inject;

/**
 * Has no state; getPlace always returns the same EmptyPlace singleton.
 */
public final class TripPlaceHolder {
  @Inject
  public TripPlaceHolder() {
  }

  public final EmptyPlace getPlace() {
    return EmptyPlace.INSTANCE;
  }
}
