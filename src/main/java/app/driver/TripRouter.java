package app.driver;

import app.driver.ltw;

/**
 * Has no state; getRoutes always returns the same ProofRequested singleton.
 */
public final class TripRouter {
  @ltw
  public TripRouter() {
  }

  public final ProofRequested getRoutes() {
    return ProofRequested.INSTANCE;
  }
}
