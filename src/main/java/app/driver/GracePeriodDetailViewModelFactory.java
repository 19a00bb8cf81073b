/*
 * Dagger factory that builds a GracePeriodDetailViewModel from a BannerClickResolver provider and
 * an EventSink provider. get delegates to createInstance, which asks each provider once and passes
 * the results to newInstance; newInstance can also be called directly, without providers.
 */
package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GracePeriodDetailViewModelFactory implements Factory {
  private final Provider<BannerClickResolver> repositoryProvider;

  private final Provider<EventSink> trackHandlerProvider;

  public GracePeriodDetailViewModelFactory(Provider<BannerClickResolver> repositoryProvider,
      Provider<EventSink> trackHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackHandlerProvider = trackHandlerProvider;
  }

  /**
   * Implements the raw Factory type, so get is typed Object; call createInstance to get a typed
   * result.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public GracePeriodDetailViewModel createInstance() {
    return newInstance(repositoryProvider.get(), trackHandlerProvider.get());
  }

  public static GracePeriodDetailViewModelFactory create(
      Provider<BannerClickResolver> repositoryProvider,
      Provider<EventSink> trackHandlerProvider) {
    return new GracePeriodDetailViewModelFactory(repositoryProvider, trackHandlerProvider);
  }

  public static GracePeriodDetailViewModel newInstance(BannerClickResolver repository,
      EventSink trackHandler) {
    return new GracePeriodDetailViewModel(repository, trackHandler);
  }
}
