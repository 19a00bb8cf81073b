/*
 * Dagger factory that builds a TitleRepositoryImpl around a DriverProfileService. get delegates to
 * create, which takes the service from the provider and hands it to the static provide.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SearchRemoteSourceFactory implements Factory {
    private final Provider<DriverProfileService> searchProvider;

    @Override
    public Object get() {
        return create();
    }

    public SearchRemoteSourceFactory(Provider<DriverProfileService> searchProvider) {
        this.searchProvider = searchProvider;
    }

    /**
     * Reads the provider again on each call and returns a new repository.
     */
    public TitleRepositoryImpl create() {
        return provide(searchProvider.get());
    }

    public static SearchRemoteSourceFactory of(Provider<DriverProfileService> searchProvider) {
        return new SearchRemoteSourceFactory(searchProvider);
    }

    public static TitleRepositoryImpl provide(DriverProfileService searchService) {
        return new TitleRepositoryImpl(searchService);
    }

}
