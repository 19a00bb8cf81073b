/*
 * Dagger factory whose get() builds a new CpfStatementRepository around whatever CpfService the
 * provider returns at that call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CpfServiceProvider implements Factory {
    private final Provider<CpfService> source;

    public CpfServiceProvider(Provider<CpfService> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CpfStatementRepository provide() {
        return newInstance(this.source.get());
    }

    public static CpfServiceProvider create(Provider<CpfService> source) {
        return new CpfServiceProvider(source);
    }

    /**
     * Static path that builds the repository from an already resolved CpfService, bypassing the
     * Provider.
     */
    public static CpfStatementRepository newInstance(CpfService cpfService) {
        return new CpfStatementRepository(cpfService);
    }
}
