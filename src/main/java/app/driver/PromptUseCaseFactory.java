/*
 * Dagger factory for PhoneAuthFlow, combining a RatingRecorder with a PromptRemoteApi. provide
 * resolves the recorder before the API and passes both in that order to the constructor, building
 * a new flow on every call. The static create and createUseCase mirror the instance path for
 * manual wiring.
 */
package app.driver;

import javax.inject.Provider;

public final class PromptUseCaseFactory implements dagger.internal.Factory<PhoneAuthFlow> {
  private final Provider<RatingRecorder> promptSource;

  private final Provider<PromptRemoteApi> apiSource;

  public PromptUseCaseFactory(Provider<RatingRecorder> promptSource,
      Provider<PromptRemoteApi> apiSource) {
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

  public static PromptUseCaseFactory create(Provider<RatingRecorder> promptSource,
      Provider<PromptRemoteApi> apiSource) {
    return new PromptUseCaseFactory(promptSource, apiSource);
  }

  public static PhoneAuthFlow createUseCase(RatingRecorder promptSource, PromptRemoteApi apiSource) {
    return new PhoneAuthFlow(promptSource, apiSource);
  }
}
