/*
 * Dagger factory that builds a new MainActivityModel on every get(). The factory itself is one
 * shared instance kept in a nested holder class.
 */
package app.driver;

import com.garterio.driver.main.mvp.model.MainActivityModel;
import dagger.internal.Factory;

public final class MainActivityModelFactory implements Factory {
    @Override
    public Object get() {
        return provideMainActivityModel();
    }

    public MainActivityModel provideMainActivityModel() {
        return newModel();
    }

    public static MainActivityModelFactory create() {
        return MainActivityModelFactoryHolder.getInstance();
    }

    public static MainActivityModel newModel() {
        return new MainActivityModel();
    }

    /**
     * The holder's static field is created when the class is first used, which the JVM does once
     * and thread-safely.
     */
    static final class MainActivityModelFactoryHolder {
        private static final MainActivityModelFactory factoryInstance = new MainActivityModelFactory();

        static MainActivityModelFactory getInstance() {
            return factoryInstance;
        }
    }
}
