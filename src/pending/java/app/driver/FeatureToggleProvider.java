package app.driver;

/**
 * Factory for StatusChecker2; every provide() call wraps the current FeatureToggle.
 */
public final class FeatureToggleProvider implements DependencyFactory {
    private final DependencyProvider<FeatureToggle> source;

    public FeatureToggleProvider(DependencyProvider<FeatureToggle> provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public StatusChecker2 provide() {
        return newInstance(this.source.get());
    }

    public static FeatureToggleProvider create(DependencyProvider<FeatureToggle> provider) {
        return new FeatureToggleProvider(provider);
    }

    public static StatusChecker2 newInstance(FeatureToggle featureToggle) {
        return new StatusChecker2(featureToggle);
    }
}
