package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CpfStatementRepository2; every provide() call builds a new repository around the
 * ReportSubmitter from the provider.
 */
public final class ReportSubmitterProvider implements Factory {
    private final Provider<ReportSubmitter> source;

    public ReportSubmitterProvider(Provider<ReportSubmitter> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CpfStatementRepository2 provide() {
        return newInstance(this.source.get());
    }

    public static ReportSubmitterProvider create(Provider<ReportSubmitter> provider) {
        return new ReportSubmitterProvider(provider);
    }

    public static CpfStatementRepository2 newInstance(ReportSubmitter reportSubmitter) {
        return new CpfStatementRepository2(reportSubmitter);
    }
}
