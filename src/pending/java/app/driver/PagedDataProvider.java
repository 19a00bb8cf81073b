package app.driver;

/**
 * Builds a new BannerRepositoryImpl around the source on every call.
 */
public final class PagedDataProvider implements ProvisionFactory {
    private final InstanceProvider<PagedDataSource> source;

    @Override
    public Object get() {
        return createRepository();
    }

    public PagedDataProvider(InstanceProvider<PagedDataSource> provider) {
        this.source = provider;
    }

    public static PagedDataProvider create(InstanceProvider<PagedDataSource> provider) {
        return new PagedDataProvider(provider);
    }

    public static BannerRepositoryImpl provideRepository(PagedDataSource pagedDataSource) {
        return new BannerRepositoryImpl(pagedDataSource);
    }

    /**
     * The source is taken from its provider on each call.
     */
    public BannerRepositoryImpl createRepository() {
        return provideRepository(this.source.get());
    }
}
