package app.driver;

import javax.inject.Provider;

/**
 * Builds a new ProfileDataProviderImpl on every get call; any scoping or caching must come from
 * the binding.
 */
public final class PromotionDialogRepositoryImpl_Factory implements dagger.internal.Factory<ProfileDataProviderImpl> {
  private final Provider<ProfileApiService> apiServiceSource;

  public PromotionDialogRepositoryImpl_Factory(Provider<ProfileApiService> apiServiceSource) {
    this.apiServiceSource = apiServiceSource;
  }

  @Override
  public ProfileDataProviderImpl get() {
    return provide();
  }

  public ProfileDataProviderImpl provide() {
    return createDataProvider(apiServiceSource.get());
  }

  public static PromotionDialogRepositoryImpl_Factory create(Provider<ProfileApiService> apiServiceSource) {
    return new PromotionDialogRepositoryImpl_Factory(apiServiceSource);
  }

  /**
   * Static entry point so the graph can build the provider without keeping a factory instance.
   */
  public static ProfileDataProviderImpl createDataProvider(ProfileApiService apiService) {
    return new ProfileDataProviderImpl(apiService);
  }
}
