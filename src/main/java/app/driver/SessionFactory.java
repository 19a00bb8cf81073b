/*
 * Builds a NewOrderAutoCompletePushHandler from a driver logger, an auto-complete notification use
 * case, a coroutine context provider and a scope; no Android Context is needed. The constructor
 * and create() store the providers, and on each get() they are resolved in that order and passed
 * through newInstance(). Unlike the dependency-free order auto-complete factory, this one yields a
 * handler with four collaborators.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionFactory implements Factory {
  private final Provider<DriverLogger> loggerProvider;

  /**
   * Supplies the use case that the handler receives second, after the logger.
   */
  private final Provider<AddOrderAutoCompleteNotificationUseCase> autoCompleteUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public SessionFactory(Provider<DriverLogger> loggerProvider,
      Provider<AddOrderAutoCompleteNotificationUseCase> autoCompleteUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    this.loggerProvider = loggerProvider;
    this.autoCompleteUseCaseProvider = autoCompleteUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Object get() {
    return provideSession();
  }

  public NewOrderAutoCompletePushHandler provideSession() {
    // All four providers are called on every get(); a provider that throws stops the ones after
    // it.
    return newInstance(loggerProvider.get(), autoCompleteUseCaseProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get());
  }

  public static SessionFactory create(Provider<DriverLogger> loggerProvider,
      Provider<AddOrderAutoCompleteNotificationUseCase> autoCompleteUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    return new SessionFactory(loggerProvider, autoCompleteUseCaseProvider, coroutineContextProviderProvider, scopeProvider);
  }

  public static NewOrderAutoCompletePushHandler newInstance(DriverLogger logger,
      AddOrderAutoCompleteNotificationUseCase autoCompleteUseCase,
      CoroutineContextProvider coroutineContextProvider, AppCoroutineScope scope) {
    return new NewOrderAutoCompletePushHandler(logger, autoCompleteUseCase, coroutineContextProvider, scope);
  }
}
