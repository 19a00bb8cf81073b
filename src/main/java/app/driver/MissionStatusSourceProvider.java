/*
 * Dagger factory that, on each get(), pulls one IntStore from its provider and builds a new
 * SafeIntStore over it through newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MissionStatusSourceProvider implements Factory {
    private final Provider<IntStore> missionStatusSource;

    @Override
    public Object get() {
        return provide();
    }

    public MissionStatusSourceProvider(Provider<IntStore> missionStatusSource) {
        this.missionStatusSource = missionStatusSource;
    }

    /**
     * This factory keeps no instance; each call builds a separate SafeIntStore.
     */
    public SafeIntStore provide() {
        return newInstance(this.missionStatusSource.get());
    }

    public static MissionStatusSourceProvider create(Provider<IntStore> missionStatusSource) {
        return new MissionStatusSourceProvider(missionStatusSource);
    }

    public static SafeIntStore newInstance(IntStore missionStatusSource) {
        return new SafeIntStore(missionStatusSource);
    }
}
