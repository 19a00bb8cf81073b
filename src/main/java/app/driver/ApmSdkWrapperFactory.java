package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new NoOpListener from its providers. */
public final class ApmSdkWrapperFactory implements Factory<NoOpListener> {
  public ApmSdkWrapperFactory() {
  }

  @Override
  public NoOpListener get() {
    return newInstance();
  }

  public static ApmSdkWrapperFactory create() {
    return new ApmSdkWrapperFactory();
  }

  public static NoOpListener newInstance() {
    return new NoOpListener();
  }
}
