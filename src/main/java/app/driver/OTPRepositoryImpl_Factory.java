package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an OtpRepositoryImpl from five providers. Each provide() call reads every provider again
 * and constructs a new repository.
 */
public final class OTPRepositoryImpl_Factory implements Factory {
  private final Provider<MissionActionApi> paramsProvider;

  private final Provider<OrderRatingApi> sessionProvider;

  private final Provider<RatingRemoteApi> outputProvider;

  private final Provider<DriverLogger> executorProvider;

  private final Provider<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider;

  public OTPRepositoryImpl_Factory(Provider<MissionActionApi> paramsProvider,
      Provider<OrderRatingApi> sessionProvider, Provider<RatingRemoteApi> outputProvider,
      Provider<DriverLogger> executorProvider,
      Provider<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider) {
    this.paramsProvider = paramsProvider;
    this.sessionProvider = sessionProvider;
    this.outputProvider = outputProvider;
    this.executorProvider = executorProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OtpRepositoryImpl provide() {
    // Arguments must follow the constructor order: MissionActionApi, OrderRatingApi,
    // RatingRemoteApi, DriverLogger, then the cache store. The field names do not reflect these types.
    return newInstance(paramsProvider.get(), sessionProvider.get(), outputProvider.get(), executorProvider.get(), processorProvider.get());
  }

  public static OTPRepositoryImpl_Factory create(Provider<MissionActionApi> paramsProvider,
      Provider<OrderRatingApi> sessionProvider, Provider<RatingRemoteApi> outputProvider,
      Provider<DriverLogger> executorProvider,
      Provider<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider) {
    return new OTPRepositoryImpl_Factory(paramsProvider, sessionProvider, outputProvider, executorProvider, processorProvider);
  }

  /**
   * Static entry point for callers that already hold the five dependencies, so no provider is
   * read.
   */
  public static OtpRepositoryImpl newInstance(MissionActionApi paramsProvider,
      OrderRatingApi sessionProvider, RatingRemoteApi outputProvider, DriverLogger executorProvider,
      CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse> processorProvider) {
    return new OtpRepositoryImpl(paramsProvider, sessionProvider, outputProvider, executorProvider, processorProvider);
  }
}
