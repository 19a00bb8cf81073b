/*
 * Dagger factory that builds a new BannerRepositoryImpl on each get from the PagedDataSource its
 * Provider supplies.
 */
package app.driver;

import javax.inject.Provider;

public final class PagedDataProvider implements dagger.internal.Factory<Object> {
    private final Provider<PagedDataSource> source;

    @Override
    public Object get() {
        return createRepository();
    }

    public PagedDataProvider(Provider<PagedDataSource> provider) {
        this.source = provider;
    }

    public static PagedDataProvider create(Provider<PagedDataSource> provider) {
        return new PagedDataProvider(provider);
    }

    /**
     * Static so that a repository can be built from a data source directly, without a factory
     * instance.
     */
    public static BannerRepositoryImpl provideRepository(PagedDataSource pagedDataSource) {
        return new BannerRepositoryImpl(pagedDataSource);
    }

    public BannerRepositoryImpl createRepository() {
        // The Provider is asked again on every call.
        return provideRepository(this.source.get());
    }
}
