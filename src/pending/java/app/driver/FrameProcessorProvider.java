package app.driver;

/**
 * Factory for FetchService; every provide() call wraps the current Processor.
 */
public final class FrameProcessorProvider implements DependencyFactory {
    private final DependencyProvider<Processor> source;

    public FrameProcessorProvider(DependencyProvider<Processor> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public FetchService provide() {
        return newInstance(this.source.get());
    }

    public static FrameProcessorProvider create(DependencyProvider<Processor> provider) {
        return new FrameProcessorProvider(provider);
    }

    public static FetchService newInstance(Processor processor) {
        return new FetchService(processor);
    }
}
