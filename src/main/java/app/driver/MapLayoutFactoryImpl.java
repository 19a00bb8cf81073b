/*
 * Adapts MapLayoutCreator to the ViewHolderFactory interface by passing createViewHolder straight
 * to createLayout. The static create wraps one adapter in a provider that returns that same
 * instance on every get.
 */
package app.driver;

import android.view.ViewGroup;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MapLayoutFactoryImpl implements ViewHolderFactory {
    private final MapLayoutCreator factory;

    /**
     * Package-private, so code outside this package obtains the factory through create.
     */
    MapLayoutFactoryImpl(MapLayoutCreator factory) {
        this.factory = factory;
    }

    @Override
    public MapOrderController createViewHolder(ViewGroup container) {
        return factory.createLayout(container);
    }

    /**
     * Wraps the factory in an Provider with InstanceFactory.create.
     */
    public static Provider<ViewHolderFactory> create(MapLayoutCreator factory) {
        return InstanceFactory.create(new MapLayoutFactoryImpl(factory));
    }
}
