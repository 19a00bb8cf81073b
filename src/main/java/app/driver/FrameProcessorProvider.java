/*
 * Dagger factory that builds a new FetchService around the Processor the provider returns on every
 * get() call.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FrameProcessorProvider implements Factory {
    private final Provider<Processor> source;

    public FrameProcessorProvider(Provider<Processor> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * No caching happens here: two calls yield two FetchService objects, each holding whichever
     * Processor the provider hands out.
     */
    public FetchService provide() {
        return newInstance(this.source.get());
    }

    public static FrameProcessorProvider create(Provider<Processor> provider) {
        return new FrameProcessorProvider(provider);
    }

    public static FetchService newInstance(Processor processor) {
        return new FetchService(processor);
    }
}
