package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Produces a DropOffProofReducer. Unlike the pick-up factory, the repository provider comes first
 * in both the constructor and create.
 */
public final class DropOffProofHandlerFactory implements lqh {
  private final lty<ProofStatusMapper2> repositoryProvider;

  private final lty<ProofStatusMapper> mapperProvider;

  public DropOffProofHandlerFactory(lty<ProofStatusMapper2> repositoryProvider,
      lty<ProofStatusMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DropOffProofReducer provide() {
    // The repository is passed before the mapper. Keep this order in line with
    // provideDropOffHandler, since swapping would not compile only if the types differ.
    return provideDropOffHandler(repositoryProvider.get(), mapperProvider.get());
  }

  public static DropOffProofHandlerFactory create(lty<ProofStatusMapper2> repositoryProvider,
      lty<ProofStatusMapper> mapperProvider) {
    return new DropOffProofHandlerFactory(repositoryProvider, mapperProvider);
  }

  public static DropOffProofReducer provideDropOffHandler(ProofStatusMapper2 repository,
      ProofStatusMapper mapper) {
    return new DropOffProofReducer(repository, mapper);
  }
}
