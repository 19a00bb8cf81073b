/*
 * Supplies BannerClickResolver objects to the injection graph. provide asks the stored
 * BannerRepository2 provider for a repository at call time and hands it to newInstance, which
 * calls the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BannerClickResolverFactory implements Factory {
    private final Provider<BannerRepository2> bannerRepositoryProvider;

    public BannerClickResolverFactory(Provider<BannerRepository2> bannerRepositoryProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public BannerClickResolver provide() {
        return newInstance(this.bannerRepositoryProvider.get());
    }

    /**
     * Static entry point for wiring. It only stores the provider, so nothing is resolved until
     * provide runs.
     */
    public static BannerClickResolverFactory create(Provider<BannerRepository2> bannerRepositoryProvider) {
        return new BannerClickResolverFactory(bannerRepositoryProvider);
    }

    public static BannerClickResolver newInstance(BannerRepository2 bannerRepository) {
        return new BannerClickResolver(bannerRepository);
    }
}
