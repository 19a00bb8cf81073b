package app.driver;

/**
 * Factory for CpfStatementRepository2; every provide() call builds a new repository around the
 * ReportSubmitter from the provider.
 */
public final class ReportSubmitterProvider implements DependencyFactory {
    private final DependencyProvider<ReportSubmitter> source;

    public ReportSubmitterProvider(DependencyProvider<ReportSubmitter> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CpfStatementRepository2 provide() {
        return newInstance(this.source.get());
    }

    public static ReportSubmitterProvider create(DependencyProvider<ReportSubmitter> provider) {
        return new ReportSubmitterProvider(provider);
    }

    public static CpfStatementRepository2 newInstance(ReportSubmitter reportSubmitter) {
        return new CpfStatementRepository2(reportSubmitter);
    }
}
