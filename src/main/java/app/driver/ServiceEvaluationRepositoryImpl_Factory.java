package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Factory for SegmentLoader; every provide() call wraps the current TileSource.
 */
public final class ServiceEvaluationRepositoryImpl_Factory implements Factory {
    private final Provider<TileSource> source;

    public ServiceEvaluationRepositoryImpl_Factory(Provider<TileSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public SegmentLoader provide() {
        return newInstance(this.source.get());
    }

    public static ServiceEvaluationRepositoryImpl_Factory create(Provider<TileSource> provider) {
        return new ServiceEvaluationRepositoryImpl_Factory(provider);
    }

    public static SegmentLoader newInstance(TileSource tileSource) {
        return new SegmentLoader(tileSource);
    }
}
