/*
 * Dagger factory that builds a new DiagnoseAnalysisRepository around the Verifier from its
 * provider on every get() call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class VerifierProvider implements Factory {
    private final Provider<Verifier> source;

    public VerifierProvider(Provider<Verifier> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DiagnoseAnalysisRepository provide() {
        return newInstance(this.source.get());
    }

    public static VerifierProvider create(Provider<Verifier> provider) {
        return new VerifierProvider(provider);
    }

    /**
     * Direct construction path for a Verifier that is already in hand, bypassing the Provider.
     */
    public static DiagnoseAnalysisRepository newInstance(Verifier verifier) {
        return new DiagnoseAnalysisRepository(verifier);
    }
}
