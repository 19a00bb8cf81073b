package app.driver;

/**
 * Factory for RouteDistanceRepository. The constructor takes route source, navigator and distance
 * calculator in that order, the reverse of the field declarations.
 */
public final class RouteManagerProvider implements DependencyFactory {
    private final DependencyProvider<DistanceCalculator> distanceProvider;
    private final DependencyProvider<Navigator> navigatorProvider;
    private final DependencyProvider<RouteSource> routeSourceProvider;

    public RouteManagerProvider(DependencyProvider<RouteSource> provider, DependencyProvider<Navigator> provider2, DependencyProvider<DistanceCalculator> provider3) {
        this.routeSourceProvider = provider;
        this.navigatorProvider = provider2;
        this.distanceProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RouteDistanceRepository provide() {
        // Argument order matches the RouteDistanceRepository constructor: route source, navigator,
        // distance calculator.
        return newInstance(this.routeSourceProvider.get(), this.navigatorProvider.get(), this.distanceProvider.get());
    }

    public static RouteManagerProvider create(DependencyProvider<RouteSource> provider, DependencyProvider<Navigator> provider2, DependencyProvider<DistanceCalculator> provider3) {
        return new RouteManagerProvider(provider, provider2, provider3);
    }

    public static RouteDistanceRepository newInstance(RouteSource routeSource, Navigator navigator, DistanceCalculator distanceCalculator) {
        return new RouteDistanceRepository(routeSource, navigator, distanceCalculator);
    }
}
