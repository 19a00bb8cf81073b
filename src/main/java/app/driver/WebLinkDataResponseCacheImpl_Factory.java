package app.driver;

import javax.inject.Provider;

/**
 * Each get call reads three sources and builds a new AdSessionUseCase.
 */
public final class WebLinkDataResponseCacheImpl_Factory implements dagger.internal.Factory<AdSessionUseCase> {
  private final Provider<ProfileRemoteApi> remoteSource;

  private final Provider<ProfileApi> apiSource;

  private final Provider<TimeoutCheck> authSource;

  public WebLinkDataResponseCacheImpl_Factory(Provider<ProfileRemoteApi> remoteSource,
      Provider<ProfileApi> apiSource, Provider<TimeoutCheck> authSource) {
    this.remoteSource = remoteSource;
    this.apiSource = apiSource;
    this.authSource = authSource;
  }

  @Override
  public AdSessionUseCase get() {
    return provide();
  }

  public AdSessionUseCase provide() {
    return createRepository(remoteSource.get(), apiSource.get(), authSource.get());
  }

  public static WebLinkDataResponseCacheImpl_Factory create(Provider<ProfileRemoteApi> remoteSource,
      Provider<ProfileApi> apiSource, Provider<TimeoutCheck> authSource) {
    return new WebLinkDataResponseCacheImpl_Factory(remoteSource, apiSource, authSource);
  }

  /**
   * Static builder; the argument order remote, API, then timeout check matches the constructor.
   */
  public static AdSessionUseCase createRepository(ProfileRemoteApi remoteSource,
      ProfileApi apiSource, TimeoutCheck authSource) {
    return new AdSessionUseCase(remoteSource, apiSource, authSource);
  }
}
