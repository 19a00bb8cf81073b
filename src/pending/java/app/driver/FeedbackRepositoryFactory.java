package app.driver;

import javax.inject.Provider;

/**
 * Each get call reads the gateway from its source and returns a new FeedbackRepositoryImpl.
 */
public final class FeedbackRepositoryFactory implements dagger.internal.Factory<FeedbackRepositoryImpl> {
  private final Provider<PaymentPushGateway> gatewaySource;

  public FeedbackRepositoryFactory(Provider<PaymentPushGateway> gatewaySource) {
    this.gatewaySource = gatewaySource;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    return provide();
  }

  public FeedbackRepositoryImpl provide() {
    return createRepository(gatewaySource.get());
  }

  public static FeedbackRepositoryFactory create(Provider<PaymentPushGateway> gatewaySource) {
    return new FeedbackRepositoryFactory(gatewaySource);
  }

  /**
   * Static builder that the instance path also goes through.
   */
  public static FeedbackRepositoryImpl createRepository(PaymentPushGateway gateway) {
    return new FeedbackRepositoryImpl(gateway);
  }
}
