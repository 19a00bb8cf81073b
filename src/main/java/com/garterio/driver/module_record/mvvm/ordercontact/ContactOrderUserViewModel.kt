/*
 * Backs the screen for contacting an order's customer. It decides whether a masked number may be
 * requested, fetches it off the main thread, and hands the number to dial back to the view through
 * LiveData. handleCallRequest first checks a per-flow masking switch in CommonConfigStore, then
 * the driver's comma-separated list of saved entries in AppPreferences, and only then calls
 * getPhoneNumber; saveDriverPhone appends to that same list. Signals are emitted with setValue on
 * the calling thread and with postValue from the coroutine. The companion holds string-decoding
 * helpers used by checkCallTipShown, which resolve their mapping methods reflectively and cache
 * them in ReflectionCache.
 */
package com.garterio.driver.module_record.mvvm.ordercontact

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.utils.DataHelper
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.driver.AppPreferences
import app.driver.CipherPairState as CipherState
import shared.ContactEvents
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.Event
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderEventDataFiller
import app.driver.OrderPhoneNumberArgs
import app.driver.ReflectionCache
import app.driver.CommonConfigStore

/**
 * Every collaborator is injected through the constructor except the preferences store, which comes
 * from the AppPreferences singleton.
 */
class ContactOrderUserViewModel @Inject constructor(
    private val analytics: DriverLogger,
    private val phoneCallApi: OrderApiService,
    private val driverAccountRepo: DriverAccountService,
    private val eventBus: EventSink,
    private val dispatcherProvider: CoroutineContextProvider,
    private val orderFlowChecker: CommonConfigStore
) : ViewModel() {

    /**
     * Taken once at construction and shared by saveDriverPhone and handleCallRequest, so both read
     * and write the same per-driver list.
     */
    private val driverStorage = AppPreferences.getInstance()
    /**
     * Each private MutableLiveData has a read-only LiveData twin, so only this class can emit and
     * the view can only observe.
     */
    private val showLoadingEvent = MutableLiveData<Event<Unit>>()
    val showLoadingEventLive: LiveData<Event<Unit>> = showLoadingEvent
    private val hideLoadingEvent = MutableLiveData<Event<Unit>>()
    val hideLoadingEventLive: LiveData<Event<Unit>> = hideLoadingEvent
    /**
     * Carries the number the view should use, either the fetched number or the caller's fallback,
     * and not an error text.
     */
    private val errorMessageEvent = MutableLiveData<String>()
    val errorMessageEventLive: LiveData<String> = errorMessageEvent
    /**
     * Only handleCallRequest sets this, and only to true, when the saved list fails its check.
     */
    private val driverConflictEvent = MutableLiveData<Boolean>()
    val driverConflictEventLive: LiveData<Boolean> = driverConflictEvent
    private val invalidPhoneEvent = MutableLiveData<Event<Unit>>()
    val invalidPhoneEventLive: LiveData<Event<Unit>> = invalidPhoneEvent
    private val validPhoneEvent = MutableLiveData<Event<Unit>>()
    val validPhoneEventLive: LiveData<Event<Unit>> = validPhoneEvent
    /**
     * Only checkCallTipShown emits here, and only the value true.
     */
    private val driverFlowEvent = MutableLiveData<Event<Boolean>>()
    val driverFlowEventLive: LiveData<Event<Boolean>> = driverFlowEvent

    /**
     * Only an exact empty string counts as invalid, so null and whitespace-only input both fire
     * the valid event.
     */
    fun validatePhoneNumber(phone: String?) =
        if (phone == "") invalidPhoneEvent.setValue(Event(Unit))
        else validPhoneEvent.setValue(Event(Unit))

    /**
     * Null or empty input is ignored. Otherwise the value is appended under the current driver's
     * id, which is 0 when no account is loaded. For example, an existing "A" plus "B" is stored as
     * "A,B", and an empty existing value gives just "B", with no leading comma. Repeated values
     * are appended again.
     */
    fun saveDriverPhone(phone: String?) {
        phone?.takeIf { it.isNotEmpty() }?.let {
            val driverId = driverAccountRepo.getAccountInfo()?.driverId ?: 0
            val existing = driverStorage.getNumberKeptPrivateDialogOrders(driverId)
            val saved = if (existing.isNotEmpty()) "$existing,$it" else it
            driverStorage.setNumberKeptPrivateDialogOrders(driverId, saved)
        }
    }

    /**
     * Passes customerType and protectedKey on to getPhoneNumber as its stop and type arguments.
     */
    fun handleCallRequest(
        fallbackPhone: String?,
        orderId: String?,
        customerType: Int,
        protectedKey: String?,
        orderType: OrderInfo.OrderFlowType?
    ) {
        // A null flow type is treated as UNKNOWN, which isOrderFlowEnabled rejects, so the
        // fallback number is emitted.
        val type = orderType ?: OrderInfo.OrderFlowType.UNKNOWN
        if (!isOrderFlowEnabled(type)) {
            // When masking is off, the fallback is emitted directly, with no loading signals and
            // no network call.
            errorMessageEvent.setValue(fallbackPhone)
            return
        }
        val driverId = driverAccountRepo.getAccountInfo()?.driverId ?: 0
        // Splitting an empty stored value gives [""], which has size 1. With orderId "X", that
        // list fails the contains check and fires the conflict event. A stored "A,B" has size 2
        // and always reaches getPhoneNumber.
        val savedList = driverStorage.getNumberKeptPrivateDialogOrders(driverId).split(",")
        if (savedList.size < 2 && !savedList.contains(orderId)) driverConflictEvent.setValue(true)
        else getPhoneNumber(fallbackPhone, orderId, customerType, protectedKey)
    }

    /**
     * The when is exhaustive over the enum, so a new flow type must be added here. Pooled and
     * unknown orders are never enabled.
     */
    private fun isOrderFlowEnabled(type: OrderInfo.OrderFlowType): Boolean = when (type) {
        OrderInfo.OrderFlowType.NORMAL_ORDER -> orderFlowChecker.isDeliveryPhoneNumberMaskingEnabled()
        OrderInfo.OrderFlowType.RIDE_HAILING -> orderFlowChecker.isRidePhoneNumberMaskingEnabled()
        OrderInfo.OrderFlowType.POOLED_ORDER -> false
        OrderInfo.OrderFlowType.UNKNOWN -> false
    }

    /**
     * Every path emits hideLoading and then exactly one number. On success it is the fetched
     * number if that is non-empty, and otherwise the fallback realPhoneNumber.
     */
    fun getPhoneNumber(realPhoneNumber: String?, orderUuid: String?, stop: Int, type: String?) {
        // Uses setValue, so this must be called on the main thread. The loading signal is sent
        // before the coroutine starts.
        showLoadingEvent.setValue(Event(Unit))
        // A null uuid is logged as the text "null", because toString is called on the nullable
        // value.
        analytics.info("UUID", orderUuid.toString())
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // Null arguments are replaced with empty strings, since OrderPhoneNumberArgs takes
            // non-null values here.
            phoneCallApi.fetchOrderPage(OrderPhoneNumberArgs(orderUuid ?: "", realPhoneNumber ?: "", stop, type ?: ""))
                .onSuccess { data ->
                    hideLoadingEvent.postValue(Event(Unit))
                    // postValue returns Unit, so the let result is non-null whenever a number was
                    // present. The elvis branch therefore runs only when the fetched number is
                    // empty.
                    data.phoneNumber.takeIf { it.isNotEmpty() }?.let { errorMessageEvent.postValue(it) }
                        ?: errorMessageEvent.postValue(realPhoneNumber)
                }
                .onFailure {
                    // On failure, loading is still hidden and the fallback is emitted, so the view
                    // never waits without an answer.
                    hideLoadingEvent.postValue(Event(Unit))
                    errorMessageEvent.postValue(realPhoneNumber)
                }
        }
    }

    /**
     * Decodes a preference key, reads a boolean under that key through DataHelper, and emits
     * driverFlowEvent(true) only when that flag is false and the passed key is null or empty.
     */
    fun checkCallTipShown(context: Context, key: String?) {
        val encoded = charArrayOf()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The sign of the boot clock adjusts the length; a positive clock gives 18 - 1 = 17.
        val length = 18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val shift = (KeyEvent.keyCodeFromString("") + 32).toByte()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encoded, length, shift, decoded)
        // The decoded value comes back through the one-slot array, so it is cast to String before
        // use.
        if (!DataHelper.getBooleanSF(context, (decoded[0] as String).intern())) {
            if (key.isNullOrEmpty()) {
                driverFlowEvent.setValue(Event(true))
            }
        }
    }

    /**
     * The event is always sent. It is filled from the order only when one is given; otherwise it
     * carries just the status and orderId.
     */
    fun publishOrderStatus(order: OrderInfo?, status: Int, orderId: String) {
        val event = ContactEvents.OrderStatus(status, orderId)
        if (order != null) {
            OrderEventDataFiller.fillOrderEventData(event, order)
        }
        eventBus.sendDescribedEvent(event)
    }

    /**
     * Follows the same rule as publishOrderStatus but builds an OrderAlert event.
     */
    fun publishOrderAlert(order: OrderInfo?, status: Int, orderId: String) {
        val event = ContactEvents.OrderAlert(status, orderId)
        if (order != null) {
            OrderEventDataFiller.fillOrderEventData(event, order)
        }
        eventBus.sendDescribedEvent(event)
    }

    private companion object {
        /**
         * Read by decodeMethodName as the sequence of byte differences for the method name it
         * builds.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * When this is null, the remapping loop in decodeString is skipped.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected mapping as the alphabet to get keyValue, the grid
         * width.
         */
        private const val cipherKey = '\u99db'

        // Decodes an encoded string literal pairwise over the cipher alphabet and stores it in out[0]
        private fun decodeString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Holds the current pair position, its two characters, and the row and column fields
            // that the branches below read and adjust.
            val state = CipherState()
            // The remapped alphabet is kept only in this local, so cipherAlphabet itself is never
            // overwritten.
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val character = alphabet[index]
                    mapped[index] = try {
                        val arguments = arrayOf<Any?>(character.code)
                        // Both lookups in this method use the same cache key, so whichever
                        // resolves the method first stores it for all later calls.
                        var method = ReflectionCache.methodCache[-38681277]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (27911 - Color.blue(0)).toChar(),
                                5 - Color.red(0),
                                Color.green(0) + 50
                            ) as Class<*>
                            val zero = 0.toByte()
                            method = type.getMethod(
                                decodeMethodName(zero, zero.toShort(), zero.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-38681277] = method
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown errors in InvocationTargetException; rethrowing
                        // the cause exposes the underlying error.
                        throw e.cause ?: e
                    }
                }
                alphabet = mapped
            }
            // keyValue is the width of the grid: every index below is computed as row * keyValue +
            // column.
            val keyValue: Char = try {
                val arguments = arrayOf<Any?>(cipherKey.code)
                var method = ReflectionCache.methodCache[-38681277]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val type = ReflectionCache.loadClass(
                        (27912 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        Color.blue(0) + 5,
                        50 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    val zero = 0.toByte()
                    method = type.getMethod(
                        decodeMethodName(zero, zero.toShort(), zero.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-38681277] = method
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character stays out of the pairs and is only shifted.
            // For length 17, pairEnd is 16 and result[16] is encoded[16] - shift.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = encoded[pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.position = 0
                // Walks the pairs two characters at a time, from 0 up to pairEnd.
                while (state.position < pairEnd) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // An identical pair skips the grid and has both characters shifted back.
                    if (state.first == state.second) {
                        result[state.position] = state.first - shift.toInt()
                        result[state.position + 1] = state.second - shift.toInt()
                    } else {
                        // The row and column fields of state are read after this reflected call,
                        // and its result is compared with the second character's column.
                        val column: Int = try {
                            val arguments = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state
                            )
                            var method = ReflectionCache.methodCache[1043470969]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    (TextUtils.getOffsetBefore("", 0) + 20284).toChar(),
                                    5 - ExpandableListView.getPackedPositionType(0L),
                                    225 - Color.alpha(0)
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[1043470969] = method
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column matches the second character's column, the
                        // first index comes from another reflected call. The second index is
                        // computed from the second character's row and column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state
                                )
                                var method = ReflectionCache.methodCache[2097219812]
                                if (method == null) {
                                    val classKey = (21340 - Color.alpha(0)).toChar()
                                    val classLength = 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        classLength,
                                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 24
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache[2097219812] = method
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Characters in the same row each move one column left, wrapping
                            // around: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.firstRow * keyValue.code + state.firstColumn
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet!![secondIndex]
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column.
                            val firstIndex = state.firstRow * keyValue.code + state.secondColumn
                            val secondIndex = state.secondRow * keyValue.code + state.firstColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet!![secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The final XOR runs over every character, including the unpaired tail.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(result)
        }

        // Builds the name of the reflectively looked-up character mapping method
        private fun decodeMethodName(first: Byte, second: Short, third: Int): String {
            val source = methodNameBytes
            var value = third * 4 + 105
            var position = 3 - second * 2
            val doubled = first * 2
            // The array length is 1 - 2 * first, which matches the stop index last = -2 * first
            // plus one.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // A null source resets the start value from position and last.
            if (source == null) {
                value = position + -last
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -source[position]
            }
        }
    }
}
