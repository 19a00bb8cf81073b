/*
 * Dagger factory that keeps a FailedReasonApi provider and, on each get or provide call, builds a
 * fresh FailedReasonMapper around the API that provider returns.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FailedReasonRepositoryProvider implements Factory {
    private final Provider<FailedReasonApi> dataSourceProvider;
    
    @Override
    public Object get() {
        return provide();
    }
    
    public FailedReasonRepositoryProvider(Provider<FailedReasonApi> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }
    
    public FailedReasonMapper provide() {
        return newInstance(dataSourceProvider.get());
    }
    
    public static FailedReasonRepositoryProvider create(Provider<FailedReasonApi> dataSourceProvider) {
        return new FailedReasonRepositoryProvider(dataSourceProvider);
    }
    
    /**
     * Builds the mapper from an existing FailedReasonApi without going through a provider.
     */
    public static FailedReasonMapper newInstance(FailedReasonApi dataSource) {
        return new FailedReasonMapper(dataSource);
    }
}
