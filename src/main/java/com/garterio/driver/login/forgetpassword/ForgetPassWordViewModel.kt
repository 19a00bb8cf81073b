/*
 * Holds the forgot-password screens' form state, one-shot UI events and analytics. The entered
 * phone, call code, verification code and password live in plain mutable fields. UI events go out
 * through a private MutableLiveData, and every click handler sends a ForgotPasswordAnalyticsEvent
 * that carries the current source to the EventSink. checkCallCodeVisibility fetches launch data
 * only when a config flag is true and a stored integer is not positive; it then posts the result
 * to callCodeVisible and persists visibleCode or hiddenCode. The companion's dispatch reaches
 * members by number, and its private helpers build preference keys from tables through methods
 * looked up by reflection and kept in ReflectionCache.
 */
package com.garterio.driver.login.forgetpassword

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.driver.ForgotPasswordAnalyticsEvent
import app.driver.KeyValueStore as ConfigStore
import app.driver.CoroutineContextProvider
import app.driver.DecodeState
import app.driver.EventSink
import app.driver.LaunchRepository
import app.driver.DecodeState as PairCursor
import app.driver.ReflectionCache

/**
 * All async work runs in viewModelScope, so a fetch still in flight is cancelled when the model is
 * cleared. The injected dispatcher provider decides which thread that work uses.
 */
class ForgetPassWordViewModel @Inject constructor(
    private val eventDispatcher: EventSink,
    private val repository: LaunchRepository,
    private val configStore: ConfigStore,
    private val dispatcherProvider: CoroutineContextProvider,
) : ViewModel() {

    /**
     * changePhoneNumber writes both phoneNumber and callCode. resetPhoneNumber clears only
     * phoneNumber and leaves callCode as it was.
     */
    var phoneNumber: String = ""
    var callCode: String = ""
    var email: String = ""
    /**
     * Any non-empty value here makes hasVerificationCode, and so isFromFirstTimePasswordResetPage,
     * return true.
     */
    var verificationCode: String = ""
    var sessionToken: String = ""
    var password: String = ""
    @JvmField
    var source: String = "forgot_password"

    /**
     * Starts true, so the call code shows until a fetch posts otherwise. The setter is private,
     * but the MutableLiveData itself is returned by two getters and by dispatch, so those callers
     * can still post to it.
     */
    var callCodeVisible: MutableLiveData<Boolean> = MutableLiveData(true)
        private set
    /**
     * The integers persisted through DataHelper.setIntergerSF after a successful fetch:
     * visibleCode when faceEnabled is true, hiddenCode when it is false.
     */
    val visibleCode = 102
    val hiddenCode = 103


    /**
     * Only sendUiEvent, or its alias emitEvent, posts here. navigationEvents and uiEvent expose it
     * typed as read-only LiveData.
     */
    private val uiEvents = MutableLiveData<UiEvent>()
    var navigationEvents: LiveData<UiEvent> = uiEvents
        private set

    /**
     * Also returned as keyDownEvent, so both names share one instance. It has no initial value, so
     * observers receive nothing until something posts.
     */
    var countdownLiveData: MutableLiveData<Int> = MutableLiveData()


    /**
     * Proceeds only when getBooleanLegacy returns exactly true; a null result counts as false. It
     * then reads an integer stored under a key built by decodeString and starts the fetch only
     * when that integer is zero or negative.
     */
    fun checkCallCodeVisibility() {
        if (configStore.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW") == true) {
            val context = GlobalUtils.getContext()
            // The decodeString arguments come from platform calls. For example,
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and keyLength comes out
            // as -81.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyLength = -81 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val keyMask = (KeyEvent.getModifierMetaStateMask().toByte() + 126).toByte()
            val keyStart = KeyEvent.getModifierMetaStateMask().toByte() + 496646538
            val keyCodeSeed = KeyEvent.normalizeMetaState(0) - 1986136766
            val keyShift = ((ViewConfiguration.getPressedStateDuration() shr 16) + 26).toShort()
            if (DataHelper.getIntergerSF(
                    context,
                    decodeString(keyLength, keyMask, keyStart, keyCodeSeed, keyShift).intern()
                ) <= 0
            ) {
                // Work runs on the provider's dispatcher, not necessarily the main thread. That is
                // why both results go out with postValue instead of setValue.
                viewModelScope.launch(dispatcherProvider.dispatcher()) {
                    val repositoryResult = repository.fetchLaunchData()
                    // A failed or empty result gives null. The coroutine then ends without posting
                    // or storing anything, and callCodeVisible keeps its previous value.
                    val config = repositoryResult.getDataOrNull()
                    if (config != null) {
                        // faceEnabled alone decides the outcome. The two branches differ only in
                        // the Boolean they post and the code they store.
                        val visible = config.faceEnabled
                        val context = GlobalUtils.getContext()
                        if (visible) {
                            callCodeVisible.postValue(true)
                            DataHelper.setIntergerSF(
                                context,
                                decodeCharPairs(TextUtils.indexOf("", '0') + 22, charArrayOf()).intern(),
                                visibleCode
                            )
                        } else {
                            callCodeVisible.postValue(false)
                            DataHelper.setIntergerSF(
                                context,
                                decodeCharPairs(TextUtils.indexOf("", '0') + 22, charArrayOf()).intern(),
                                hiddenCode
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * postValue can be called from any thread. If several events are posted before the main thread
     * runs, LiveData delivers only the last one to observers.
     */
    fun sendUiEvent(event: UiEvent) {
        uiEvents.postValue(event)
    }


    /**
     * Sends ForgotPasswordTapped with source; onLoginMobileClicked delegates here.
     */
    fun trackForgotPasswordEvent() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordTapped(
                source
            )
        )
    }

    /**
     * Sends BackButtonTapped with source; onVerifyPhoneNumberBackPressed delegates here.
     */
    fun onCallMeClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.BackButtonTapped(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordViewed with source.
     */
    fun onSmsClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordViewed(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordCodeError with source.
     */
    fun onWhatsAppClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordCodeError(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordResetViewed with source.
     */
    fun onEmailClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordResetViewed(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordGetCodeTapped with source.
     */
    fun onTelegramClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordGetCodeTapped(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordResendSmsTapped with source; onResendClicked delegates here.
     */
    fun onNextClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordResendSmsTapped(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordResendCallTapped with source; onCallInstead delegates here.
     */
    fun onContactSupportClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordResendCallTapped(
                source
            )
        )
    }

    /**
     * Sends ForgotPasswordPhoneTapped with source.
     */
    fun onHelpClicked() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordPhoneTapped(
                source
            )
        )
    }

    /** The reset step's submit on the SMS-code path (no session token), reached through dispatch. */
    fun onResetSubmitted() {
        eventDispatcher.sendDescribedEvent(
            ForgotPasswordAnalyticsEvent.ForgotPasswordResetSubmitted(
                source
            )
        )
    }

    /**
     * Returns true for any non-empty string, whitespace included. No format check is made.
     */
    fun hasVerificationCode(): Boolean {
        return verificationCode.length > 0
    }

    /**
     * navigateToVerifyPage does nothing but call this method, so it neither navigates nor posts an
     * event.
     */
    fun resetPhoneNumber() {
        phoneNumber = ""
    }

    // The screens call these members under the names below.
    val uiEvent: LiveData<UiEvent> get() = navigationEvents
    /**
     * Both names return the same instance as callCodeVisible, so observers of either name see the
     * same posts.
     */
    val isCallCodeVisibility: MutableLiveData<Boolean> get() = callCodeVisible
    val callCodeVisibility: MutableLiveData<Boolean> get() = callCodeVisible
    /** The country code sits in password (the intent's input_phone_country_code). */
    val countryCallingCode: String get() = password
    /** The activity posts each key code here; the code step reads it (a fresh live data per view). */
    val keyDownEvent: MutableLiveData<Int> get() = countdownLiveData
    /** A reset token in the intent opens the reset step at once. */
    val isFromFirstTimePasswordResetPage: Boolean get() = hasVerificationCode()
    /** The entered number sits in callCode (the phone step restores it from there, the code step reads it) and in phoneNumber (the reset step and the screen's report read it). */
    fun changePhoneNumber(value: String) {
        // Writing both fields keeps the two kinds of reader in step. A later resetPhoneNumber
        // clears only the second field.
        callCode = value
        phoneNumber = value
    }
    /**
     * This alias and those below add no logic. Each delegates to one method above, so changing
     * that method changes every caller of the alias.
     */
    fun dataReport() = checkCallCodeVisibility()
    fun onLoginMobileClicked() = trackForgotPasswordEvent()
    fun onVerifyPhoneNumberBackPressed() = onCallMeClicked()
    fun onResendClicked() = onNextClicked()
    fun onCallInstead() = onContactSupportClicked()
    fun navigateToVerifyPage() = resetPhoneNumber()
    fun emitEvent(event: UiEvent) = sendUiEvent(event)


    /**
     * Because the class is sealed, a when over UiEvent needs no else branch. The two success
     * events carry a String payload; PasswordResetCompleted is a singleton with none.
     */
    sealed class UiEvent {
        class UpdateEmailSuccess(val data: String) : UiEvent()
        class UpdatePasswordSuccess(val data: String) : UiEvent()
        object PasswordResetCompleted : UiEvent()
    }

    companion object {
        /**
         * The screens' indirect calls into this model: args[0] is the model, and selector plus
         * selectorOffset picks the member (1: the call-code visibility the code step's binding
         * reads, 2: the reset step's submit event); salt does not change the pick.
         */
        @JvmStatic
        fun dispatch(args: Array<Any>, selector: Int, selectorOffset: Int, salt: Int): Any? {
            // The cast throws ClassCastException when args[0] is not this model. An empty args
            // array throws before the cast.
            val model = args[0] as ForgetPassWordViewModel
            // Only the sum matters. Selector 0 with offset 2 and selector 1 with offset 1 both
            // reach case 2, which sends the event and returns Unit. Any sum other than 1 or 2
            // returns null.
            return when (selector + selectorOffset) {
                1 -> model.callCodeVisible
                2 -> model.onResetSubmitted()
                else -> null
            }
        }

        /**
         * Values are widened to Long, XORed with MASK, then narrowed to Int, Short or Byte. Only
         * the low bits of MASK ever reach a result.
         */
        private val MASK = 0xf83cb7e9a7446a30uL.toLong()
        private const val PAIR_MASK = 0x317c300682d1ceffL

        /**
         * These tables feed methodName, charMethodName and decodeString. decodeString reads
         * keyBytes whenever it is non-null and keyShorts otherwise.
         */
        private val methodNameBytes = byteArrayOf()
        private val charMethodNameBytes = byteArrayOf()
        private val keyShorts: ShortArray? = null
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyOffset = 1159834695
        private val keyBase = -1488688554
        private val keySeed = -786013927

        /**
         * teaKey0 and teaKey2 are XORed with PAIR_MASK and added into the shift-left term. teaKey1
         * and teaKey3 go to the reflected round step unchanged.
         */
        private val teaKey0 = '\u3c83'
        private val teaKey1 = '\ue280'
        private val teaKey2 = '\u5cfa'
        private val teaKey3 = '\uc6ad'

        // Rebuilds an obfuscated string; the helper methods are resolved reflectively and cached.
        private fun decodeString(lengthSeed: Int, mask: Byte, offset: Int, seed: Int, shift: Short): String {
            // state carries index, position, current and previous chars between this method and
            // the reflected seeding call. That is why it is one shared object rather than locals.
            val state = DecodeState()
            val builder = StringBuilder()
            var count: Int = try {
                // Methods are cached under a fixed integer key. The first use loads the owner
                // class and resolves the two-int method; later calls reuse it. Every lookup of
                // this key resolves the same name and signature.
                var method = ReflectionCache.methodCache.get(-825910431)
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        (39966 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                        5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        android.os.Process.getGidForName("") + 126
                    ) as Class<*>
                    method = owner.getMethod(
                        methodName(0, 0, 1),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-825910431, method)
                }
                (method as Method).invoke(null, lengthSeed, keyBase) as Int
            } catch (e: Throwable) {
                // Throwing the cause unwraps an InvocationTargetException so callers see the
                // helper's own exception. A failure without a cause is rethrown as is.
                throw e.cause ?: e
            }
            // A count of -1 from the helper means the length is read from a key table instead.
            val fromTable = count == -1
            if (fromTable) {
                // Each table byte passes through a second reflected helper into a new array;
                // keyBytes itself is not modified.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val value = bytes[index]
                        val converted = try {
                            var method = ReflectionCache.methodCache.get(534378399)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    5 - TextUtils.getCapsMode("", 0, 0),
                                    159 - android.os.Process.getGidForName("")
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(534378399, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = converted
                        index++
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    val table = keyBytes
                    val position = try {
                        var method = ReflectionCache.methodCache.get(-825910431)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val complex = TypedValue.complexToFloat(0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.loadClass(
                                (39966 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 5,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 124
                            ) as Class<*>
                            method = owner.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-825910431, method)
                        }
                        (method as Method).invoke(null, offset, keyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte at the reflected position, unmasked, plus the
                    // unmasked keyBase, then truncated to a signed byte. It therefore lies in
                    // -128..127.
                    count = ((table!![position].toLong() xor MASK).toInt().toByte()
                            + (keyBase.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    count = ((keyShorts!![offset + (keyOffset.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (keyBase.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all appending and returns an empty string.
            if (count > 0) {
                // index is post-decremented on each step, so the loop reads the table backwards
                // from this base.
                val base = offset + count - 2 + (keyOffset.toLong() xor MASK).toInt()
                state.index = base + if (fromTable) 1 else 0
                val seeded = try {
                    var method = ReflectionCache.methodCache.get(-599722445)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 8380).toChar(),
                            5 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 15
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-599722445, method)
                    }
                    (method as Method).invoke(null, state, seed, keySeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seeded as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val flipped = ByteArray(size)
                    for (index in 0 until size) {
                        flipped[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = flipped
                }
                val useBytes = bytes != null
                state.position = 1
                // Each later char is the previous char's code plus ((table value + shift) XOR
                // mask), so the output is a running sum. For example, previous 'a' (97) with
                // value+shift 3 and mask 0 gives 'd' (100). The output holds count chars in total,
                // the seeded one included.
                while (state.position < count) {
                    if (useBytes) {
                        val value = (keyBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position = state.position + 1
                }
            }
            return builder.toString()
        }

        // Block cipher over char pairs; each round step is resolved reflectively and cached.
        private fun decodeCharPairs(length: Int, data: CharArray): String {
            // data is read two chars at a time, so it must have even length. out matches data's
            // size, and the result keeps the first length chars.
            val cursor = PairCursor()
            val out = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                // Each pair goes through sixteen rounds. sum starts at 58224 and drops by 40503
                // per round, and Int overflow wraps without error.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // First the second half is updated from the first half mixed with sum and
                    // teaKey0. Then the first half is updated from the new second half with
                    // teaKey2. The order matters because each step uses the other half's newest
                    // value.
                    val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (teaKey0.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val key = teaKey1
                    val updated = try {
                        var method = ReflectionCache.methodCache.get(832784640)
                        if (method == null) {
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                (50018 - AndroidCharacter.getMirror('0').code).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                                146 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            ) as Class<*>
                            method = owner.getMethod(
                                charMethodName(0, 1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, second.code, mixed, shifted, key.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = updated
                    val current = pair[0]
                    val mixedBack = (updated.code + sum) xor
                            ((updated.code shl 4) + (teaKey2.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedBack = updated.code ushr 5
                    val keyBack = teaKey3
                    val restored = try {
                        var method = ReflectionCache.methodCache.get(832784640)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (49969 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                (android.os.Process.myTid() shr 22) + 5,
                                145 - Color.green(0)
                            ) as Class<*>
                            method = owner.getMethod(
                                charMethodName(0, 1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, current.code, mixedBack, shiftedBack, keyBack.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = restored
                    sum -= 40503
                    round++
                }
                out[cursor.position] = pair[0]
                out[cursor.position + 1] = pair[1]
                // After each pair, the reflected helper receives the cursor twice. It must advance
                // cursor.position, or the outer loop never ends.
                try {
                    var method = ReflectionCache.methodCache.get(92351656)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            Color.red(0) + 5,
                            -16777036 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        method = owner.getMethod(charMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(92351656, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out, 0, length)
        }

        /**
         * Builds a Latin-1 string byte by byte. The first byte is 121 - 3*length, and each later
         * byte is the previous byte minus the next source byte, read from index 4 - 3*offset
         * onward. The output has 1 - 3*seed bytes, so with seed 0 the loop returns after one byte
         * without reading source.
         */
        private fun methodName(seed: Int, offset: Short, length: Int): String {
            var value = 121 - length * 3
            var index = 3 - offset * 3
            val scaled = seed * 3
            val source = methodNameBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source[index]
                position++
                value = -b + value
            }
        }

        /**
         * Same scheme with different constants. The output has 3*length + 1 bytes, the first is
         * 115 - 2*offset, and source reads start at index 4 - 4*seed. With length 0 the single
         * byte is returned before source is touched.
         */
        private fun charMethodName(seed: Int, offset: Short, length: Int): String {
            val last = length * 3
            var index = 3 - seed * 4
            val source = charMethodNameBytes
            var value = 115 - offset * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source[index]
                position++
                value += -b
            }
        }
    }
}
