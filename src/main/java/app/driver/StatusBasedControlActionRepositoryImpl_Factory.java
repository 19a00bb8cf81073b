package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new TaskStatusUpdater around the saver read from its source.
 */
public final class StatusBasedControlActionRepositoryImpl_Factory implements dagger.internal.Factory<TaskStatusUpdater> {
  private final Provider<RemoteNameSaver> saverSource;

  public StatusBasedControlActionRepositoryImpl_Factory(Provider<RemoteNameSaver> saverSource) {
    this.saverSource = saverSource;
  }

  @Override
  public TaskStatusUpdater get() {
    return provide();
  }

  public TaskStatusUpdater provide() {
    return createSaver(saverSource.get());
  }

  public static StatusBasedControlActionRepositoryImpl_Factory create(Provider<RemoteNameSaver> saverSource) {
    return new StatusBasedControlActionRepositoryImpl_Factory(saverSource);
  }

  /**
   * Static builder used by provide.
   */
  public static TaskStatusUpdater createSaver(RemoteNameSaver saverSource) {
    return new TaskStatusUpdater(saverSource);
  }
}
