/*
 * Assembles an AccountStatusPushHandler from seven providers: context, two account-status use
 * cases, a coroutine context provider, a scope, a kotlinx Json instance and the notification
 * launcher. Construction only stores the providers; each get() resolves all seven and hands them
 * through newInstance() to the handler constructor. The two use cases have different declared
 * types, so the compiler catches a swap between them unless one type is assignable to the other.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;
import kotlinx.serialization.json.Json;

public final class DriverStatusFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> accountStatusChangeUseCaseProvider;

  /**
   * Its type is ReceiveSBCAccountStatusChangeNotificationUseCase, distinct from the consuming use
   * case above; go by the type when wiring it.
   */
  private final Provider<ReceiveSBCAccountStatusChangeNotificationUseCase> closePageUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  /**
   * Supplies the kotlinx.serialization Json instance that is passed to the handler; the factory
   * never uses it itself.
   */
  private final Provider<Json> dohJsonHolderProvider;

  private final Provider<NotificationLauncher> eventProvider;

  public DriverStatusFactory(Provider<Context> contextProvider,
      Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> accountStatusChangeUseCaseProvider,
      Provider<ReceiveSBCAccountStatusChangeNotificationUseCase> closePageUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider, Provider<Json> dohJsonHolderProvider,
      Provider<NotificationLauncher> eventProvider) {
    this.contextProvider = contextProvider;
    this.accountStatusChangeUseCaseProvider = accountStatusChangeUseCaseProvider;
    this.closePageUseCaseProvider = closePageUseCaseProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
    this.dohJsonHolderProvider = dohJsonHolderProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public Object get() {
    return provideDriverStatus();
  }

  public AccountStatusPushHandler provideDriverStatus() {
    // Order is context, status use case, close-page use case, coroutine context provider, scope,
    // Json, launcher. Json comes before the launcher here, whereas
    // NavigationFactory passes it second.
    return newInstance(contextProvider.get(), accountStatusChangeUseCaseProvider.get(), closePageUseCaseProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get(), dohJsonHolderProvider.get(), eventProvider.get());
  }

  public static DriverStatusFactory create(Provider<Context> contextProvider,
      Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> accountStatusChangeUseCaseProvider,
      Provider<ReceiveSBCAccountStatusChangeNotificationUseCase> closePageUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider, Provider<Json> dohJsonHolderProvider,
      Provider<NotificationLauncher> eventProvider) {
    return new DriverStatusFactory(contextProvider, accountStatusChangeUseCaseProvider, closePageUseCaseProvider, coroutineContextProviderProvider, scopeProvider, dohJsonHolderProvider, eventProvider);
  }

  /**
   * Static entry that needs no providers; its parameter order follows the AccountStatusPushHandler
   * constructor and must stay in step with provideDriverStatus().
   */
  public static AccountStatusPushHandler newInstance(Context context,
      ConsumeSBCAccountStatusChangeNotificationUseCase accountStatusChangeUseCase,
      ReceiveSBCAccountStatusChangeNotificationUseCase closePageUseCase, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope scope, Json dohJsonHolder, NotificationLauncher event) {
    return new AccountStatusPushHandler(context, accountStatusChangeUseCase, closePageUseCase, coroutineContextProvider, scope, dohJsonHolder, event);
  }
}
