/*
 * Dagger factory that, on each get(), takes one FlagSource from its provider and wraps it in a new
 * FlagAdapter through newInstance; create builds the factory from that provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MissionRewardApiProvider implements Factory {
    /**
     * Supplies the FlagSource that each FlagAdapter wraps.
     */
    private final Provider<FlagSource> missionRewardApi;

    @Override
    public Object get() {
        return provide();
    }

    public MissionRewardApiProvider(Provider<FlagSource> missionRewardApi) {
        this.missionRewardApi = missionRewardApi;
    }

    public FlagAdapter provide() {
        return newInstance(this.missionRewardApi.get());
    }

    public static MissionRewardApiProvider create(Provider<FlagSource> missionRewardApi) {
        return new MissionRewardApiProvider(missionRewardApi);
    }

    public static FlagAdapter newInstance(FlagSource missionRewardApi) {
        return new FlagAdapter(missionRewardApi);
    }
}
