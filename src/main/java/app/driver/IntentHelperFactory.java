/*
 * Supplies new IntentHelper objects through one shared factory that holds no state. Each get
 * builds a fresh helper, and the nested holder creates the shared factory when getInstance first
 * runs.
 */
package app.driver;

import dagger.internal.Factory;

public final class IntentHelperFactory implements Factory {
    @Override
    public Object get(){
        return createIntentHelper();
    }
    public IntentHelper createIntentHelper(){
        return newIntentHelper();
    }
    public static IntentHelperFactory getInstance(){
        return SingletonHolder.getInstance();
    }
    public static IntentHelper newIntentHelper(){
        return new IntentHelper();
    }

    static final class SingletonHolder {
        private static final IntentHelperFactory INSTANCE = new IntentHelperFactory();

        static IntentHelperFactory getInstance(){
            return INSTANCE;
        }
    }
}
