package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory that builds a new StatusRepository from the mission status API on every get().
 */
public final class MissionStatusRepositoryImpl_Factory implements Factory {
    private final Provider<MissionStatusApi> missionStatusApi;

    @Override
    public Object get() {
        return provide();
    }

    public MissionStatusRepositoryImpl_Factory(Provider<MissionStatusApi> missionStatusApi) {
        this.missionStatusApi = missionStatusApi;
    }

    public StatusRepository provide() {
        return newInstance(this.missionStatusApi.get());
    }

    public static MissionStatusRepositoryImpl_Factory create(Provider<MissionStatusApi> missionStatusApi) {
        return new MissionStatusRepositoryImpl_Factory(missionStatusApi);
    }

    public static StatusRepository newInstance(MissionStatusApi missionStatusApi) {
        return new StatusRepository(missionStatusApi);
    }
}
