/*
 * Dagger factory, held as one lazily created instance, whose get returns the CoroutineScope from
 * CommonModule.Companion.globalScope.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

import com.garterio.global.driver.common.CommonModule;

public final class CommonDataProvider implements Factory {
    /**
     * Initialization-on-demand holder: the JVM creates the instance only when getInstance first
     * touches this class, and class initialization makes that thread-safe.
     */
    static final class CommonDataHolder {
        private static final CommonDataProvider instance = new CommonDataProvider();

        static CommonDataProvider provider() {
            return instance;
        }
    }

    @Override
    public Object get() {
        return create();
    }

    public static CommonDataProvider getInstance() {
        return CommonDataHolder.provider();
    }

    public static CoroutineScope provideCommonData() {
        // A null scope from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(CommonModule.Companion.globalScope());
    }

    public CoroutineScope create() {
        return provideCommonData();
    }
}
