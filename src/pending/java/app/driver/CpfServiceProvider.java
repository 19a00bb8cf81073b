package app.driver;

/**
 * Factory for CpfStatementRepository, built from a CpfService on every provide() call with no
 * caching.
 */
public final class CpfServiceProvider implements DependencyFactory {
    private final DependencyProvider<CpfService> source;

    public CpfServiceProvider(DependencyProvider<CpfService> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CpfStatementRepository provide() {
        return newInstance(this.source.get());
    }

    public static CpfServiceProvider create(DependencyProvider<CpfService> source) {
        return new CpfServiceProvider(source);
    }

    public static CpfStatementRepository newInstance(CpfService cpfService) {
        return new CpfStatementRepository(cpfService);
    }
}
