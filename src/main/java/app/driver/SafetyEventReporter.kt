/*
 * Sends safety-check detection events to an injected EventSink, each wrapped in an EventDescriptor
 * named "dev_event" whose data holds an action and the request id. The key for the request id is
 * computed once per event class, in its companion, by a decoder. The decoder rebuilds a string
 * from its tables and from Android runtime values. It calls helper methods found by reflection and
 * memoized in ReflectionCache through invokeCached.
 */
package app.driver

import javax.inject.Inject

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import java.lang.reflect.Method

/**
 * Stateless apart from the sink; each report builds a fresh event and sends it at once.
 */
class SafetyEventReporter @Inject constructor(private val dispatcher: EventSink) {

  fun reportDetectionStart(requestId: String) {
    dispatcher.sendDescribedEvent(StartDetectionEvent(requestId))
  }

  /**
   * The action is the sensor's value, so the stop reason travels in the same field a start event
   * uses for its fixed action text.
   */
  fun reportStopReason(requestId: String, stopReasonSensor: IRhSafetyChecker.SafetyCheckStopReasonSensor) {
    dispatcher.sendDescribedEvent(StopReasonEvent(stopReasonSensor, requestId))
  }


  /**
   * Both events share the event name and are told apart only by the "action" entry.
   */
  class StopReasonEvent(sensor: IRhSafetyChecker.SafetyCheckStopReasonSensor, requestId: String) : EventDescriptor {
    override val eventName: String = "dev_event"
    override val eventData = mapOf<String, Any>("action" to sensor.value,
        requestKey() to requestId)

    private companion object {
      private val nameTable = byteArrayOf()
      private val byteTable: ByteArray? = byteArrayOf()
      private val shortTable: ShortArray? = null
      private const val INDEX_SEED = -220554967
      private const val LENGTH_SEED = -1488688586
      private const val STEP_SEED = -500062238
      private val MASK = 0xf83cb7e9a7446a30uL.toLong()

      // The decoder arguments are derived from runtime values that are constant in practice.
      private fun requestKey(): String {
        // Each runtime value is reduced to its sign (-1, 0 or 1) before use; a positive thread
        // time of 5 gives seed -6 - 1 = -7.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val seed = -6 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val xorKey = (21 - View.resolveSizeAndState(0, 0, 0)).toByte()
        val cpuTime = Process.getElapsedCpuTime()
        val start = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1436480282
        val param = AndroidCharacter.getMirror('0').code - 1165348243
        val addend = View.resolveSize(0, 0).toShort()
        return decode(seed, xorKey, start, param, addend).intern()
      }

      private fun decode(seed: Int, xorKey: Byte, start: Int, param: Int, addend: Short): String {
        val state = ShortDecodeState()
        val builder = StringBuilder()
        // Calls the cached method under key -825910431 with the seed and LENGTH_SEED; a result of
        // -1 selects the table path below.
        var length = invokeCached(-825910431, seed, LENGTH_SEED) {
          val maxVolume = AudioTrack.getMaxVolume()
          (ReflectionCache.loadClass(
              ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 39965).toChar(),
              KeyEvent.getModifierMetaStateMask().toByte() + 6,
              126 - signOf(maxVolume),
          ) as Class<*>).getMethod(nameOf(-1, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        } as Int
        // fromTable is 1 on the table path and also shifts the start position by one further down.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
          val mapped = byteTable?.let { table ->
            ByteArray(table.size) { index ->
              invokeCached(534378399, table[index].toInt()) {
                (ReflectionCache.loadClass(
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    5 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    TextUtils.lastIndexOf("", '0') + 161,
                ) as Class<*>).getMethod(nameOf(-1, 0, 0), Int::class.javaPrimitiveType)
              } as Byte
            }
          }
          if (mapped != null) {
            // The table index comes from the same cached method as the length, this time called
            // with start and INDEX_SEED.
            val index = invokeCached(-825910431, start, INDEX_SEED) {
              val realtime = SystemClock.elapsedRealtimeNanos()
              val maxVolume = AudioTrack.getMaxVolume()
              (ReflectionCache.loadClass(
                  (signOf(realtime) + 39964).toChar(),
                  6 - signOf(maxVolume),
                  TextUtils.indexOf("", "", 0, 0) + 125,
              ) as Class<*>).getMethod(nameOf(-1, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            // Truncation to byte keeps the resulting length in -128..127.
            length = ((byteTable!![index].toLong() xor MASK).toInt().toByte()
                + (LENGTH_SEED.toLong() xor MASK).toInt()).toByte().toInt()
          } else {
            // Used when mapped is null; the short table takes a 16-bit value instead.
            length = ((shortTable!![start + (INDEX_SEED.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                + (LENGTH_SEED.toLong() xor MASK).toInt()).toShort().toInt()
          }
        }
        // A length of zero or less appends nothing, and decode returns an empty string.
        if (length > 0) {
          // Position starts at the last table slot of the segment; the loop walks it backwards
          // with position--.
          state.position = start + length - 2 + (INDEX_SEED.toLong() xor MASK).toInt() + fromTable
          // The first character comes from a reflective call that fills state and returns the
          // builder it was given.
          val target = invokeCached(-599722445, state, param, STEP_SEED, builder) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            (ReflectionCache.loadClass(
                (Gravity.getAbsoluteGravity(0, 0) + 8380).toChar(),
                -16777211 - Color.rgb(0, 0, 0),
                signOf(scrollFriction) + 14,
            ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Any::class.java)
          }
          (target as StringBuilder).append(state.current)
          state.previous = state.current
          // Only whether this is null matters: it picks the byte table over the short table.
          val masked = byteTable?.let { table ->
            ByteArray(table.size) { (table[it].toLong() xor MASK).toInt().toByte() }
          }
          val useBytes = masked != null
          // The first character is already appended, so the loop adds length - 1 more.
          state.count = 1
          while (state.count < length) {
            if (useBytes) {
              val value = (byteTable!![state.position--].toLong() xor MASK).toInt().toByte()
              // Each character is the previous code plus the xor-ed delta; for example, previous
              // 97 with value 3, addend 0 and xorKey 1 gives 97 + (3 xor 1) = 99.
              state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
            } else {
              // Same step as the byte branch, but the sum is truncated to 16 bits before the xor.
              val value = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
              state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
          }
        }
        return builder.toString()
      }

      // Builds the reflective method name from the name table.
      private fun nameOf(first: Short, second: Byte, third: Int): String {
        // The position is pre-incremented before each read, so the first table entry used is first
        // + 5.
        var position = first + 4
        var value = 121 - third * 3
        val scaled = second * 4
        // The array holds 1 - 4 * second bytes; with second 0 it holds one byte, and the loop
        // returns before reading nameTable.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        while (true) {
          position++
          bytes[index] = value.toByte()
          if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          index++
          value += nameTable[position]
        }
      }
    }
  }

  class StartDetectionEvent(requestId: String) : EventDescriptor {
    override val eventName: String = "dev_event"
    override val eventData = mapOf<String, Any>("action" to "start_detection",
        requestKey() to requestId)

    private companion object {
      private val nameTable = byteArrayOf()
      private const val SEED = -2212536532915153083L

      private fun requestKey(): String {
        // The mode is 1 minus the offset that getOffsetAfter reports.
        val mode = 1 - TextUtils.getOffsetAfter("", 0)
        return decode(mode, charArrayOf()).intern()
      }

      private fun decode(mode: Int, chars: CharArray): String {
        val state = CharDecodeState()
        val buffer = CharDecodeState.prepare(SEED xor 0xada3a16bafd073beuL.toLong(), chars, mode)
        // The first four buffer characters act as a rotating key; decoding starts after them, and
        // the returned string leaves them out.
        state.index = 4
        while (state.index < buffer.size) {
          state.offset = state.index - 4
          val position = state.index
          // Each character is xor-ed with one of the four key characters, chosen by index % 4.
          val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
          buffer[position] = invokeCached(-719134495, mixed, state.offset.toLong(), SEED) {
            (ReflectionCache.loadClass(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                Color.green(0) + 65,
            ) as Class<*>).getMethod(nameOf(1, 0, 0), Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
          } as Char
          // Nothing else in the loop changes state.index, so this call must move it forward or the
          // loop never ends.
          invokeCached(965720546, state, state) {
            (ReflectionCache.loadClass(
                (35622 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                (Process.myPid() shr 22) + 5,
                135 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            ) as Class<*>).getMethod(nameOf(0, 0, 0), Any::class.java, Any::class.java)
          }
        }
        return String(buffer, 4, buffer.size - 4)
      }

      // Builds the reflective method name from the name table.
      private fun nameOf(first: Byte, second: Short, third: Byte): String {
        // Each name character comes from the previous one minus the next table byte, starting from
        // 122 - 57 * first, over 3 * third + 1 characters.
        var position = 3 - second * 4
        val size = third * 3 + 1
        var value = 122 - first * 57
        val bytes = ByteArray(size)
        var index = 0
        while (true) {
          position++
          val next = index + 1
          bytes[index] = value.toByte()
          if (next == size) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          value -= nameTable[position]
          index = next
        }
      }
    }
  }

  private companion object
}

/**
 * NaN fails both tests and yields -1.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

// Looks up the decoder method in the shared cache and invokes it, surfacing the underlying cause of failures.
private fun invokeCached(key: Int, vararg args: Any?, resolve: () -> Method): Any? =
    try {
      // Resolution runs only on a cache miss, so each key's method is looked up once and reused.
      // Invoking with a null receiver requires the resolved methods to be static.
      val method = ReflectionCache.methods[key] ?: resolve().also { ReflectionCache.methods[key] = it }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      // Rethrows the exception the invoked method raised instead of its reflective wrapper, or the
      // original throwable when it has no cause.
      throw e.cause ?: e
    }
