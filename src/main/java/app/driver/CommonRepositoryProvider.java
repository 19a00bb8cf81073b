/*
 * Dagger factory, held as one lazily created instance, that returns the RefactorControlFlags from
 * CommonModule.Companion.provideRatingStore.
 */
package app.driver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garterio.global.driver.common.CommonModule;

public final class CommonRepositoryProvider implements Factory {
    /**
     * Holder class: the instance is built on the first getInstance call, and JVM class
     * initialization keeps that thread-safe.
     */
    static final class CommonRepositoryHolder {
        private static final CommonRepositoryProvider instance = new CommonRepositoryProvider();

        static CommonRepositoryProvider provider() {
            return instance;
        }
    }

    @Override
    public Object get() {
        return create();
    }

    public static CommonRepositoryProvider getInstance() {
        return CommonRepositoryHolder.provider();
    }

    public static RefactorControlFlags provideCommonRepository() {
        // checkNotNullFromProvides turns a null result from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideRatingStore());
    }

    public RefactorControlFlags create() {
        return provideCommonRepository();
    }
}
