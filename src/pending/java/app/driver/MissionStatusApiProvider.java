package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new StatusRepository from the mission status API on every get().
 */
public final class MissionStatusApiProvider implements Factory {
    private final Provider<MissionStatusApi> missionStatusApi;

    @Override
    public Object get() {
        return provide();
    }

    public MissionStatusApiProvider(Provider<MissionStatusApi> missionStatusApi) {
        this.missionStatusApi = missionStatusApi;
    }

    public StatusRepository provide() {
        return newInstance(this.missionStatusApi.get());
    }

    public static MissionStatusApiProvider create(Provider<MissionStatusApi> missionStatusApi) {
        return new MissionStatusApiProvider(missionStatusApi);
    }

    public static StatusRepository newInstance(MissionStatusApi missionStatusApi) {
        return new StatusRepository(missionStatusApi);
    }
}
