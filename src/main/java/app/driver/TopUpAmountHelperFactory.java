package app.driver;

import dagger.internal.Factory;

/**
 * Dagger factory of ErrorMessageResolver (the error resolver the top-up sheet reads its messages from): it has no dependencies, so each get builds a new one.
 */
public final class TopUpAmountHelperFactory implements Factory<ErrorMessageResolver> {
  private static final TopUpAmountHelperFactory INSTANCE = new TopUpAmountHelperFactory();

  @Override
  public ErrorMessageResolver get() {
    return newInstance();
  }

  public static TopUpAmountHelperFactory create() {
    return INSTANCE;
  }

  public static ErrorMessageResolver newInstance() {
    return new ErrorMessageResolver();
  }
}
