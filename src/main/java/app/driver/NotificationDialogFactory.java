/*
 * Dagger factory for DialogPushHandler. The handler receives the notification consumer, the push
 * filter, the event sink, the push settings, a map from push type to NotificationHandler, the
 * activity and a DriverLogger. Every get() goes through newInstance, which resolves all seven
 * providers and passes them by position to the handler constructor, so each call yields a new
 * handler. create is a plain alias of the provider overload of createInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Map;

public final class NotificationDialogFactory implements Factory {
    /**
     * The seven providers are passed to the handler in the order they are declared here; every
     * type differs, so a swapped argument fails to compile.
     */
    private final Provider<NotificationConsumer> notificationFactory;
    private final Provider<NotificationFilter> soundPlayer;
    private final Provider<NotificationEventSink> eventSource;
    private final Provider<PushNotificationSettings> settings;
    /**
     * Provider of the map from push type to handler; the map is read anew on each get().
     */
    private final Provider<Map<PushNotificationType, NotificationHandler>> channelMap;
    private final Provider<FragmentActivity> activity;
    private final Provider<DriverLogger> resourceProvider;

    public NotificationDialogFactory(Provider<NotificationConsumer> provider,
            Provider<NotificationFilter> provider2,
            Provider<NotificationEventSink> provider3,
            Provider<PushNotificationSettings> provider4,
            Provider<Map<PushNotificationType, NotificationHandler>> provider5,
            Provider<FragmentActivity> provider6,
            Provider<DriverLogger> provider7) {
        this.notificationFactory = provider;
        this.soundPlayer = provider2;
        this.eventSource = provider3;
        this.settings = provider4;
        this.channelMap = provider5;
        this.activity = provider6;
        this.resourceProvider = provider7;
    }


    public DialogPushHandler newInstance() {
        // Each call resolves all seven providers, including a fresh read of the map and the
        // activity.
        return createInstance(this.notificationFactory.get(), this.soundPlayer.get(), this.eventSource.get(), this.settings.get(), this.channelMap.get(), this.activity.get(), this.resourceProvider.get());
    }

    public static NotificationDialogFactory createInstance(Provider<NotificationConsumer> provider,
            Provider<NotificationFilter> provider2,
            Provider<NotificationEventSink> provider3,
            Provider<PushNotificationSettings> provider4,
            Provider<Map<PushNotificationType, NotificationHandler>> provider5,
            Provider<FragmentActivity> provider6,
            Provider<DriverLogger> provider7) {
        return new NotificationDialogFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /** createInstance under the name the screens' own components call. */
    public static NotificationDialogFactory create(Provider<NotificationConsumer> provider,
            Provider<NotificationFilter> provider2,
            Provider<NotificationEventSink> provider3,
            Provider<PushNotificationSettings> provider4,
            Provider<Map<PushNotificationType, NotificationHandler>> provider5,
            Provider<FragmentActivity> provider6,
            Provider<DriverLogger> provider7) {
        // Takes the same provider types as createInstance, so no casts are needed here, unlike the
        // wildcard create methods of the other factories.
        return createInstance(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Value overload: builds the handler directly from resolved dependencies, without any
     * provider.
     */
    public static DialogPushHandler createInstance(NotificationConsumer notificationFactory,
            NotificationFilter soundPlayer,
            NotificationEventSink eventSource, PushNotificationSettings settings,
            Map<PushNotificationType, NotificationHandler> channelMap,
            FragmentActivity activity,
            DriverLogger resourceProvider) {
        return new DialogPushHandler(notificationFactory, soundPlayer, eventSource, settings, channelMap, activity, resourceProvider);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
