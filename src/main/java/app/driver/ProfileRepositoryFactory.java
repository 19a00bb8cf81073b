package app.driver;

import app.driver.lty;

/**
 * Each get call reads three sources and builds a new AdSessionUseCase.
 */
public final class ProfileRepositoryFactory implements dagger.internal.Factory<AdSessionUseCase> {
  private final lty<ProfileRemoteApi> remoteSource;

  private final lty<ProfileApi> apiSource;

  private final lty<TimeoutCheck> authSource;

  public ProfileRepositoryFactory(lty<ProfileRemoteApi> remoteSource,
      lty<ProfileApi> apiSource, lty<TimeoutCheck> authSource) {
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

  public static ProfileRepositoryFactory create(lty<ProfileRemoteApi> remoteSource,
      lty<ProfileApi> apiSource, lty<TimeoutCheck> authSource) {
    return new ProfileRepositoryFactory(remoteSource, apiSource, authSource);
  }

  /**
   * Static builder; the argument order remote, API, then timeout check matches the constructor.
   */
  public static AdSessionUseCase createRepository(ProfileRemoteApi remoteSource,
      ProfileApi apiSource, TimeoutCheck authSource) {
    return new AdSessionUseCase(remoteSource, apiSource, authSource);
  }
}
