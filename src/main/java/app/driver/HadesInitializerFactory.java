package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new CrashMonitorInitializer from its providers. */
public final class HadesInitializerFactory implements Factory<CrashMonitorInitializer> {
  public HadesInitializerFactory() {
  }

  @Override
  public CrashMonitorInitializer get() {
    return newInstance();
  }

  public static HadesInitializerFactory create() {
    return new HadesInitializerFactory();
  }

  public static CrashMonitorInitializer newInstance() {
    return new CrashMonitorInitializer();
  }
}
