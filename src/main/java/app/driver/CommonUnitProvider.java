/*
 * Dagger factory, held as one lazily created instance, that returns the Triple3Holder from
 * CommonModule.Companion.provideDispatchers.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.garterio.global.driver.common.CommonModule;

public final class CommonUnitProvider implements Factory {
    /**
     * Holder class: the instance is built lazily on the first getInstance call, and JVM class
     * loading makes that thread-safe.
     */
    static final class CommonUnitHolder {
        private static final CommonUnitProvider instance = new CommonUnitProvider();

        static CommonUnitProvider provider() {
            return instance;
        }
    }

    @Override
    public Object get() {
        return create();
    }

    public static CommonUnitProvider getInstance() {
        return CommonUnitHolder.provider();
    }

    public static Triple3Holder provideCommonUnit() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideDispatchers());
    }

    public Triple3Holder create() {
        return provideCommonUnit();
    }
}
