package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a SignSubmitRepository from a SignSubmitter and an UploadStateMapper.
 */
public final class TripStateFactory implements lqh {
  private final lty<SignSubmitter> signSubmitterProvider;

  private final lty<UploadStateMapper> uploadStateMapperProvider;

  public TripStateFactory(lty<SignSubmitter> signSubmitterProvider,
      lty<UploadStateMapper> uploadStateMapperProvider) {
    this.signSubmitterProvider = signSubmitterProvider;
    this.uploadStateMapperProvider = uploadStateMapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SignSubmitRepository provide() {
    return newState(signSubmitterProvider.get(), uploadStateMapperProvider.get());
  }

  public static TripStateFactory create(lty<SignSubmitter> signSubmitterProvider,
      lty<UploadStateMapper> uploadStateMapperProvider) {
    return new TripStateFactory(signSubmitterProvider, uploadStateMapperProvider);
  }

  /**
   * The submitter comes first and the mapper second, matching the SignSubmitRepository
   * constructor.
   */
  public static SignSubmitRepository newState(SignSubmitter signSubmitRemoteDataSource,
      UploadStateMapper uploadStateMapper) {
    return new SignSubmitRepository(signSubmitRemoteDataSource, uploadStateMapper);
  }
}
