/*
 * Exposes notification sound settings to a JavaScript host page: an on/off flag, a chosen ringtone
 * for each order type (0 normal, 1 favorite), the list of selectable ringtones, and preview
 * playback. The init block injects every lateinit field before any method can use it. Getters read
 * DriverSessionStore synchronously and answer through the JsCallbackSender. Setters write on the
 * injected coroutine scope and then send tracking events. Ringtones travel as URI strings, either
 * android.resource URIs for bundled raw sounds or URIs taken from the device's RingtoneManager.
 */
package com.garterio.app_common.paladin

import android.content.ContentResolver
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.driver.CoroutineContextProvider
import app.driver.SmsVerificationPinComponentFactory as DaggerHelper
import app.driver.DriverSessionStore
import app.driver.driverId
import app.driver.isOnline
import app.driver.saveOnline
import app.driver.token
import app.driver.EventSink
import app.driver.HostComponent
import javax.inject.Inject
import app.driver.JsCallbackSender
import app.driver.JsMethod
import app.driver.JsModule
import javax.inject.Named
import app.driver.NotificationChannelManager
import app.driver.NotificationSoundManager
import app.driver.PaladinHost
import app.driver.SettingsEvent
import com.garterio.app_common.R
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper
import com.garterio.lib_common.tracking.sensor.profile.AppSoundFavorite
import com.garterio.lib_common.tracking.sensor.profile.AppSoundGeneral
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.utils.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@JsModule(moduleName = "GDPushSoundSetting")
class PushSoundSettingModule(host: PaladinHost) : HostComponent(host) {

    /**
     * Holds the enable flag (isOnline), the normal-order ringtone (token) and the favorite-order
     * ringtone (driverId).
     */
    @Inject
    lateinit var notificationSoundRepository: DriverSessionStore

    @Inject
    lateinit var notificationSoundManager: NotificationSoundManager

    @Inject
    lateinit var globalNotificationManager: NotificationChannelManager

    @Inject
    lateinit var sensorDataUpdateHelper: SensorDataUpdateHelper

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * Setters launch on this scope, so their writes finish after the JS call has returned and the
     * caller receives no result.
     */
    @Inject
    @Named("GlobalScope")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineContextProvider

    /**
     * Injection has to come first, because the channel sync below reads lateinit fields that would
     * throw if unset.
     */
    init {
        DaggerHelper.builder()
            .appComponent(
                GlobalUtils.obtainAppComponentFromContext(
                    GlobalUtils.getContext()
                )
            )
            .build()
            .injectPushSoundSettingModule(this);

        // Notification channels only exist from API 26, so older devices skip the sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            coroutineScope.launch(appCoroutineDispatchers.context) {
                globalNotificationManager.syncChannels()
            }
        }
    }

    @JsMethod
    fun getPushNotificationSoundEnable(callbackSender: JsCallbackSender) {
        val retJson = JSONObject()
        retJson.put(NOTIFICATION_ENABLE_KEY, notificationSoundRepository.isOnline)
        callbackSender.resolve(retJson)
    }

    @JsMethod
    fun setPushNotificationSoundEnable(data: JSONObject) {
        // A missing or non-boolean "enable" makes getBoolean throw inside this coroutine, not in
        // the JS call, and nothing is saved.
        coroutineScope.launch {
            val enable = data.getBoolean(NOTIFICATION_ENABLE_KEY)
            notificationSoundRepository.saveOnline(enable)
            trackSoundNotificationUpdate(enable)
        }

    }

    @JsMethod
    fun getSoundSetting(data: JSONObject, callbackSender: JsCallbackSender) {
        // getInt throws if "orderType" is missing, before any callback is resolved.
        val orderType = data.getInt(NOTIFICATION_ORDER_TYPE_KEY)


        // An orderType other than 0 or 1 leaves type null, so the early return below runs and the
        // callback is never resolved.
        var type: String? = null
        when (orderType) {
            ORDER_TYPE_NORMAL -> {
                type = notificationSoundRepository.token
                if (type == null)
                    type = getDefaultSoundUri()
            }

            ORDER_TYPE_FAVORITE -> {
                type = notificationSoundRepository.driverId
                if (type == null)
                    type = getDefaultSoundUri()
            }
        }


        if (type.isNullOrBlank()) {
            return
        }

        // The name is looked up from the full stored string, before the query part is removed.
        val name = getSoundNameByUri(type)
        val retJson = JSONObject()
        retJson.put(NOTIFICATION_RINGTONE_NAME_KEY, name)
        if (type.contains("?")) {
            retJson.put(NOTIFICATION_RINGTONE_KEY, type.split("?")[0])
        } else {
            retJson.put(NOTIFICATION_RINGTONE_KEY, type)
        }
        callbackSender.resolve(retJson)
    }

    @JsMethod
    fun setSoundSetting(data: JSONObject) {
        // ringtone is read before the launch, so a missing key throws to the caller, while
        // orderType is read inside the coroutine and an unknown value saves nothing.
        val ringtone = data.getString(NOTIFICATION_RINGTONE_KEY)
        coroutineScope.launch {
            val orderType = data.getInt(NOTIFICATION_ORDER_TYPE_KEY)
            when (orderType) {
                ORDER_TYPE_NORMAL -> {
                    notificationSoundRepository.saveToken(ringtone)
                    sensorTrackHandler.sendEvent(AppSoundGeneral(globalNotificationManager.getSoundTrackName(ringtone)))
                }

                ORDER_TYPE_FAVORITE -> {
                    notificationSoundRepository.saveDriverId(ringtone)
                    sensorTrackHandler.sendEvent(AppSoundFavorite(globalNotificationManager.getSoundTrackName(ringtone)))
                }
            }
        }

    }

    @JsMethod
    fun getRingtoneList(callbackSender: JsCallbackSender) {
        val jsonArray = JSONArray()

        // The name and file arrays are paired by index, so the name array must be at least as long
        // as the file array or criteria[i] throws.
        val criteria = host.context.resources.getStringArray(R.array.preset_notification_sound_name)

        val resources = host.context.resources.getStringArray(R.array.preset_notification_sound_file)

        // Bundled sounds first, then the device's notification ringtones
        for (i in resources.indices) {
            val file = resources[i]

            val json = JSONObject()

            json.put(NOTIFICATION_RINGTONE_NAME_KEY, criteria[i])

            json.put(
                NOTIFICATION_RINGTONE_KEY, Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(host.context.packageName)
                    .appendPath("raw")
                    .appendPath(file).build()
            )
            jsonArray.put(json)
        }

        host?.let {
            val ringtoneManager = RingtoneManager(it.context)
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION)

            // use closes the ringtone cursor even if reading a row throws.
            ringtoneManager.cursor.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                    val title =
                        cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                    val basePath =
                        cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
                    val json = JSONObject()
                    json.put(NOTIFICATION_RINGTONE_NAME_KEY, title)
                    json.put(NOTIFICATION_RINGTONE_KEY, "$basePath/$id")
                    jsonArray.put(json)
                }
            }
        }



        val retJson = JSONObject()
        retJson.put(NOTIFICATION_RINGTONE_LIST_KEY, jsonArray)
        callbackSender.resolve(retJson)
    }

    @JsMethod
    fun playSound(data: JSONObject) {
        val uri = data.getString(NOTIFICATION_RINGTONE_KEY)
        // The URI string is passed through unchanged, along with 102 and true; stopSound uses the
        // same 102.
        notificationSoundManager.play(uri, 102, true)
    }

    @JsMethod(threadMode = ThreadMode.UI)
    fun stopSound() {
        // This is the only method pinned to the UI thread mode, and it calls preload with the id
        // that playSound uses.
        notificationSoundManager.preload(102)
    }

    private fun getSoundNameByUri(uri: String?): String {

        if (uri.isNullOrBlank()) return ""

        // System ringtones are resolved by RingtoneManager, bundled sounds by the preset arrays
        if (!uri.startsWith("android.resource")) {

            val ringtone = RingtoneManager.getRingtone(host.context, Uri.parse(uri))

            return ringtone.getTitle(host.context)

        } else {

            val names = host.context.resources.getStringArray(R.array.preset_notification_sound_name)

            val resources = host.context.resources.getStringArray(R.array.preset_notification_sound_file)

            for (i in resources.indices) {
                val path = resources[i]

                // Matching is by file-name suffix, so ".../raw/chime" resolves to the name at
                // chime's index.
                if (uri.endsWith(path)) {
                    return names[i]
                }
            }
        }
        // A resource URI whose file appears in no preset entry yields an empty name.
        return ""
    }

    /**
     * Used when nothing is stored for the order type; it points at the bundled
     * R.raw.notification_sound.
     */
    private fun getDefaultSoundUri(): String {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(host.context.packageName)
            .appendPath("raw")
            .appendPath(host.context.resources.getResourceEntryName(R.raw.notification_sound)).build()
            .toString()
    }

    /**
     * The event records the new flag with source "settings", and then the notification profile is
     * refreshed.
     */
    private fun trackSoundNotificationUpdate(isOn: Boolean) {
        sensorTrackHandler.sendDescribedEvent(
            SettingsEvent.SoundNotificationUpdated(
                isOn,
                "settings"
            )
        )

        sensorDataUpdateHelper.updateNotificationProfile()
    }

    /**
     * These JSON keys are the contract with the JS caller, shared by requests and responses.
     */
    companion object {
        private const val NOTIFICATION_RINGTONE_KEY = "ringtone"

        private const val NOTIFICATION_RINGTONE_LIST_KEY = "ringtoneList"

        private const val NOTIFICATION_RINGTONE_NAME_KEY = "name"

        private const val NOTIFICATION_ENABLE_KEY = "enable"

        private const val NOTIFICATION_ORDER_TYPE_KEY = "orderType"

        /**
         * orderType values: 0 selects the token-backed ringtone, 1 the driverId-backed one.
         */
        private const val ORDER_TYPE_NORMAL = 0

        private const val ORDER_TYPE_FAVORITE = 1
    }
}
