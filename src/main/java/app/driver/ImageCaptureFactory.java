package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OtpRepositoryImpl from five providers. Each provide() call reads every provider again
 * and constructs a new repository.
 */
public final class ImageCaptureFactory implements lqh {
  private final lty<MissionActionApi> paramsProvider;

  private final lty<OrderRatingApi> sessionProvider;

  private final lty<RatingRemoteApi> outputProvider;

  private final lty<Logger5> executorProvider;

  private final lty<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider;

  public ImageCaptureFactory(lty<MissionActionApi> paramsProvider,
      lty<OrderRatingApi> sessionProvider, lty<RatingRemoteApi> outputProvider,
      lty<Logger5> executorProvider,
      lty<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider) {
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
    // RatingRemoteApi, Logger5, then the cache store. The field names do not reflect these types.
    return newInstance(paramsProvider.get(), sessionProvider.get(), outputProvider.get(), executorProvider.get(), processorProvider.get());
  }

  public static ImageCaptureFactory create(lty<MissionActionApi> paramsProvider,
      lty<OrderRatingApi> sessionProvider, lty<RatingRemoteApi> outputProvider,
      lty<Logger5> executorProvider,
      lty<CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>> processorProvider) {
    return new ImageCaptureFactory(paramsProvider, sessionProvider, outputProvider, executorProvider, processorProvider);
  }

  /**
   * Static entry point for callers that already hold the five dependencies, so no provider is
   * read.
   */
  public static OtpRepositoryImpl newInstance(MissionActionApi paramsProvider,
      OrderRatingApi sessionProvider, RatingRemoteApi outputProvider, Logger5 executorProvider,
      CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse> processorProvider) {
    return new OtpRepositoryImpl(paramsProvider, sessionProvider, outputProvider, executorProvider, processorProvider);
  }
}
