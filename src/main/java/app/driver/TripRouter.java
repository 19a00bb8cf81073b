/*
 * Stateless: getRoutes always returns the shared ProofRequested.INSTANCE object.
 */
package app.driver;

import javax.inject.Inject;

public final class TripRouter {
  @Inject
  public TripRouter() {
  }

  public final ProofRequested getRoutes() {
    return ProofRequested.INSTANCE;
  }
}
