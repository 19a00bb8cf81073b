/*
 * Dagger factory that builds a new RouteDistanceRepository on each get() call from a RouteSource,
 * a Navigator and a DistanceCalculator.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RouteManagerProvider implements Factory {
    /**
     * Fields are declared in a different order from the one the constructor assigns them in; what
     * counts is the constructor order of route source, navigator, distance calculator.
     */
    private final Provider<DistanceCalculator> distanceProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RouteSource> routeSourceProvider;

    public RouteManagerProvider(Provider<RouteSource> provider, Provider<Navigator> provider2, Provider<DistanceCalculator> provider3) {
        this.routeSourceProvider = provider;
        this.navigatorProvider = provider2;
        this.distanceProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RouteDistanceRepository provide() {
        // Passes arguments in the RouteDistanceRepository constructor order; swapping any two
        // would fail to compile, because newInstance types each parameter differently.
        return newInstance(this.routeSourceProvider.get(), this.navigatorProvider.get(), this.distanceProvider.get());
    }

    public static RouteManagerProvider create(Provider<RouteSource> provider, Provider<Navigator> provider2, Provider<DistanceCalculator> provider3) {
        return new RouteManagerProvider(provider, provider2, provider3);
    }

    public static RouteDistanceRepository newInstance(RouteSource routeSource, Navigator navigator, DistanceCalculator distanceCalculator) {
        return new RouteDistanceRepository(routeSource, navigator, distanceCalculator);
    }
}
