/*
 * Builds a DropOffProofReducer from a StopProofStatusMapper and a ProofStatusMapper, resolving
 * both Providers on each provide call and constructing a new reducer every time.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DropOffProofHandlerFactory implements Factory {
  private final Provider<StopProofStatusMapper> repositoryProvider;

  private final Provider<ProofStatusMapper> mapperProvider;

  public DropOffProofHandlerFactory(Provider<StopProofStatusMapper> repositoryProvider,
      Provider<ProofStatusMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DropOffProofReducer provide() {
    // The StopProofStatusMapper goes first here. PickUpProofHandlerFactory passes the same two
    // types in the opposite order to its reducer.
    return provideDropOffHandler(repositoryProvider.get(), mapperProvider.get());
  }

  public static DropOffProofHandlerFactory create(Provider<StopProofStatusMapper> repositoryProvider,
      Provider<ProofStatusMapper> mapperProvider) {
    return new DropOffProofHandlerFactory(repositoryProvider, mapperProvider);
  }

  public static DropOffProofReducer provideDropOffHandler(StopProofStatusMapper repository,
      ProofStatusMapper mapper) {
    return new DropOffProofReducer(repository, mapper);
  }
}
