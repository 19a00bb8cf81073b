/*
 * Makes a PickUpCountdownController from a TimeProvider. get() resolves the time provider, and
 * newRepositoryHolder constructs a new controller on each call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryHolderFactory implements Factory {
  private final Provider<TimeProvider> timeProvider;

  public RepositoryHolderFactory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public PickUpCountdownController get() {
    return newRepositoryHolder(timeProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory; nothing is shared.
   */
  public static RepositoryHolderFactory create(Provider<TimeProvider> timeProvider) {
    return new RepositoryHolderFactory(timeProvider);
  }

  public static PickUpCountdownController newRepositoryHolder(TimeProvider time) {
    return new PickUpCountdownController(time);
  }
}
