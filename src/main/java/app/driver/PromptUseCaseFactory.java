package app.driver;

import app.driver.lty;

/**
 * Each get call reads the recorder and the API and builds a new PhoneAuthFlow.
 */
public final class PromptUseCaseFactory implements dagger.internal.Factory<PhoneAuthFlow> {
  private final lty<RatingRecorder> promptSource;

  private final lty<PromptRemoteApi> apiSource;

  public PromptUseCaseFactory(lty<RatingRecorder> promptSource,
      lty<PromptRemoteApi> apiSource) {
    this.promptSource = promptSource;
    this.apiSource = apiSource;
  }

  @Override
  public PhoneAuthFlow get() {
    return provide();
  }

  public PhoneAuthFlow provide() {
    return createUseCase(promptSource.get(), apiSource.get());
  }

  public static PromptUseCaseFactory create(lty<RatingRecorder> promptSource,
      lty<PromptRemoteApi> apiSource) {
    return new PromptUseCaseFactory(promptSource, apiSource);
  }

  /**
   * Static builder; the recorder comes first, then the API.
   */
  public static PhoneAuthFlow createUseCase(RatingRecorder promptSource, PromptRemoteApi apiSource) {
    return new PhoneAuthFlow(promptSource, apiSource);
  }
}
