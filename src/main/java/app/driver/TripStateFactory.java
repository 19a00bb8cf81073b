/*
 * Builds SignSubmitRepository objects from a SignSubmitter, which TripDataFactory makes, and an
 * UploadStateMapper, which TripUseCaseFactory makes.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripStateFactory implements Factory {
  /**
   * Holds the providers without calling them until provide runs.
   */
  private final Provider<SignSubmitter> signSubmitterProvider;

  private final Provider<UploadStateMapper> uploadStateMapperProvider;

  public TripStateFactory(Provider<SignSubmitter> signSubmitterProvider,
      Provider<UploadStateMapper> uploadStateMapperProvider) {
    this.signSubmitterProvider = signSubmitterProvider;
    this.uploadStateMapperProvider = uploadStateMapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolves both providers on every call, submitter first, and returns a new repository.
   */
  public SignSubmitRepository provide() {
    return newState(signSubmitterProvider.get(), uploadStateMapperProvider.get());
  }

  public static TripStateFactory create(Provider<SignSubmitter> signSubmitterProvider,
      Provider<UploadStateMapper> uploadStateMapperProvider) {
    return new TripStateFactory(signSubmitterProvider, uploadStateMapperProvider);
  }

  /**
   * Direct path for callers holding both dependencies; arguments pass straight through
   * positionally.
   */
  public static SignSubmitRepository newState(SignSubmitter signSubmitRemoteDataSource,
      UploadStateMapper uploadStateMapper) {
    return new SignSubmitRepository(signSubmitRemoteDataSource, uploadStateMapper);
  }
}
