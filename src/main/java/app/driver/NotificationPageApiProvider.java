/*
 * Dagger factory that, on each get(), pulls one NotificationPageApi from its provider and builds a
 * new SnapshotRepository around it through newInstance; create wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationPageApiProvider implements Factory {
    private final Provider<NotificationPageApi> notificationPageApi;

    @Override
    public Object get() {
        return provide();
    }

    public NotificationPageApiProvider(Provider<NotificationPageApi> notificationPageApi) {
        this.notificationPageApi = notificationPageApi;
    }

    /**
     * This factory holds no instance; each call yields a separate SnapshotRepository.
     */
    public SnapshotRepository provide() {
        return newInstance(this.notificationPageApi.get());
    }

    public static NotificationPageApiProvider create(Provider<NotificationPageApi> notificationPageApi) {
        return new NotificationPageApiProvider(notificationPageApi);
    }

    public static SnapshotRepository newInstance(NotificationPageApi notificationPageApi) {
        return new SnapshotRepository(notificationPageApi);
    }
}
