/*
 * Stateless Dagger factory for ProgressStateHolder. getInstance returns one factory, created
 * lazily in InstanceHolder, while get, createInstance and newState each construct a new holder.
 * Any single-instance behaviour therefore comes from the component's scoping, not from this class.
 */
package app.driver;

import dagger.internal.Factory;

public final class ProgressStateHolderFactory implements Factory {
    @Override
    public Object get() {
        return createInstance();
    }

    public ProgressStateHolder createInstance() {
        return newState();
    }

    public static ProgressStateHolderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProgressStateHolder newState() {
        return new ProgressStateHolder();
    }

    static final class InstanceHolder {
        private static final ProgressStateHolderFactory instance = new ProgressStateHolderFactory();

        static ProgressStateHolderFactory getInstance() {
            return instance;
        }
    }

}
