/*
 * Builds a PickUpProofReducer from a ProofStatusMapper and a StopProofStatusMapper, resolving both
 * on each provide call and constructing a new reducer each time.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PickUpProofHandlerFactory implements Factory {
  private final Provider<StopProofStatusMapper> repositoryProvider;

  private final Provider<ProofStatusMapper> mapperProvider;

  /**
   * The constructor, create, provide and providePickUpHandler all take the ProofStatusMapper
   * first, even though the fields are declared with the StopProofStatusMapper first. Callers must
   * follow the parameter order, not the field order.
   */
  public PickUpProofHandlerFactory(Provider<ProofStatusMapper> mapperProvider,
      Provider<StopProofStatusMapper> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PickUpProofReducer provide() {
    return providePickUpHandler(mapperProvider.get(), repositoryProvider.get());
  }

  public static PickUpProofHandlerFactory create(Provider<ProofStatusMapper> mapperProvider,
      Provider<StopProofStatusMapper> repositoryProvider) {
    return new PickUpProofHandlerFactory(mapperProvider, repositoryProvider);
  }

  public static PickUpProofReducer providePickUpHandler(ProofStatusMapper mapper,
      StopProofStatusMapper repository) {
    return new PickUpProofReducer(mapper, repository);
  }
}
