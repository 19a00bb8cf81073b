/*
 * Dagger factory that builds an AdIdsSaveUseCase from an AdIdStore and a DriverLogger. get asks
 * both providers on each call, repository first and then logger, and passes them to newInstance in
 * that order; create only stores the two providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DispatcherFactory implements Factory<AdIdsSaveUseCase> {
  private final Provider<AdIdStore> repositoryProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DispatcherFactory(Provider<AdIdStore> repositoryProvider,
      Provider<DriverLogger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdIdsSaveUseCase get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static DispatcherFactory create(Provider<AdIdStore> repositoryProvider,
      Provider<DriverLogger> loggerProvider) {
    return new DispatcherFactory(repositoryProvider, loggerProvider);
  }

  public static AdIdsSaveUseCase newInstance(AdIdStore repository, DriverLogger logger) {
    return new AdIdsSaveUseCase(repository, logger);
  }
}
