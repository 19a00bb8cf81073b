package app.driver;

import javax.inject.Provider;

/**
 * Each get call reads the gateway from its source and returns a new FeedbackRepositoryImpl.
 */
public final class PushTokenRepositoryImpl_Factory implements dagger.internal.Factory<FeedbackRepositoryImpl> {
  private final Provider<PaymentPushGateway> gatewaySource;

  public PushTokenRepositoryImpl_Factory(Provider<PaymentPushGateway> gatewaySource) {
    this.gatewaySource = gatewaySource;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    return provide();
  }

  public FeedbackRepositoryImpl provide() {
    return createRepository(gatewaySource.get());
  }

  public static PushTokenRepositoryImpl_Factory create(Provider<PaymentPushGateway> gatewaySource) {
    return new PushTokenRepositoryImpl_Factory(gatewaySource);
  }

  /**
   * Static builder that the instance path also goes through.
   */
  public static FeedbackRepositoryImpl createRepository(PaymentPushGateway gateway) {
    return new FeedbackRepositoryImpl(gateway);
  }
}
