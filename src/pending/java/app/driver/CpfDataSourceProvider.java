package app.driver;

/**
 * Factory for StatementSingleSource; every provide() call wraps the current CpfDataSource in a new
 * instance.
 */
public final class CpfDataSourceProvider implements DependencyFactory {
    private final DependencyProvider<CpfDataSource> source;

    public CpfDataSourceProvider(DependencyProvider<CpfDataSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public StatementSingleSource provide() {
        return newInstance(this.source.get());
    }

    public static CpfDataSourceProvider create(DependencyProvider<CpfDataSource> provider) {
        return new CpfDataSourceProvider(provider);
    }

    public static StatementSingleSource newInstance(CpfDataSource cpfDataSource) {
        return new StatementSingleSource(cpfDataSource);
    }
}
