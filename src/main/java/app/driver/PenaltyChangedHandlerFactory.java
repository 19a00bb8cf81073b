package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the penalty-changed dialog result handler (CancellationPenaltyHandler) for the activity component. Each get() makes a new one.
 */
public final class PenaltyChangedHandlerFactory implements Factory<CancellationPenaltyHandler> {
  private final Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

  private final Provider<OrderNavigator> penaltyChangedNotifierProvider;

  public PenaltyChangedHandlerFactory(Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider, Provider<OrderNavigator> penaltyChangedNotifierProvider) {
    this.cancellationPenaltyUseCaseProvider = cancellationPenaltyUseCaseProvider;
    this.penaltyChangedNotifierProvider = penaltyChangedNotifierProvider;
  }

  @Override
  public CancellationPenaltyHandler get() {
    return newInstance(cancellationPenaltyUseCaseProvider.get(), penaltyChangedNotifierProvider.get());
  }

  public static PenaltyChangedHandlerFactory create(Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider, Provider<OrderNavigator> penaltyChangedNotifierProvider) {
    return new PenaltyChangedHandlerFactory(cancellationPenaltyUseCaseProvider, penaltyChangedNotifierProvider);
  }

  public static CancellationPenaltyHandler newInstance(CancellationPenaltyUseCase cancellationPenaltyUseCase, OrderNavigator penaltyChangedNotifier) {
    return new CancellationPenaltyHandler(cancellationPenaltyUseCase, penaltyChangedNotifier);
  }
}
