/*
 * Builds AdShowResolver instances for dependency injection. Each provide call pulls an
 * AdRepository from the held provider and passes it through newInstance to the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AdShowResolverFactory implements Factory {
    private final Provider<AdRepository> adRepositoryProvider;

    public AdShowResolverFactory(Provider<AdRepository> adRepositoryProvider) {
        this.adRepositoryProvider = adRepositoryProvider;
    }

    /**
     * The Factory interface is used raw, so get returns Object; typed callers should use provide.
     */
    @Override
    public Object get() {
        return provide();
    }

    public AdShowResolver provide() {
        return newInstance(this.adRepositoryProvider.get());
    }

    public static AdShowResolverFactory create(Provider<AdRepository> adRepositoryProvider) {
        return new AdShowResolverFactory(adRepositoryProvider);
    }

    public static AdShowResolver newInstance(AdRepository adRepository) {
        return new AdShowResolver(adRepository);
    }
}
