package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ProofRepository in a new RemoteRepository on each provide() call. Nothing is kept
 * between calls.
 */
public final class DriverStatusSourceFactory implements Factory {
  private final Provider<ProofRepository> sourceProvider;

  public DriverStatusSourceFactory(Provider<ProofRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteRepository provide() {
    return newInstance(sourceProvider.get());
  }

  public static DriverStatusSourceFactory create(Provider<ProofRepository> sourceProvider) {
    return new DriverStatusSourceFactory(sourceProvider);
  }

  public static RemoteRepository newInstance(ProofRepository sourceProvider) {
    return new RemoteRepository(sourceProvider);
  }
}
