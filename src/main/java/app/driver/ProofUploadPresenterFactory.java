package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces an StopArrivalReporter that wraps a single
 * ArrivalRequester.
 */
public final class ProofUploadPresenterFactory implements Factory {
  private final Provider<ArrivalRequester> helperProvider;

  public ProofUploadPresenterFactory(Provider<ArrivalRequester> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StopArrivalReporter provide() {
    // Resolves the helper on every call, so each StopArrivalReporter receives whatever instance the
    // provider hands out at that moment.
    return providePresenter(helperProvider.get());
  }

  public static ProofUploadPresenterFactory create(Provider<ArrivalRequester> helperProvider) {
    return new ProofUploadPresenterFactory(helperProvider);
  }

  public static StopArrivalReporter providePresenter(ArrivalRequester helper) {
    return new StopArrivalReporter(helper);
  }
}
