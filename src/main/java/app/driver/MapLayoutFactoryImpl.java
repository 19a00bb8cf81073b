package app.driver;

import android.view.ViewGroup;

import app.driver.lqg;
import app.driver.lty;

/**
 * Adapts MapLayoutCreator to ViewHolderFactory, so each createViewHolder call builds a new
 * controller for the given container.
 */
public final class MapLayoutFactoryImpl implements ViewHolderFactory {
    private final MapLayoutCreator factory;

    MapLayoutFactoryImpl(MapLayoutCreator factory) {
        this.factory = factory;
    }

    @Override
    public MapOrderController createViewHolder(ViewGroup container) {
        return factory.createLayout(container);
    }

    /**
     * Wraps the factory in an lty with lqg.OOOo.
     */
    public static lty<ViewHolderFactory> create(MapLayoutCreator factory) {
        return lqg.OOOo(new MapLayoutFactoryImpl(factory));
    }
}
