/*
 * Dagger factory that builds a PerformanceTracer from a String supplied by its provider. Calls run
 * get() to createTag() to the static newTag().
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TagFactory implements Factory {
    private final Provider<String> tagProvider;

    @Override
    public Object get() {
        return createTag();
    }

    public TagFactory(Provider<String> provider) {
        this.tagProvider = provider;
    }

    public PerformanceTracer createTag() {
        // A new tracer is built on every call, using the provider's current string.
        return newTag(this.tagProvider.get());
    }

    public static TagFactory create(Provider<String> provider) {
        return new TagFactory(provider);
    }

    public static PerformanceTracer newTag(String str) {
        return new PerformanceTracer(str);
    }
}
