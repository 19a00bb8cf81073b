/*
 * Dagger factory for FeeNavigator: get and createInstance take a Context from the stored provider
 * and pass it to the static newInstance, which calls the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class FeeNavigatorFactory implements Factory {
    private final Provider<Context> contextProvider;

    public FeeNavigatorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static FeeNavigatorFactory create(Provider<Context> contextProvider) {
        return new FeeNavigatorFactory(contextProvider);
    }

    /**
     * Each call asks the provider again and constructs a new navigator; get returns the same
     * object typed as Object.
     */
    public FeeNavigator createInstance() {
        return newInstance(contextProvider.get());
    }

    public static FeeNavigator newInstance(Context context) {
        return new FeeNavigator(context);
    }
}
