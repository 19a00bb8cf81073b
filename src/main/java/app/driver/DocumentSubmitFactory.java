/*
 * Dagger factory for AdEligibilityChecker, which takes an AdTimestampStore and a TimeProvider.
 * provide resolves both providers in that order and passes them positionally to the constructor,
 * so the argument order in createSubmit must match the checker's constructor. Each call returns a
 * new checker, and nothing is cached here.
 */
package app.driver;

import javax.inject.Provider;

public final class DocumentSubmitFactory implements dagger.internal.Factory<AdEligibilityChecker> {
  private final Provider<AdTimestampStore> docSource;

  private final Provider<TimeProvider> clockSource;

  public DocumentSubmitFactory(Provider<AdTimestampStore> docSource,
      Provider<TimeProvider> clockSource) {
    this.docSource = docSource;
    this.clockSource = clockSource;
  }

  @Override
  public AdEligibilityChecker get() {
    return provide();
  }

  public AdEligibilityChecker provide() {
    return createSubmit(docSource.get(), clockSource.get());
  }

  public static DocumentSubmitFactory create(Provider<AdTimestampStore> docSource,
      Provider<TimeProvider> clockSource) {
    return new DocumentSubmitFactory(docSource, clockSource);
  }

  public static AdEligibilityChecker createSubmit(AdTimestampStore docSource,
      TimeProvider clockSource) {
    return new AdEligibilityChecker(docSource, clockSource);
  }
}
