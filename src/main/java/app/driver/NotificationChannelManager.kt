/*
 * Creates, checks and prunes the app's Android notification channels, and maps stored sound URIs
 * to preset track names. createChannels registers three fixed channels at once, then on the
 * injected scope's IO context runs ensureChannels, syncChannels and deleteStaleChannels in that
 * order, each reading the current set through getChannels. New-order channels carry a version
 * suffix taken from driverSessionStore.getRetryCount, so their ids follow that count while the
 * fixed ids stay the same. Sound URIs copied off new-order channels go into the session store, and
 * getSoundName and getDefaultSoundName read them back through getSoundTrackName. Some ids are
 * built at runtime by decryptString, whose helper methods are found by reflection and cached.
 */
package app.driver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.NotificationManagerCompat
import com.garterio.lib_common.R
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Singleton scope gives one instance per component, so the lazily created NotificationManager
 * below is shared by its users.
 */
@Singleton
class NotificationChannelManager @Inject constructor(
    private val context: Context,
    private val driverSessionStore: DriverSessionStore,
    private val contextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val logger: Logger
) {

    /**
     * Resolved on first use, so constructing the manager doesn't touch the system service; later
     * calls reuse the same instance.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Removes each channel whose id is neither in the fixed list below nor starts with
     * TAG_NEW_ORDER, so versioned channels such as "new_order3" and "new_order_fav3" survive while
     * other leftovers are dropped.
     */
    private fun deleteStaleChannels() {
        val existChannelIds = arrayOf(
            decryptString(19 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
            "order_edit",
            "silent_notification",
            "${context.packageName}BackgroundLocation",
            "${context.packageName}MqttNotification"
        )
        // The outer runCatching covers a failure to list channels; the inner one logs a failed
        // delete without stopping the rest of the loop.
        runCatching {
            getChannels().forEach {
                if (!existChannelIds.contains(it.id)) {
                    // return@forEach only skips this channel; it does not leave the method.
                    if (it.id.startsWith(TAG_NEW_ORDER)) return@forEach
                    runCatching {
                        notificationManager.deleteNotificationChannel(it.id)
                    }.onFailure { t -> logger.warn(t, "notification delete error") }
                }
            }
        }.onFailure { t -> logger.warn(t, "notification get error") }
    }

    /**
     * Does nothing below API 26, since NotificationChannel exists only from Android O.
     */
    fun createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = listOf(
                createGeneralChannel(), //各種通知チャンネル
                createDispatchedChannel(),
                createOrderEditChannel()
            )
            // Each channel is created on its own, so one failure is logged and the others still
            // get registered.
            notificationChannels.forEach { notificationChannel ->
                try {
                    notificationManager.createNotificationChannel(notificationChannel)
                } catch (e: Exception) {
                    logger.warn(e, "notification create error")
                }
            }
            // Runs in the background after the fixed channels exist; ensureChannels comes first so
            // syncChannels has new-order channels to inspect, and deleteStaleChannels runs last so
            // it sees the recreated ids and keeps them.
            scope.launch(contextProvider.IO) {
                ensureChannels()
                syncChannels()
                deleteStaleChannels()
            }
        }
    }

    /**
     * Creates the pair of versioned new-order channels only when no channel id contains
     * TAG_NEW_ORDER; with a retry count of 2 it registers "new_order2" and "new_order_fav2".
     */
    suspend fun ensureChannels() {
        val chs = getChannels()
        if (chs.none { it.id.contains(TAG_NEW_ORDER) }) {
            val version = driverSessionStore.getRetryCount()
            runCatching {
                notificationManager.createNotificationChannels(
                    listOf(
                        createNewOrderChannel(version),
                        createDispatchedNewOrderChannel(version)
                    )
                )
            }.onFailure { logger.warn(it, "channel create error, channelSize:${chs.size} version:${version}") }
        }
        // More than 100 channels is logged as an error, listing only the first 20 to keep the
        // message bounded.
        if (chs.size > 100) {
            logger.error("channel size is abnormal, channels:${chs.take(20)}")
        }
    }

    // Stores the sounds of the current order channels, removes them and recreates them under a new version.
    suspend fun syncChannels() {
        // The full list is read once and used both for filtering and for the size reported if
        // creation fails.
        val channels = getChannels()
        val chs = channels.filter { it.id.contains(TAG_NEW_ORDER) }
        // buildChannel gives new-order channels a null sound, so right after they are created this
        // returns early until one of them has a sound set.
        if (chs.none { it.sound != null }) return
        chs.forEach {
            val currentTrackUri = it.sound
            if (currentTrackUri != null) {
                // Ids starting with "new_order_fav" store their sound through saveDriverId, and
                // every other new-order id through saveToken; getDefaultSoundName and getSoundName
                // read those two values back.
                if (!it.id.startsWith("new_order_fav")) {
                    driverSessionStore.saveToken(currentTrackUri.toString())
                } else {
                    driverSessionStore.saveDriverId(currentTrackUri.toString())
                }
            }
            runCatching {
                notificationManager.deleteNotificationChannel(it.id)
            }.onFailure { e -> logger.warn(e, "notification delete error") }
        }
        // The version is read after clearSession, so the recreated ids use whatever retry count
        // the store reports at that point.
        driverSessionStore.clearSession()
        val version = driverSessionStore.getRetryCount()
        runCatching {
            notificationManager.createNotificationChannels(
                listOf(
                    createNewOrderChannel(version),
                    createDispatchedNewOrderChannel(version)
                )
            )
        }.onFailure {
            logger.warn(
                it,
                "channel create error, channelSize:${channels.size} version:${version} sound:${chs.firstOrNull()?.sound}"
            )
        }
    }

    /**
     * A high-importance channel that plays the system default notification sound with lights and
     * vibration; its id comes from decryptString.
     */
    private fun createGeneralChannel(): NotificationChannel =
        buildChannel(
            id = decryptString(20 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern(),
            nameRes = R.string.general_notification_channel_name,
            descriptionRes = R.string.general_notification_channel_description,
            soundUriOrNull = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString(),
            showLights = true,
            enableVibration = true,
            importance = NotificationManager.IMPORTANCE_HIGH
        )

    /**
     * No sound URI is passed, so buildChannel clears the sound; the id is TAG_NEW_ORDER followed
     * by the version, e.g. "new_order5".
     */
    private fun createNewOrderChannel(version: Int) = buildChannel(
        id = TAG_NEW_ORDER + version,
        nameRes = R.string.new_order_notification_channel_name,
        descriptionRes = R.string.new_order_notification_channel_description,
        showLights = true,
        enableVibration = true,
        importance = NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * Same settings as the plain new-order channel, with "_fav" between prefix and version, e.g.
     * "new_order_fav5", which is the prefix syncChannels checks.
     */
    private fun createDispatchedNewOrderChannel(version: Int) = buildChannel(
        id = TAG_NEW_ORDER + "_fav" + version,
        nameRes = R.string.new_order_fav_notification_channel_name,
        descriptionRes = R.string.new_order_fav_notification_channel_description,
        showLights = true,
        enableVibration = true,
        importance = NotificationManager.IMPORTANCE_HIGH
    )

    private fun createOrderEditChannel(): NotificationChannel =
        buildChannel(
            id = "order_edit",
            nameRes = R.string.order_edit_notification_channel_name,
            descriptionRes = R.string.order_edit_notification_channel_description,
            soundUriOrNull = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString(),
            showLights = true,
            enableVibration = true,
            importance = NotificationManager.IMPORTANCE_HIGH
        )

    /**
     * Low importance with lights, vibration and sound all off, so its notifications stay quiet.
     */
    private fun createDispatchedChannel(): NotificationChannel =
        buildChannel(
            id = "silent_notification",
            nameRes = R.string.silent_notification_channel_name,
            descriptionRes = R.string.silent_notification_channel_description,
            showLights = false,
            enableVibration = false,
            importance = NotificationManager.IMPORTANCE_LOW
        )

    /**
     * Name and description are read from string resources when the channel is built, so they
     * follow the locale in effect at that moment.
     */
    private fun buildChannel(
        id: String,
        nameRes: Int,
        descriptionRes: Int,
        soundUriOrNull: String? = null,
        showLights: Boolean,
        enableVibration: Boolean,
        importance: Int
    ): NotificationChannel {
        val name = context.resources.getString(nameRes)
        val description = context.resources.getString(descriptionRes)
        return NotificationChannel(id, name, importance).apply {
            enableLights(showLights)
            enableVibration(enableVibration)
            this.description = description
            // A null or blank sound leads to setSound(null, null), leaving the channel with no
            // sound rather than the platform default.
            if (!soundUriOrNull.isNullOrBlank()) {
                setSound(Uri.parse(soundUriOrNull), buildSoundAttributes())
            } else {
                setSound(null, null)
            }
        }
    }

    /**
     * Marks the sound as a notification sonification so the system plays it as a notification
     * sound.
     */
    private fun buildSoundAttributes() = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    /**
     * Returns the preset track name whose file name appears inside an android.resource URI, the
     * first preset name for a null or blank value, and "others" for any other URI or for an
     * android.resource URI with no match.
     */
    fun getSoundTrackName(sound: String?): String {
        if (sound != null && sound.startsWith("android.resource")) {
            val soundFiles = context.resources.getStringArray(R.array.preset_notification_sound_file)
            val trackNames = context.resources.getStringArray(R.array.preset_notification_sound_track_name)
            // The two arrays are used as parallel lists, so trackNames needs at least as many
            // entries as soundFiles; a match at soundFiles[2] returns trackNames[2].
            for (i in soundFiles.indices) {
                if (sound.contains(soundFiles[i])) {
                    return trackNames[i]
                }
            }
        } else if (sound.isNullOrBlank()) {
            return context.resources.getStringArray(R.array.preset_notification_sound_track_name)[0]
        }
        return "others"
    }

    /**
     * True only when notifications are enabled app-wide and the channel's importance is anything
     * other than IMPORTANCE_NONE.
     */
    fun shouldNotify(c: NotificationChannel, isNotificationsEnabled: Boolean): Boolean {
        if (isNotificationsEnabled.not()) return false
        return when (c.importance) {
            NotificationManager.IMPORTANCE_NONE -> false
            else -> true
        }
    }

    /**
     * Queried on each read, so it reflects the user's current setting rather than a cached value.
     */
    val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    val isFeatureEnabled: Boolean
        get() = driverSessionStore.isOnline()

    fun getSoundName(): String =
        getSoundTrackName(driverSessionStore.getToken())

    fun getDefaultSoundName(): String =
        getSoundTrackName(driverSessionStore.getDriverId())

    /**
     * If listing all channels throws, falls back to fetching each known id one by one with the
     * current version suffix; failed lookups are logged, and they and ids that return null are
     * dropped by mapNotNull.
     */
    fun getChannels(): List<NotificationChannel> = try {
        notificationManager.notificationChannels
    } catch (e: Exception) {
        logger.warn(e, "cannot get notificationChannels")
        val version = driverSessionStore.getRetryCount()
        listOf(
            decryptString(19 - android.os.Process.getGidForName(""), charArrayOf()).intern(),
            "order_edit",
            "silent_notification",
            "${context.packageName}BackgroundLocation",
            "${context.packageName}MqttNotification",
            TAG_NEW_ORDER + version,
            TAG_NEW_ORDER + "_fav" + version
        ).mapNotNull { id ->
            runCatching { notificationManager.getNotificationChannel(id) }.onFailure {
                logger.warn(it, "cannot get notification:$id")
            }.getOrNull()
        }
    }

    companion object {
        /**
         * Prefix for versioned new-order ids; deleteStaleChannels matches it with startsWith,
         * while ensureChannels and syncChannels use contains.
         */
        private const val TAG_NEW_ORDER = "new_order"

        /**
         * These four chars feed the rounds in decryptString: the ADD keys pass through keyPart,
         * the MIX keys go in as their plain char codes.
         */
        private const val FIRST_ADD_KEY = '\ue0c2'
        private const val FIRST_MIX_KEY = '\uc086'
        private const val SECOND_ADD_KEY = '\ua8d9'
        private const val SECOND_MIX_KEY = '\u0b80'

        private val METHOD_NAME_DATA = byteArrayOf()

        /**
         * XORs the char code with a 64-bit constant and keeps only the low 16 bits through the
         * Int-to-Char conversion, so the result always lies in 0..65535.
         */
        private fun keyPart(key: Char): Int =
            (key.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code

        /**
         * Works on data two chars at a time, 16 rounds per pair, with sum starting at a fixed
         * value and dropping by a fixed step each round; each half is replaced by a reflected
         * static method fed a value mixed from the other half. data needs an even length because
         * index + 1 is read for every pair, and the result is the first length chars of out.
         */
        private fun decryptString(length: Int, data: CharArray): String {
            val cursor = CipherCursor()
            val out = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original error.
                    try {
                        val left = block[0].code
                        val mixedLeft = (left + sum) xor ((left shl 4) + keyPart(FIRST_ADD_KEY))
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        block[1] = roundMethod(
                            (49970 - View.getDefaultSize(0, 0)).toChar(),
                            5 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            144 - packedPosition.compareTo(0L)
                        ).invoke(null, block[1].code, mixedLeft, left ushr 5, FIRST_MIX_KEY.code) as Char

                        val right = block[1].code
                        val mixedRight = (right + sum) xor ((right shl 4) + keyPart(SECOND_ADD_KEY))
                        block[0] = roundMethod(
                            (49971 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 4,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 145
                        ).invoke(null, block[0].code, mixedRight, right ushr 5, SECOND_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                out[cursor.index] = block[0]
                out[cursor.index + 1] = block[1]
                // Nothing else in this loop changes cursor.index, so the loop ends only when the
                // reflected advance method moves it forward.
                try {
                    advanceMethod().invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out, 0, length)
        }

        /**
         * The Method is cached in ReflectionCache.methods under a fixed key, so the class
         * arguments matter only on the first lookup; later calls return the cached entry.
         */
        private fun roundMethod(classKey: Char, classArg: Int, classIndex: Int): Method {
            var method = ReflectionCache.methods.get(832784640)
            if (method == null) {
                val type = ReflectionCache.findClass(classKey, classArg, classIndex) as Class<*>
                val intType = Int::class.javaPrimitiveType
                // The target must be a public static method taking four Int values, since invoke
                // is called with a null receiver.
                method = type.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                ReflectionCache.methods.put(832784640, method)
            }
            return method as Method
        }

        private fun advanceMethod(): Method {
            var method = ReflectionCache.methods.get(92351656)
            if (method == null) {
                val type = ReflectionCache.findClass(
                    (TextUtils.indexOf("", '0') + 1).toChar(),
                    5 - (android.os.Process.myTid() shr 22),
                    Color.blue(0) + 180
                ) as Class<*>
                // Looked up with two Object parameters; decryptString passes the same cursor as
                // both arguments.
                method = type.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                ReflectionCache.methods.put(92351656, method)
            }
            return method as Method
        }

        /**
         * Builds a name of 1 - 2 * extra bytes, starting from seed * 2 + 113 and adding the next
         * METHOD_NAME_DATA entry for each further byte; with extra 0 the loop returns after one
         * byte without reading the data. Each byte becomes one char, read as an unsigned value.
         */
        private fun methodName(base: Byte, seed: Short, extra: Int): String {
            val data = METHOD_NAME_DATA
            val doubled = extra * 2
            var value = seed * 2 + 113
            var position = 3 - base * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                index++
                value += data[position]
            }
        }
    }
}
