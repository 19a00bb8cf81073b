package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Produces a PickUpProofReducer. Note that the constructor takes the mapper provider first, while
 * the fields declare the repository first.
 */
public final class PickUpProofHandlerFactory implements lqh {
  private final lty<ProofStatusMapper2> repositoryProvider;

  private final lty<ProofStatusMapper> mapperProvider;

  public PickUpProofHandlerFactory(lty<ProofStatusMapper> mapperProvider,
      lty<ProofStatusMapper2> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PickUpProofReducer provide() {
    // The mapper is passed before the repository, matching the parameter order of
    // providePickUpHandler.
    return providePickUpHandler(mapperProvider.get(), repositoryProvider.get());
  }

  public static PickUpProofHandlerFactory create(lty<ProofStatusMapper> mapperProvider,
      lty<ProofStatusMapper2> repositoryProvider) {
    return new PickUpProofHandlerFactory(mapperProvider, repositoryProvider);
  }

  public static PickUpProofReducer providePickUpHandler(ProofStatusMapper mapper,
      ProofStatusMapper2 repository) {
    // The constructor receives the mapper first, which is the opposite of DropOffProofReducer's
    // argument order.
    return new PickUpProofReducer(mapper, repository);
  }
}
