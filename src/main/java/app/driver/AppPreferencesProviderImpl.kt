package app.driver

import javax.inject.Inject

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.lib_common.utils.DataHelper
import java.lang.reflect.Method

class AppPreferencesProviderImpl @Inject constructor(private val context: Context) : FlagStore {
    override fun isEnabled(): Boolean {
        val step = stateA + 83
        stateB = step % 128
        val inst = AppPreferences.getInstance()
        if (step % 2 == 0) {
            inst.isPkTooltipShown
            throw NullPointerException()
        }
        return inst.isPkTooltipShown
    }

    override fun setEnabled(enabled: Boolean) {
        val step = stateB + 27
        stateA = step % 128
        AppPreferences.getInstance().isPkTooltipShown = enabled
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun getIntValue(): Int {
        val step = stateB + 57
        stateA = step % 128
        val value = AppPreferences.getInstance().highPriceTooltipShown
        val next = stateB + 39
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun setIntValue(value: Int) {
        val step = stateA + 7
        stateB = step % 128
        AppPreferences.getInstance().highPriceTooltipShown = value
        val next = stateB + 83
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun getStringValue(index: Int): String {
        val step = stateA + 123
        stateB = step % 128
        val value: String = AppPreferences.getInstance().getNumberKeptPrivateDialogOrders(index)
        val next = stateB + 99
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun setStringValue(index: Int, value: String) {
        val step = stateB + 119
        stateA = step % 128
        AppPreferences.getInstance().setNumberKeptPrivateDialogOrders(index, value)
        val next = stateA + 49
        stateB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun setOtpEnabled(value: Boolean) {
        val step = stateB + 59
        stateA = step % 128
        val flagKey: Any?
        if (step % 2 != 0) {
            val start = 15 / TextUtils.indexOf("", "", 0, 1)
            val mix = Color.red(0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val length = 77 - (if (minVolume > 2.0f) 1 else if (minVolume == 2.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0]
        } else {
            val start = TextUtils.indexOf("", "", 0, 0) + 16
            val mix = Color.red(0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0]
        }
        DataHelper.setBooleanSF(context, (flagKey as String).intern(), value)
        val next = stateB + 47
        stateA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun setFaceEnabled(value: Boolean) {
        val step = stateA + 63
        stateB = step % 128
        val threadTime = SystemClock.currentThreadTimeMillis()
        val start = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 34
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val mix = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val length = 19 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decodeString(start, mix, length, out)
        DataHelper.setBooleanSF(context, (out[0] as String).intern(), value)
        val next = stateB + 7
        stateA = next % 128
    }

    override fun setCity(value: String) {
        val step = stateB + 69
        stateA = step % 128
        val start = 53 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val mix = (53041 - ImageFormat.getBitsPerPixel(0)).toChar()
        val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 27
        val out = arrayOfNulls<Any>(1)
        decodeString(start, mix, length, out)
        DataHelper.setStringSF(context, (out[0] as String).intern(), value)
        val next = stateA + 123
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun setPhoneMaskingMode(value: Boolean) {
        val step = stateA + 47
        stateB = step % 128
        val flagKey: String
        if (step % 2 == 0) {
            val start = 91 / ImageFormat.getBitsPerPixel(0)
            val mix = (ViewConfiguration.getScrollBarFadeDuration() ushr 31).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1)
            val length = 126 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0] as String
        } else {
            val start = ImageFormat.getBitsPerPixel(0) + 81
            val mix = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 31
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0] as String
        }
        DataHelper.setBooleanSF(context, flagKey.intern(), value)
    }

    override fun isCaptchaEnabled(): Boolean {
        val step = stateB + 47
        stateA = step % 128
        val flagKey: Any?
        if (step % 2 != 0) {
            val start = ViewConfiguration.getWindowTouchSlop() ushr 109
            val mix = (50540 % AndroidCharacter.getMirror('h').code).toChar()
            val length = 53 / Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0]
        } else {
            val start = ViewConfiguration.getWindowTouchSlop() shr 8
            val mix = (50540 - AndroidCharacter.getMirror('0').code).toChar()
            val length = Color.green(0) + 16
            val out = arrayOfNulls<Any>(1)
            decodeString(start, mix, length, out)
            flagKey = out[0]
        }
        val result = DataHelper.getBooleanSF(context, (flagKey as String).intern())
        val next = stateB + 95
        stateA = next % 128
        return result
    }

    override fun setPushEnabled(value: Boolean) {
        val step = stateB + 9
        stateA = step % 128
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val start = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1
        val mix = (Color.blue(0) + 50492).toChar()
        val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 16
        val out = arrayOfNulls<Any>(1)
        decodeString(start, mix, length, out)
        DataHelper.setBooleanSF(context, (out[0] as String).intern(), value)
        val next = stateB + 105
        stateA = next % 128
    }

    companion object {
        private val keyBytes = byteArrayOf()
        private val keyChars = charArrayOf()
        private val mask = 240

        // Parity counters; their odd/even state selects between code paths.
        private var cursorA = 0
        private var cursorB = 1
        private var stateA = 0
        private var stateB = 1
        private var secretKey = 5783914811746965250L

        // Builds a method name from keyBytes for reflective lookup.
        private fun decodeBytes(len: Byte, offset: Int, xor: Byte): String {
            val scaled = offset * 3
            val key = keyBytes
            var index = 100 - len * 3
            var pointer = xor * 4 + 4
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (key == null) {
                index += pointer
                pointer++
                position = -1
            }
            while (true) {
                position++
                output[position] = index.toByte()
                if (position == last) {
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                index += key[pointer]
                pointer++
            }
        }
    }

    // Decodes inputLen characters from keyChars into outputRef[0] through reflectively resolved helpers.
    private fun decodeString(keyLen: Int, keyMash: Char, inputLen: Int, outputRef: Array<Any?>) {
        val holder = IndexHolder()
        val buf = LongArray(inputLen)
        holder.index = 0
        val startStep = cursorB + 15
        cursorA = startStep % 128
        while (true) {
            if (holder.index >= inputLen) {
                val chars = CharArray(inputLen)
                holder.index = 0
                while (holder.index < inputLen) {
                    val charStep = cursorB + 39
                    cursorA = charStep % 128
                    chars[holder.index] = buf[holder.index].toInt().toChar()
                    try {
                        var advance = ReflectionCache.methodCache[-1258911107]
                        if (advance == null) {
                            val cls = ReflectionCache.findClass(
                                ((android.os.Process.myPid() shr 22) + 27911).toChar(),
                                TextUtils.indexOf("", '0', 0) + 6,
                                Color.green(0) + 50) as Class<*>
                            advance = cls.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1258911107] = advance
                        }
                        (advance as Method).invoke(null, holder, holder)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                outputRef[0] = String(chars)
                return
            }
            val loopStep = cursorA + 91
            cursorB = loopStep % 128
            if (loopStep % 2 != 0) {
                val slot = holder.index
                val encoded = keyChars[keyLen + holder.index]
                val keyCode = try {
                    var toCode = ReflectionCache.methodCache[-67548756]
                    if (toCode == null) {
                        val mark = (6575 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        toCode = (ReflectionCache.findClass(mark,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                            31 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-67548756] = toCode
                    }
                    (toCode as Method).invoke(null, encoded.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val idxValue = holder.index.toLong()
                val keyMul = secretKey
                val decoded = try {
                    var mix = ReflectionCache.methodCache[374547079]
                    if (mix == null) {
                        mix = (ReflectionCache.findClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            5 - Color.argb(0, 0, 0, 0),
                            45 - (android.os.Process.myTid() shr 22)) as Class<*>)
                            .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[374547079] = mix
                    }
                    (mix as Method).invoke(null, keyCode, idxValue, keyMul, keyMash.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                buf[slot] = decoded
                try {
                    var advance = ReflectionCache.methodCache[-1258911107]
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val mark = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 27910).toChar()
                        val mirrorOffset = AndroidCharacter.getMirror('0').code - 43
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionCache.findClass(mark, mirrorOffset,
                            (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 49) as Class<*>
                        advance = cls.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1258911107] = advance
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                val slot = holder.index
                val encoded = keyChars[keyLen shr holder.index]
                val keyCode = try {
                    var toCode = ReflectionCache.methodCache[-67548756]
                    if (toCode == null) {
                        toCode = (ReflectionCache.findClass(
                            (Color.blue(0) + 6576).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 5,
                            30 - (android.os.Process.myTid() shr 22)) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-67548756] = toCode
                    }
                    (toCode as Method).invoke(null, encoded.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val idxValue = holder.index.toLong()
                val keyMul = secretKey
                val decoded = try {
                    var mix = ReflectionCache.methodCache[374547079]
                    if (mix == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        mix = (ReflectionCache.findClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 4,
                            TextUtils.getTrimmedLength("") + 45) as Class<*>)
                            .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[374547079] = mix
                    }
                    (mix as Method).invoke(null, keyCode, idxValue, keyMul, keyMash.code) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                buf[slot] = decoded
                try {
                    var advance = ReflectionCache.methodCache[-1258911107]
                    if (advance == null) {
                        val mark = (TextUtils.lastIndexOf("", '0', 0) + 27912).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.findClass(mark,
                            6 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            50 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                        advance = cls.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1258911107] = advance
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }
    }
}
