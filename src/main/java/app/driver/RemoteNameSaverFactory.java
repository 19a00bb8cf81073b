package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new TaskStatusUpdater around the saver read from its source.
 */
public final class RemoteNameSaverFactory implements dagger.internal.Factory<TaskStatusUpdater> {
  private final Provider<RemoteNameSaver> saverSource;

  public RemoteNameSaverFactory(Provider<RemoteNameSaver> saverSource) {
    this.saverSource = saverSource;
  }

  @Override
  public TaskStatusUpdater get() {
    return provide();
  }

  public TaskStatusUpdater provide() {
    return createSaver(saverSource.get());
  }

  public static RemoteNameSaverFactory create(Provider<RemoteNameSaver> saverSource) {
    return new RemoteNameSaverFactory(saverSource);
  }

  /**
   * Static builder used by provide.
   */
  public static TaskStatusUpdater createSaver(RemoteNameSaver saverSource) {
    return new TaskStatusUpdater(saverSource);
  }
}
