/*
 * Dagger factory that builds a SubmitActionUseCase around an ActionRemote. get asks the stored
 * provider for the remote on each call and hands it to newInstance, which calls the constructor
 * directly; create only wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ManagerFactory implements Factory<SubmitActionUseCase> {
  private final Provider<ActionRemote> actionAPIServiceProvider;

  public ManagerFactory(Provider<ActionRemote> actionAPIServiceProvider) {
    this.actionAPIServiceProvider = actionAPIServiceProvider;
  }

  @Override
  public SubmitActionUseCase get() {
    return newInstance(actionAPIServiceProvider.get());
  }

  public static ManagerFactory create(Provider<ActionRemote> actionAPIServiceProvider) {
    return new ManagerFactory(actionAPIServiceProvider);
  }

  public static SubmitActionUseCase newInstance(ActionRemote actionAPIService) {
    return new SubmitActionUseCase(actionAPIService);
  }
}
