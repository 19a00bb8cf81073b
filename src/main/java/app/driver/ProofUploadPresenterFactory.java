package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces an ArrivalReporter2 that wraps a single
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

  public ArrivalReporter2 provide() {
    // Resolves the helper on every call, so each ArrivalReporter2 receives whatever instance the
    // provider hands out at that moment.
    return providePresenter(helperProvider.get());
  }

  public static ProofUploadPresenterFactory create(Provider<ArrivalRequester> helperProvider) {
    return new ProofUploadPresenterFactory(helperProvider);
  }

  public static ArrivalReporter2 providePresenter(ArrivalRequester helper) {
    return new ArrivalReporter2(helper);
  }
}
