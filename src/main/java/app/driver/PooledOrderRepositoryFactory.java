package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ProofRepository in a new RemoteRepository on each provide() call. Nothing is kept
 * between calls.
 */
public final class PooledOrderRepositoryFactory implements Factory {
  private final Provider<ProofRepository> sourceProvider;

  public PooledOrderRepositoryFactory(Provider<ProofRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteRepository provide() {
    return newInstance(sourceProvider.get());
  }

  public static PooledOrderRepositoryFactory create(Provider<ProofRepository> sourceProvider) {
    return new PooledOrderRepositoryFactory(sourceProvider);
  }

  public static RemoteRepository newInstance(ProofRepository sourceProvider) {
    return new RemoteRepository(sourceProvider);
  }
}
