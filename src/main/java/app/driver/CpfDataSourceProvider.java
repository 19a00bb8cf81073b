/*
 * Dagger factory that wraps the current CpfDataSource in a new StatementSingleSource on each get()
 * call; nothing is cached, so every call asks the provider again.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CpfDataSourceProvider implements Factory {
    private final Provider<CpfDataSource> source;

    public CpfDataSourceProvider(Provider<CpfDataSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public StatementSingleSource provide() {
        return newInstance(this.source.get());
    }

    public static CpfDataSourceProvider create(Provider<CpfDataSource> provider) {
        return new CpfDataSourceProvider(provider);
    }

    /**
     * Lets callers build a StatementSingleSource directly, without a Provider.
     */
    public static StatementSingleSource newInstance(CpfDataSource cpfDataSource) {
        return new StatementSingleSource(cpfDataSource);
    }
}
