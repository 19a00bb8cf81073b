package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new ProgressStateHolder from its providers. */
public final class AutoDebitRepositoryImpl_Factory implements Factory<ProgressStateHolder> {
  public AutoDebitRepositoryImpl_Factory() {
  }

  @Override
  public ProgressStateHolder get() {
    return newInstance();
  }

  public static AutoDebitRepositoryImpl_Factory create() {
    return new AutoDebitRepositoryImpl_Factory();
  }

  public static ProgressStateHolder newInstance() {
    return new ProgressStateHolder();
  }
}
