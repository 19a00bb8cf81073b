package app.driver;

import dagger.internal.Factory;

/**
 * Builds a new TaskExecutor from the providers' current values on each get().
 */
public final class ThreadPoolHelperFactory implements Factory<TaskExecutor> {
  public ThreadPoolHelperFactory() {
  }

  @Override
  public TaskExecutor get() {
    return newInstance();
  }

  public static ThreadPoolHelperFactory create() {
    return new ThreadPoolHelperFactory();
  }

  public static TaskExecutor newInstance() {
    return new TaskExecutor();
  }
}
