package app.driver;

/**
 * Factory for SerialNoRepository; every provide() call wraps the current TokenSource.
 */
public final class TokenSourceProvider implements DependencyFactory {
    private final DependencyProvider<TokenSource> source;

    public TokenSourceProvider(DependencyProvider<TokenSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public SerialNoRepository provide() {
        return newInstance(this.source.get());
    }

    public static TokenSourceProvider create(DependencyProvider<TokenSource> provider) {
        return new TokenSourceProvider(provider);
    }

    public static SerialNoRepository newInstance(TokenSource tokenSource) {
        return new SerialNoRepository(tokenSource);
    }
}
