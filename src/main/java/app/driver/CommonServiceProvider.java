/*
 * Dagger factory, held as one lazily created instance, that returns the TaskExecutor from
 * CommonModule.Companion.provideTaskStore.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.garterio.global.driver.common.CommonModule;

public final class CommonServiceProvider implements Factory {
    /**
     * Holder class: the instance is created when getInstance first loads this class, which the JVM
     * does thread-safely.
     */
    static final class CommonServiceHolder {
        private static final CommonServiceProvider instance = new CommonServiceProvider();

        static CommonServiceProvider provider() {
            return instance;
        }
    }

    @Override
    public Object get() {
        return create();
    }

    public static CommonServiceProvider getInstance() {
        return CommonServiceHolder.provider();
    }

    public static TaskExecutor provideCommonService() {
        // A null from the module throws NullPointerException instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideTaskStore());
    }

    public TaskExecutor create() {
        return provideCommonService();
    }
}
