package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PerformanceTracer from the String supplied by the provider, creating a new one each
 * get().
 */
public final class TagFactory implements lqh {
    private final lty<String> tagProvider;

    @Override
    public Object get() {
        return createTag();
    }

    public TagFactory(lty<String> provider) {
        this.tagProvider = provider;
    }

    public PerformanceTracer createTag() {
        return newTag(this.tagProvider.get());
    }

    public static TagFactory create(lty<String> provider) {
        return new TagFactory(provider);
    }

    /**
     * Static form that takes the tag string directly.
     */
    public static PerformanceTracer newTag(String str) {
        return new PerformanceTracer(str);
    }
}
