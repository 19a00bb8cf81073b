package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpCountdownController from a TimeProvider, making a new controller on each get().
 */
public final class RepositoryHolderFactory implements lqh {
  private final lty<TimeProvider> timeProvider;

  public RepositoryHolderFactory(lty<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public PickUpCountdownController get() {
    return newRepositoryHolder(timeProvider.get());
  }

  public static RepositoryHolderFactory create(lty<TimeProvider> timeProvider) {
    return new RepositoryHolderFactory(timeProvider);
  }

  public static PickUpCountdownController newRepositoryHolder(TimeProvider time) {
    return new PickUpCountdownController(time);
  }
}
