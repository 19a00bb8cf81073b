package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WithdrawRequestUseCase on every provide() call.
 */
public final class OtpConfigDataResponseCacheImpl_Factory implements Factory {
  private final Provider<MissionActionApi> configProvider;

  private final Provider<TimeoutCheck> sourceProvider;

  public OtpConfigDataResponseCacheImpl_Factory(Provider<MissionActionApi> configProvider,
      Provider<TimeoutCheck> sourceProvider) {
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawRequestUseCase provide() {
    return newInstance(configProvider.get(), sourceProvider.get());
  }

  public static OtpConfigDataResponseCacheImpl_Factory create(Provider<MissionActionApi> configProvider,
      Provider<TimeoutCheck> sourceProvider) {
    return new OtpConfigDataResponseCacheImpl_Factory(configProvider, sourceProvider);
  }

  /**
   * The order is fixed: MissionActionApi first, TimeoutCheck second.
   */
  public static WithdrawRequestUseCase newInstance(MissionActionApi configProvider,
      TimeoutCheck sourceProvider) {
    return new WithdrawRequestUseCase(configProvider, sourceProvider);
  }
}
