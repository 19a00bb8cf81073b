/*
 * Dagger factory that ties a ReportSubmitter to the DailyGoalRepositoryImpl that wraps it, even
 * though the two names differ.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for DailyGoalRepositoryImpl; every provide() call builds a new repository around the
 * ReportSubmitter from the provider.
 */
public final class ReportSubmitterProvider implements Factory {
    private final Provider<ReportSubmitter> source;

    public ReportSubmitterProvider(Provider<ReportSubmitter> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        // Delegates to provide(), so the typed and raw Factory paths build the repository the same
        // way.
        return provide();
    }

    public DailyGoalRepositoryImpl provide() {
        return newInstance(this.source.get());
    }

    public static ReportSubmitterProvider create(Provider<ReportSubmitter> provider) {
        return new ReportSubmitterProvider(provider);
    }

    /**
     * Static construction path for callers that already have a resolved ReportSubmitter.
     */
    public static DailyGoalRepositoryImpl newInstance(ReportSubmitter reportSubmitter) {
        return new DailyGoalRepositoryImpl(reportSubmitter);
    }
}
