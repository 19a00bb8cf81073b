/*
 * Dagger factory for PickUpFooterMapper: get and createInstance take a Context from the stored
 * provider and pass it to the static newInstance, which calls the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class PickUpFooterMapperFactory implements Factory {
    private final Provider<Context> contextProvider;

    public PickUpFooterMapperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static PickUpFooterMapperFactory create(Provider<Context> contextProvider) {
        return new PickUpFooterMapperFactory(contextProvider);
    }

    /**
     * Each call asks the provider again and builds a new mapper; get returns it typed as Object.
     */
    public PickUpFooterMapper createInstance() {
        return newInstance(contextProvider.get());
    }

    public static PickUpFooterMapper newInstance(Context context) {
        return new PickUpFooterMapper(context);
    }
}
