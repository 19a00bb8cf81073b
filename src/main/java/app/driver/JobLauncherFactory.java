/*
 * Dependency-free Dagger factory. Every get() builds a new JobLauncher, and getInstance hands out
 * one shared factory through a lazily initialized holder class.
 */
package app.driver;

import dagger.internal.Factory;

public final class JobLauncherFactory implements Factory<JobLauncher> {
  @Override
  public JobLauncher get() {
    return newInstance();
  }

  public static JobLauncherFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static JobLauncher newInstance() {
    return new JobLauncher();
  }

  static final class SingletonHolder {
    private static final JobLauncherFactory INSTANCE = new JobLauncherFactory();

    static JobLauncherFactory instance() {
      return INSTANCE;
    }
  }
}
