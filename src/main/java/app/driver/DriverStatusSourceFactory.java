package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Wraps a ProofRepository in a new RemoteRepository on each provide() call. Nothing is kept
 * between calls.
 */
public final class DriverStatusSourceFactory implements lqh {
  private final lty<ProofRepository> sourceProvider;

  public DriverStatusSourceFactory(lty<ProofRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteRepository provide() {
    return newInstance(sourceProvider.get());
  }

  public static DriverStatusSourceFactory create(lty<ProofRepository> sourceProvider) {
    return new DriverStatusSourceFactory(sourceProvider);
  }

  public static RemoteRepository newInstance(ProofRepository sourceProvider) {
    return new RemoteRepository(sourceProvider);
  }
}
