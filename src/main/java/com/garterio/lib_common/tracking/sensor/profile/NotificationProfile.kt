/*
 * Builds the notification-settings profile event and supplies two helpers that
 * NotificationChannelProfile uses. getEnableStatus turns an optional flag into a status string,
 * and getNotificationChannelKey maps a channel id to its tracking key. Most ids are matched by
 * substring or prefix, but one id is compared against a string that decodeString produces at run
 * time. decodeString reads the top-level tables and counters declared here and calls its
 * substitution methods through ReflectionCache, with decodeName supplying the method name.
 */
package com.garterio.lib_common.tracking.sensor.profile

import app.driver.MapEvent
import android.graphics.Color
import android.os.Build
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.driver.CipherState
import app.driver.ReflectionCache
import java.lang.reflect.Method

data class NotificationProfile(
    private val notificationEnabled: Boolean,
    private val notificationSoundEnabled: Boolean,
    private val generalSoundName: String,
    private val favSoundName: String
) : MapEvent() {
    /**
     * Both flags are reported as "turn_on" or "turn_off", while the two sound names pass through
     * unchanged under the same keys the sound text events use.
     */
    override val data: Map<String, Any> = mapOf(
        "status_sys_allow_notification" to notificationEnabled.getEnableStatus(),
        "status_app_sound" to notificationSoundEnabled.getEnableStatus(),
        "status_app_sound_order_general" to generalSoundName,
        "status_app_sound_order_fav" to favSoundName
    )
}

/**
 * Source bytes that decodeName walks, subtracting one byte at a time from a running value.
 */
private val encodedBytes: ByteArray = byteArrayOf()
/**
 * stateSlotA and stateSlotB are counters kept modulo 128 that the helpers below advance; no
 * returned value depends on them.
 */
private var stateSlotA: Int = 0
private var stateSlotB: Int = 1
private val decodeKey: Int = 174

/**
 * These are the tracking keys getNotificationChannelKey returns; they match the keys
 * NotificationChannelProfile pre-fills, which is what lets its containsKey check accept them.
 */
private const val GENERAL_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_general"
private const val LOCATION_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_bglocation"
private const val MQTT_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_mqtt"
private const val NEW_ORDER_FAVOURITE_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_new_order_favourite"
private const val NEW_ORDER_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_new_order"
private const val SILENT_NOTIFICATION_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_silent_notification"
private const val ORDER_UPDATED_NOTIFICATION_CHANNEL_TRACK_KEY = "status_notification_sounds_order_updated"

/**
 * opIndexA and opIndexB are counters kept modulo 128 that decodeString updates as it runs.
 */
private var opIndexA: Int = 0
private var opIndexB: Int = 1
/**
 * Passed through the reflective char method to give keyValue, the row width of the substitution
 * grid in decodeString.
 */
private var keyChar: Char = '騛'
/**
 * Substitution table; when non-null, each char is passed through the reflective char method before
 * being indexed by grid position.
 */
private var encodedChars: CharArray? = charArrayOf()

// Decodes an encoded char array into output[0] using a reflectively loaded substitution table.
private fun decodeString(chars: CharArray, length: Int, shift: Byte, output: Array<Any?>) {
    // Working cells shared with the reflective index methods: first is the pair position, while
    // second/third and fourth/fifth act as row and column of each char in the pair.
    val cipher = CipherState()
    var table = encodedChars
    if (table != null) {
        val size = table.size
        val decoded = CharArray(size)
        for (i in 0 until size) {
            val c = table[i]
            decoded[i] = try {
                // The char method is looked up once under cache key -38681277 and then reused; its
                // class comes from ReflectionCache.loadClass and its name from decodeName.
                var method = ReflectionCache.cache[-38681277]
                if (method == null) {
                    val c1 = (KeyEvent.getModifierMetaStateMask().toByte() + 27912).toChar()
                    val i3 = 5 - Color.argb(0, 0, 0, 0)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loaded = ReflectionCache.loadClass(
                        c1, i3,
                        (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 50
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = loaded.getMethod(
                        decodeName(b1.toShort(), b2.toShort(), b2.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache[-38681277] = method
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the exception that Method.invoke wraps around a
                // failure, so callers see the original error.
                throw e.cause ?: e
            }
        }

        table = decoded
    }
    // keyValue uses the same cached char method, so whichever lookup runs first fills the cache
    // for the other.
    val keyValue = try {
        var method = ReflectionCache.cache[-38681277]
        if (method == null) {
            val loaded = ReflectionCache.loadClass(
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 27911).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                TextUtils.indexOf("", "") + 50
            ) as Class<*>
            val b1: Byte = 0
            val b2: Byte = b1
            method = loaded.getMethod(
                decodeName(b1.toShort(), b2.toShort(), b2.toShort()),
                Int::class.javaPrimitiveType
            )
            ReflectionCache.cache[-38681277] = method
        }
        (method as Method).invoke(null, keyChar.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val result = CharArray(length)
    val i2: Int
    // An odd length leaves one char unpaired, so it is handled alone and the pair loop stops
    // before it; with i2 = length - 1, the last char is shifted down by shift.
    if (length % 2 != 0) {
        opIndexB = (opIndexA + 33) % 128
        if (opIndexB % 2 == 0) {
            i2 = length + 50
            result[i2] = (chars[i2].code shl shift.toInt()).toChar()
        } else {
            i2 = length - 1
            result[i2] = (chars[i2].code - shift).toChar()
        }
    } else {
        i2 = length
    }
    // Chars are taken in pairs up to i2; for length 7 the pairs are 0-1, 2-3 and 4-5, and index 6
    // has already been written.
    if (i2 > 1) {
        cipher.first = 0
        while (cipher.first < i2) {
            cipher.firstChar = chars[cipher.first]
            cipher.secondChar = chars[cipher.first + 1]
            // Two identical chars skip the grid entirely, and each is simply shifted down by
            // shift.
            if (cipher.firstChar == cipher.secondChar) {
                opIndexB = (opIndexA + 53) % 128
                result[cipher.first] = (cipher.firstChar.code - shift).toChar()
                result[cipher.first + 1] = (cipher.secondChar.code - shift).toChar()
            } else {
                // This cached method takes the shared cipher object and keyValue and returns an
                // int that is compared with cipher.fifth; the fields it sets on cipher feed the
                // index arithmetic below.
                val intValue = try {
                    var method = ReflectionCache.cache[1043470969]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            (20285 - (if (globalActionKeyTimeout < 0L) -1
                            else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                            (android.os.Process.myPid() shr 22) + 5,
                            225 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.cache[1043470969] = method
                    }
                    (method as Method).invoke(
                        null, cipher, cipher, keyValue.code, cipher, cipher, keyValue.code,
                        cipher, cipher, keyValue.code, cipher, cipher, keyValue.code, cipher
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // On a match, the first index comes from a second cached method, and the second
                // index is row fourth, column fifth; with width 5, row 2 column 4 gives 2*5+4 =
                // 14.
                if (intValue == cipher.fifth) {
                    opIndexB = (opIndexA + 71) % 128
                    val intValue1 = try {
                        var method = ReflectionCache.cache[2097219812]
                        if (method == null) {
                            val c1 = (21340 - TextUtils.indexOf("", "", 0)).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.loadClass(
                                c1,
                                5 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                24 - (if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1)
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.cache[2097219812] = method
                        }
                        (method as Method).invoke(
                            null, cipher, cipher, keyValue.code, keyValue.code, cipher, cipher,
                            keyValue.code, keyValue.code, cipher, keyValue.code, cipher
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cipher.fourth * keyValue.code + cipher.fifth
                    result[cipher.first] = table!![intValue1]
                    result[cipher.first + 1] = table!![i5]
                } else if (cipher.second == cipher.fourth) {
                    opIndexB = (opIndexA + 19) % 128
                    cipher.third = (cipher.third + keyValue.code - 1) % keyValue.code
                    cipher.fifth = (cipher.fifth + keyValue.code - 1) % keyValue.code
                    val i5 = cipher.second * keyValue.code + cipher.third
                    val i6 = cipher.fourth * keyValue.code + cipher.fifth
                    result[cipher.first] = table!![i5]
                    result[cipher.first + 1] = table!![i6]
                } else {
                    // Otherwise each char takes the other char's column in its own row.
                    val i3 = cipher.second * keyValue.code + cipher.fifth
                    val i4 = cipher.fourth * keyValue.code + cipher.third
                    result[cipher.first] = table!![i3]
                    result[cipher.first + 1] = table!![i4]
                }
            }
            cipher.first += 2
        }
    }
    // Every output char is XORed with 0x359a before the string is stored, so output[0] is the only
    // place the result appears.
    var i3 = 0
    while (i3 < length) {
        result[i3] = (result[i3].code xor 0x359a).toChar()
        i3++
        opIndexA = (opIndexB + 19) % 128
        if (opIndexA % 2 != 0) {
            5 / 5
        }
    }
    output[0] = String(result)
}

/**
 * Builds 1 - 4*s2 chars. The first comes from s*3 + 3*35, and each later one subtracts the next
 * encodedBytes entry, starting at index s1*4 + 4. Each value is truncated to a byte and read back
 * as unsigned.
 */
private fun decodeName(s: Short, s1: Short, s2: Short): String {
    val i = s2 * 4
    var i1 = s * 3 + 3 * 35 + 0
    var i2 = s1 * 4 + 4
    val bs = encodedBytes
    val bs1 = ByteArray(1 - i)
    val i3 = 0 - i
    var i4: Int
    if (bs == null) {
        var i5 = i2
        i5++
        i1 = i3 + -i2
        i2 = i5
        i4 = 0
    } else {
        i4 = 0
    }
    while (true) {
        bs1[i4] = i1.toByte()
        // The slot is written before this test, so the final slot is filled too.
        if (i4 == i3)
            break
        i4++
        val b = bs[i2]
        i2++
        i1 += -b
    }
    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
}

/**
 * The nullable receiver lets both Boolean and Boolean? callers use this: true gives "turn_on",
 * false gives "turn_off" and null gives "null".
 */
internal fun Boolean?.getEnableStatus(): String {
    return when (this) {
        true -> EnableStatus.TURN_ON.value.also {
            stateSlotB = (stateSlotA + 3 * 35 + 10) % 128
        }
        false -> EnableStatus.TURN_OFF.value
        null -> EnableStatus.NULL.value.also {
            stateSlotA = (stateSlotB + 1) % 128
        }
    }
}

/**
 * Returns null below Android O, where notification channels do not exist, and also for any
 * unrecognised id; NotificationChannelProfile drops null keys.
 */
internal fun getNotificationChannelKey(
    key: String
): String? {
    stateSlotA = (stateSlotB + 1) % 128
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        null
    } else {
        // The first match wins, so an id containing both BackgroundLocation and MqttNotification
        // maps to the location key.
        when {
            key.contains("BackgroundLocation") -> {
                LOCATION_NOTIFICATION_CHANNEL_TRACK_KEY
            }

            key.contains("MqttNotification") -> {
                stateSlotB = (stateSlotA + 1) % 128
                MQTT_NOTIFICATION_CHANNEL_TRACK_KEY
            }

            else -> {
                // The general-channel id is produced by decodeString into output[0], and the key
                // must equal it exactly rather than contain it.
                val encoded = charArrayOf()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val length = 20 - (if (packedPositionForGroup < 0L) -1
                else if (packedPositionForGroup == 0L) 0 else 1)
                val shift = (KeyEvent.getDeadChar(0, 0) + 38).toByte()
                val output = arrayOfNulls<Any>(1)
                decodeString(encoded, length, shift, output)
                when {
                    key == (output[0] as String).intern() -> {
                        GENERAL_NOTIFICATION_CHANNEL_TRACK_KEY
                    }

                    key == "silent_notification" -> {
                        SILENT_NOTIFICATION_NOTIFICATION_CHANNEL_TRACK_KEY
                    }

                    key == "order_edit" -> {
                        stateSlotB = (stateSlotA + 101 + 10 + 2) % 128
                        ORDER_UPDATED_NOTIFICATION_CHANNEL_TRACK_KEY
                    }

                    // The favourite prefix is tested first because an id such as "new_order_fav_2"
                    // also starts with "new_order" and would otherwise get the plain new-order
                    // key.
                    key.startsWith("new_order_fav") -> {
                        NEW_ORDER_FAVOURITE_NOTIFICATION_CHANNEL_TRACK_KEY
                    }

                    key.startsWith("new_order") -> {
                        stateSlotB = (stateSlotA + 13) % 128
                        if (stateSlotB % 2 == 0) {
                            throw NullPointerException()
                        }
                        NEW_ORDER_NOTIFICATION_CHANNEL_TRACK_KEY
                    }

                    else -> {
                        // Unrecognised ids give null, which the channel profile skips.
                        null
                    }
                }
            }
        }
    }
}
