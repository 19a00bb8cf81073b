package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for SessionStore; the constructor takes the repository, context provider, then scope.
 */
public final class NotificationSoundRepositoryImpl_Factory implements Factory {
    private final Provider<CoroutineContextProvider> analyticsTracker;
    private final Provider<MissionRepository> missionRepository;
    private final Provider<AppCoroutineScope> sessionStore;

    @Override
    public Object get() {
        return provide();
    }

    public NotificationSoundRepositoryImpl_Factory(Provider<MissionRepository> missionRepository, Provider<CoroutineContextProvider> analyticsTracker, Provider<AppCoroutineScope> sessionStore) {
        this.missionRepository = missionRepository;
        this.analyticsTracker = analyticsTracker;
        this.sessionStore = sessionStore;
    }

    public SessionStore provide() {
        // Providers are resolved per call, so a new SessionStore is built each time.
        return newInstance(this.missionRepository.get(), this.analyticsTracker.get(), this.sessionStore.get());
    }

    public static NotificationSoundRepositoryImpl_Factory create(Provider<MissionRepository> missionRepository, Provider<CoroutineContextProvider> analyticsTracker, Provider<AppCoroutineScope> sessionStore) {
        return new NotificationSoundRepositoryImpl_Factory(missionRepository, analyticsTracker, sessionStore);
    }

    public static SessionStore newInstance(MissionRepository missionRepository, CoroutineContextProvider analyticsTracker, AppCoroutineScope sessionStore) {
        return new SessionStore(missionRepository, analyticsTracker, sessionStore);
    }
}
