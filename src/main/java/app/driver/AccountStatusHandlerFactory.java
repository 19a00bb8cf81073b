package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the account-status dialog result handler (PushNotificationHandler: SBC account status and Avira error) for the activity component. Each get() makes a new one.
 */
public final class AccountStatusHandlerFactory implements Factory<PushNotificationHandler> {
  private final Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

  private final Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

  public AccountStatusHandlerFactory(Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider, Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider) {
    this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = consumeSbcAccountStatusChangeNotificationUseCaseProvider;
    this.consumeAviraErrorUseCaseProvider = consumeAviraErrorUseCaseProvider;
  }

  @Override
  public PushNotificationHandler get() {
    return newInstance(consumeSbcAccountStatusChangeNotificationUseCaseProvider.get(), consumeAviraErrorUseCaseProvider.get());
  }

  public static AccountStatusHandlerFactory create(Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider, Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider) {
    return new AccountStatusHandlerFactory(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
  }

  public static PushNotificationHandler newInstance(ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusChangeNotificationUseCase, ConsumeAviraErrorUseCase consumeAviraErrorUseCase) {
    return new PushNotificationHandler(consumeSbcAccountStatusChangeNotificationUseCase, consumeAviraErrorUseCase);
  }
}
