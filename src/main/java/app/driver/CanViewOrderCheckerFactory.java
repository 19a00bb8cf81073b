/*
 * Dagger factory for CanViewOrderChecker: get and createInstance fetch a ViewStateSource from the
 * stored provider and pass it to the static newInstance, which only calls the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CanViewOrderCheckerFactory implements Factory {
    private final Provider<ViewStateSource> viewStateSourceProvider;

    public CanViewOrderCheckerFactory(Provider<ViewStateSource> viewStateSourceProvider) {
        this.viewStateSourceProvider = viewStateSourceProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static CanViewOrderCheckerFactory create(Provider<ViewStateSource> viewStateSourceProvider) {
        return new CanViewOrderCheckerFactory(viewStateSourceProvider);
    }

    /**
     * Nothing is cached here, so every call asks the provider again and constructs a new checker.
     */
    public CanViewOrderChecker createInstance() {
        return newInstance(viewStateSourceProvider.get());
    }

    public static CanViewOrderChecker newInstance(ViewStateSource viewStateSource) {
        return new CanViewOrderChecker(viewStateSource);
    }
}
