package app.driver;

import com.garterio.app_common.paladin.PushSoundSettingModule;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;

import javax.inject.Named;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets PushSoundSettingModule's injected fields, one setter per field, under the names
 * SmsVerificationPinComponentFactory calls.
 */
public final class PushSoundSettingModule_MembersInjector {

    public static void injectNotificationSoundRepository(PushSoundSettingModule instance, DriverSessionStore notificationSoundRepository) {
        instance.notificationSoundRepository = notificationSoundRepository;
    }

    public static void injectGlobalNotificationManager(PushSoundSettingModule instance, NotificationChannelManager globalNotificationManager) {
        instance.globalNotificationManager = globalNotificationManager;
    }

    public static void injectNotificationSoundManager(PushSoundSettingModule instance, NotificationSoundManager notificationSoundManager) {
        instance.notificationSoundManager = notificationSoundManager;
    }

    public static void injectSensorTrackHandler(PushSoundSettingModule instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectSensorDataUpdateHelper(PushSoundSettingModule instance, SensorDataUpdateHelper sensorDataUpdateHelper) {
        instance.sensorDataUpdateHelper = sensorDataUpdateHelper;
    }

    @Named("GlobalScope")
    public static void injectGlobalScope(PushSoundSettingModule instance, CoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }

    public static void injectAppCoroutineDispatcher(PushSoundSettingModule instance, CoroutineContextProvider appCoroutineDispatchers) {
        instance.appCoroutineDispatchers = appCoroutineDispatchers;
    }
}
