package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new LocalCommonConfigMapper from its providers. */
public final class LocalCommonConfigMapper_Factory implements Factory<LocalCommonConfigMapper> {
  public LocalCommonConfigMapper_Factory() {
  }

  @Override
  public LocalCommonConfigMapper get() {
    return newInstance();
  }

  public static LocalCommonConfigMapper_Factory create() {
    return new LocalCommonConfigMapper_Factory();
  }

  public static LocalCommonConfigMapper newInstance() {
    return new LocalCommonConfigMapper();
  }
}
