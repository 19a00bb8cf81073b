/*
 * Builds analytics events that describe the device's notification settings: one on/off flag for
 * whether notifications are allowed, and one report covering each notification channel.
 * NotificationSounds starts from seven fixed tracking keys, all set to "null". It then walks the
 * caller's map of channel id to optional enabled flag, turns each id into a tracking key and
 * overwrites that key with "turn_on", "turn_off" or "null". Ids that match no rule leave the
 * defaults in place, and below Android O every id does. One id comparison uses a string that
 * decodeString rebuilds at runtime; it caches the helper methods it resolves in ReflectionCache
 * under fixed integer keys, so later calls skip the lookup.
 */
package com.garterio.lib_common.tracking.sensor.event

import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.driver.CharCursor
import app.driver.EventDescriptor
import app.driver.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

sealed class NotificationSoundEvents(
    override val eventName: String,
) : EventDescriptor {

    /**
     * Each key is an output key in NotificationSounds.eventData, shared by its preset defaults and
     * by getNotificationChannelKey's mapping.
     */
    companion object {
        private const val GENERAL_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_general"
        private const val SILENT_NOTIFICATION_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_silent_notification"
        private const val ORDER_UPDATED_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_order_updated"
        private const val NEW_ORDER_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_new_order"
        private const val NEW_ORDER_FAVOURITE_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_new_order_favourite"
        private const val LOCATION_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_bglocation"
        private const val MQTT_NOTIFICATION_CHANNEL_TRACK_KEY = "sys_notification_sounds_mqtt"
    }

    /**
     * Only ever reports turn_on or turn_off, never the NULL status.
     */
    data class AllowNotification(
        val enable: Boolean,
    ) : NotificationSoundEvents(
        eventName = "sys_allow_notification",
    ) {
        override val eventData: Map<String, Any> =
            mapOf(
                "sys_allow_notification_status" to (if (enable) NotificationStatus.TURN_ON else NotificationStatus.TURN_OFF).value
            )
    }

    /**
     * value is the exact string written into event payloads; NULL marks a channel whose state was
     * given as null or was not reported at all.
     */
    enum class NotificationStatus(
        val value: String,
    ) {
        TURN_ON("turn_on"),
        TURN_OFF("turn_off"),
        NULL("null"),
    }

    /**
     * Keys of notificationChannelMap are channel ids, and a null value means the channel's state
     * is unknown.
     */
    data class NotificationSounds(
        val notificationChannelMap: Map<String, Boolean?>,
    ) : NotificationSoundEvents(
        eventName = "sys_notification_sounds_android",
    ) {
        /**
         * Computed once at construction, and all seven keys are always present, so the payload
         * shape never varies. Example: {"new_order_fav_1" to true, "xyz" to false} yields the
         * new_order_favourite key as "turn_on", while "xyz" matches no rule and every other key
         * stays "null". If two ids map to the same key, the one iterated last wins.
         */
        override val eventData: Map<String, Any> =
           mutableMapOf(
                LOCATION_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                MQTT_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                GENERAL_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                SILENT_NOTIFICATION_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                NEW_ORDER_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                NEW_ORDER_FAVOURITE_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
                ORDER_UPDATED_NOTIFICATION_CHANNEL_TRACK_KEY to NotificationStatus.NULL.value,
            ).also { map ->
                notificationChannelMap.forEach { entry ->
                    getNotificationChannelKey(entry.key)?.let { notificationChannelKey ->
                        if (map.containsKey(notificationChannelKey)) {
                            // The containsKey guard restricts writes to the preset keys, so the
                            // payload can never gain an extra entry.
                            map[notificationChannelKey] = getNotificationStatus(entry.value)
                        }
                    }
                }
            }
        private fun getNotificationStatus(isOn: Boolean?) : String {
            return when(isOn) {
                true -> NotificationStatus.TURN_ON
                false -> NotificationStatus.TURN_OFF
                null -> NotificationStatus.NULL
            }.value
        }
        /**
         * Rule order matters: every id starting with "new_order_fav" also starts with "new_order",
         * so swapping those two checks would file favourite channels under the plain new-order
         * key. The location and MQTT rules match the text anywhere in the id, while the others
         * need an exact or prefix match.
         */
        private fun getNotificationChannelKey(channelId: String) : String? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when {
                    channelId.contains("BackgroundLocation") -> LOCATION_NOTIFICATION_CHANNEL_TRACK_KEY
                    channelId.contains("MqttNotification") ->  MQTT_NOTIFICATION_CHANNEL_TRACK_KEY
                    // The comparison string is rebuilt on every evaluation that reaches this
                    // branch; == compares content, so intern() does not change the outcome.
                    channelId == decodeString(
                        193 - View.MeasureSpec.getMode(0),
                        1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        charArrayOf(),
                        false,
                        KeyEvent.normalizeMetaState(0) + 20,
                    ).intern() -> GENERAL_NOTIFICATION_CHANNEL_TRACK_KEY
                    channelId == "silent_notification" -> SILENT_NOTIFICATION_NOTIFICATION_CHANNEL_TRACK_KEY
                    channelId == "order_edit" -> ORDER_UPDATED_NOTIFICATION_CHANNEL_TRACK_KEY
                    channelId.startsWith("new_order_fav") -> NEW_ORDER_FAVOURITE_NOTIFICATION_CHANNEL_TRACK_KEY
                    channelId.startsWith("new_order") -> NEW_ORDER_NOTIFICATION_CHANNEL_TRACK_KEY
                    else -> null
                }
            } else {
                null
            }
        }

        private companion object {
            // Source bytes for the reflectively looked-up method names.
            private val methodNameBytes = byteArrayOf()
            /**
             * Passed unchanged as the second argument to the per-char transform method.
             */
            private const val CHAR_KEY = -1797315771

            // Decodes an encoded string: shifts each char, transforms it through a
            // reflectively resolved helper, then optionally rotates and reverses it.
            private fun decodeString(base: Int, rotation: Int, chars: CharArray, reverse: Boolean, length: Int): String {
                // For each index i below length, the char code of chars[i] plus base goes through
                // the reflected transform. The loop never increments cursor.first itself and
                // relies on the reflected advance call to move it forward. chars must hold at
                // least length entries.
                try {
                    val cursor = CharCursor()
                    var result = CharArray(length)
                    cursor.first = 0
                    while (cursor.first < length) {
                        cursor.second = chars[cursor.first].code
                        result[cursor.first] = (base + cursor.second).toChar()
                        val position = cursor.first
                        // On a cache miss, the owning class and method are resolved once and
                        // stored under this key, so later chars and later calls reuse them.
                        var transform = ReflectionCache.methods[1221436444]
                        if (transform == null) {
                            val owner = ReflectionCache.resolveClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                5 - (ViewConfiguration.getTouchSlop() shr 8),
                                95 - ((Process.getThreadPriority(0) + 20) shr 6),
                            ) as Class<*>
                            transform = owner.getMethod(
                                decodeMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods[1221436444] = transform
                        }
                        // Invoked with a null receiver, so it is a static method taking (Int,
                        // Int), and its result is cast straight to Char.
                        result[position] = (transform as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                        var advance = ReflectionCache.methods[-1817233185]
                        if (advance == null) {
                            val owner = ReflectionCache.resolveClass(
                                (35622 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                5 - ((Process.getThreadPriority(0) + 20) shr 6),
                                135 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ) as Class<*>
                            advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1817233185] = advance
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                    // Rotates left by rotation places. Example: "abcde" with rotation 2 copies
                    // "ab" to indices 3..4 and "cde" to indices 0..2, giving "cdeab". rotation
                    // must not exceed length.
                    if (rotation > 0) {
                        cursor.third = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - cursor.third, cursor.third)
                        System.arraycopy(copy, cursor.third, result, 0, length - cursor.third)
                    }
                    // The advance method is normally already cached from the first loop, so the
                    // resolution below runs only when that loop never executed, for example when
                    // length is 0.
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.first = 0
                        while (cursor.first < length) {
                            reversed[cursor.first] = result[length - cursor.first - 1]
                            var advance = ReflectionCache.methods[-1817233185]
                            if (advance == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionCache.resolveClass(
                                    (35623 - cpuTime.sign).toChar(),
                                    6 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                                    packedPosition.sign + 136,
                                ) as Class<*>
                                advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                                ReflectionCache.methods[-1817233185] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                        result = reversed
                    }
                    return String(result)
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
            }

            // Rebuilds a method name from the byte table.
            private fun decodeMethodName(seed: Byte, lengthSeed: Int, valueSeed: Int): String {
                // The first output byte is valueSeed*2+117, and each later byte is the previous
                // value minus the next table entry, read from index 4-seed*2 onward. Every call
                // here passes lengthSeed 0, so the name is one char and the table is never read.
                val length = lengthSeed * 3 + 1
                val table = methodNameBytes
                var tableIndex = 4 - seed * 2
                var value = valueSeed * 2 + 117
                val out = ByteArray(length)
                var outIndex = 0
                while (true) {
                    // toByte keeps only the low 8 bits, and ISO_8859_1 maps each byte to exactly
                    // one char.
                    out[outIndex] = value.toByte()
                    if (++outIndex == length) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val next = table[tableIndex]
                    tableIndex++
                    value = -next + value
                }
            }
        }
    }
}
