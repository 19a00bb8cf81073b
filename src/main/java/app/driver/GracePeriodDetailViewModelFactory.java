package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Provider that builds a new GracePeriodDetailViewModel on each get, pulling fresh values from
 * both providers.
 */
public final class GracePeriodDetailViewModelFactory implements lqh {
  private final lty<BannerClickResolver> repositoryProvider;

  private final lty<EventSink> trackHandlerProvider;

  public GracePeriodDetailViewModelFactory(lty<BannerClickResolver> repositoryProvider,
      lty<EventSink> trackHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackHandlerProvider = trackHandlerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public GracePeriodDetailViewModel createInstance() {
    // The providers are read once per call, so any scoping is decided by the providers themselves.
    return newInstance(repositoryProvider.get(), trackHandlerProvider.get());
  }

  public static GracePeriodDetailViewModelFactory create(
      lty<BannerClickResolver> repositoryProvider,
      lty<EventSink> trackHandlerProvider) {
    return new GracePeriodDetailViewModelFactory(repositoryProvider, trackHandlerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without providers.
   */
  public static GracePeriodDetailViewModel newInstance(BannerClickResolver repository,
      EventSink trackHandler) {
    return new GracePeriodDetailViewModel(repository, trackHandler);
  }
}
