/*
 * A factory with no dependencies that produces a new OnboardingInfoSerializer on each get().
 * Because the factory has no state, getInstance() hands out one shared factory.
 */
package app.driver;

import dagger.internal.Factory;

public final class OnboardingSerializerProvider implements Factory {
    @Override
    public Object get() {
        return createSerializer();
    }

    public OnboardingInfoSerializer createSerializer() {
        return newSerializer();
    }

    public static OnboardingSerializerProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static OnboardingInfoSerializer newSerializer() {
        return new OnboardingInfoSerializer();
    }

    /**
     * The nested holder defers creating the shared factory until getInstance() first runs, and JVM
     * class initialization sets the field exactly once even under concurrent first calls.
     */
    static final class SingletonHolder {
        private static final OnboardingSerializerProvider instance = new OnboardingSerializerProvider();

        static OnboardingSerializerProvider getInstance() {
            return instance;
        }
    }
}
