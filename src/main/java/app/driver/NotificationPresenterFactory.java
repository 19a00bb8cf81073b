/*
 * Dagger factory for NotificationPresenter, built from a NotificationFeed, the push settings, a
 * map from push type to NotificationDisplayer, a DriverLogger and a FragmentManager. get()
 * delegates to newInstance, which resolves the five providers in field order and hands their
 * values to the presenter constructor, so every call returns a new presenter. create is an alias
 * of the provider overload with identical parameter types, so it needs no casts.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentManager;

import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Map;

public final class NotificationPresenterFactory implements Factory {
    /**
     * Feed provider, passed first to the presenter.
     */
    private final Provider<NotificationFeed> dataSource;
    private final Provider<PushNotificationSettings> settings;
    /**
     * Provider of the map from push type to displayer; it is the third argument and is read anew
     * on each get().
     */
    private final Provider<Map<PushNotificationType, NotificationDisplayer>> channelMap;
    private final Provider<DriverLogger> resourceProvider;
    private final Provider<FragmentManager> fragmentManager;

    public NotificationPresenterFactory(Provider<NotificationFeed> provider,
            Provider<PushNotificationSettings> provider2,
            Provider<Map<PushNotificationType, NotificationDisplayer>> provider3,
            Provider<DriverLogger> provider4,
            Provider<FragmentManager> provider5) {
        this.dataSource = provider;
        this.settings = provider2;
        this.channelMap = provider3;
        this.resourceProvider = provider4;
        this.fragmentManager = provider5;
    }


    public NotificationPresenter newInstance() {
        // All five providers are resolved on each call; the factory keeps no resolved values
        // between calls.
        return createInstance(this.dataSource.get(), this.settings.get(), this.channelMap.get(), this.resourceProvider.get(), this.fragmentManager.get());
    }

    public static NotificationPresenterFactory createInstance(Provider<NotificationFeed> provider,
            Provider<PushNotificationSettings> provider2,
            Provider<Map<PushNotificationType, NotificationDisplayer>> provider3,
            Provider<DriverLogger> provider4,
            Provider<FragmentManager> provider5) {
        return new NotificationPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /** createInstance under the name the screens' own components call. */
    public static NotificationPresenterFactory create(Provider<NotificationFeed> provider,
            Provider<PushNotificationSettings> provider2,
            Provider<Map<PushNotificationType, NotificationDisplayer>> provider3,
            Provider<DriverLogger> provider4,
            Provider<FragmentManager> provider5) {
        return createInstance(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Value overload: builds the presenter straight from resolved dependencies, in the same
     * argument order newInstance uses.
     */
    public static NotificationPresenter createInstance(NotificationFeed dataSource,
            PushNotificationSettings settings,
            Map<PushNotificationType, NotificationDisplayer> channelMap,
            DriverLogger resourceProvider,
            FragmentManager fragmentManager) {
        return new NotificationPresenter(dataSource, settings, channelMap, resourceProvider, fragmentManager);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
