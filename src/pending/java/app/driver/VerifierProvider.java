package app.driver;

/**
 * Factory for DiagnoseAnalysisRepository; every provide() call wraps the current Verifier.
 */
public final class VerifierProvider implements DependencyFactory {
    private final DependencyProvider<Verifier> source;

    public VerifierProvider(DependencyProvider<Verifier> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public DiagnoseAnalysisRepository provide() {
        return newInstance(this.source.get());
    }

    public static VerifierProvider create(DependencyProvider<Verifier> provider) {
        return new VerifierProvider(provider);
    }

    public static DiagnoseAnalysisRepository newInstance(Verifier verifier) {
        return new DiagnoseAnalysisRepository(verifier);
    }
}
