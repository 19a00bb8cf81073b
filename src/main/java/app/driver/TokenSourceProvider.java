/*
 * Dagger factory that builds a new SerialNoRepository around the TokenSource from its provider on
 * each get() call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class TokenSourceProvider implements Factory {
    private final Provider<TokenSource> source;

    public TokenSourceProvider(Provider<TokenSource> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public SerialNoRepository provide() {
        return newInstance(this.source.get());
    }

    public static TokenSourceProvider create(Provider<TokenSource> provider) {
        return new TokenSourceProvider(provider);
    }

    /**
     * Direct construction path for a TokenSource that is already resolved, skipping the Provider
     * lookup.
     */
    public static SerialNoRepository newInstance(TokenSource tokenSource) {
        return new SerialNoRepository(tokenSource);
    }
}
