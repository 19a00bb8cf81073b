/*
 * Shows a web task page and answers the JSON action messages from the page that the base web
 * activity passes on as unhandled. onCreate injects the logger, account service and view-model
 * factory, then observes the view model's prompt, so a prompt event reaches the Play in-app review
 * flow through promptReview, bindMoreButton and handleReviewTask. A "navigator" action reads two
 * numbers from the message under keys that decrypt builds at runtime from a key table and
 * reflectively loaded helpers cached in ReflectionCache. A "getDriverId" action answers the page
 * by calling its JavaScript callback with the signed-in driver's id, and every destroy posts an
 * event tagged clickTask on the default EventBus.
 */
package com.garterio.driver.module_task.mvp.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.driver.DriverLogger as AppLogger
import app.driver.CipherState
import app.driver.DriverAccountService
import app.driver.WebTaskComponent as MainComponent
import app.driver.NavigationData
import app.driver.ReflectionCache
import app.driver.navigateWithFallback
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_task.mvp.viewmodel.WebTaskDetailViewModel
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.lang.reflect.Method
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus

class WebTaskDetailActivity : WebViewActivity() {
    /**
     * Built lazily on the first read of prompt. Its factory lambda reads the lateinit
     * viewModelFactory, so prompt must not be read before injection in onCreate, or the lateinit
     * access throws.
     */
    private val viewModelLazy =
        ViewModelLazy(
            WebTaskDetailViewModel::class,
            { viewModelStore },
            { viewModelFactory },
            { defaultViewModelCreationExtras },
        )

    private val prompt: WebTaskDetailViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * Read by sendDriverIdToWeb. A null account info turns the driver-id reply into a no-op.
     */
    @Inject
    lateinit var driverAccountRepository: DriverAccountService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When shouldIgnore() returns true, both injection and the prompt observer are skipped, so
        // the injected fields stay unset for this instance.
        if (shouldIgnore()) return
        // Injection has to finish before the observer below is set up, because reading prompt
        // builds the view model through the injected factory.
        MainComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .injectWebTaskDetailActivity(this)


        this.prompt.mutablePrompt.observe(this, {
            // A null result from getContentIfNotHandled skips the review. Any non-null content
            // starts it, and the content value itself is not used.
            it.getContentIfNotHandled()?.let {
                promptReview(this)
            }
        })
    }


    public override fun onDestroy() {
        super.onDestroy()
        // Subscribers registered for the clickTask tag are notified on every destroy of this
        // activity, including destroys caused by configuration changes.
        EventBus.getDefault().post("", "clickTask")
    }


    public override fun onStart() {
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * The url argument is parsed as a JSON object. A string that is not valid JSON, or a missing
     * or non-numeric value under a decoded key, raises JSONException, which is only logged.
     * Messages without an action field, or with any other action, are ignored.
     */
    override fun onUnhandledAction(url: String?) {
        super.onUnhandledAction(url)
        try {
            val json = JSONObject(url)
            if (json.has("action")) {
                when (json.getString("action")) {
                    "navigator" -> {
                        // For a resource string of at least 23 chars, substring(22, 23) has length
                        // 1, so firstLength is 3. A shorter string throws
                        // StringIndexOutOfBoundsException, which the JSONException handler does
                        // not catch.
                        val firstLength = (Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext.resources
                            .getString(com.garterio.driver.module_task.R.string.deletion_blockers_4)
                            .substring(22, 23).length + 2
                        // The shift is targetSdkVersion plus 10, narrowed by toByte to its low 8
                        // bits. For example, a targetSdkVersion of 33 gives 43, and sums above 127
                        // wrap to negative values.
                        val firstShift = ((Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext
                            .applicationInfo.targetSdkVersion + 10).toByte()
                        // decrypt writes its result into slot 0 of this array, and the String cast
                        // below depends on that write.
                        val firstKey = arrayOfNulls<Any>(1)
                        decrypt(charArrayOf(), firstLength, firstShift, firstKey)
                        // If the decoded key is absent or its value is not numeric, getDouble
                        // throws JSONException and no navigation happens.
                        val firstValue = json.getDouble((firstKey[0] as String).intern())
                        // getFadingEdgeLength shifted right by 16 is 0 for any value below 65536,
                        // which gives a length of 3.
                        val secondLength = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        // Takes the code point of the third char of another resource string, adds
                        // 94, and narrows the sum to a byte in the same way as firstShift.
                        val secondShift = ((Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext.resources
                            .getString(com.garterio.driver.module_task.R.string.orderhall_commissionfree_order_tooltip)
                            .substring(2, 3).codePointAt(0) + 94).toByte()
                        val secondKey = arrayOfNulls<Any>(1)
                        decrypt(charArrayOf(), secondLength, secondShift, secondKey)
                        val secondValue = json.getDouble((secondKey[0] as String).intern())
                        // The two values are passed in the order they were read, after a leading
                        // null.
                        this.navigateWithFallback(
                            this,
                            NavigationData(null, firstValue, secondValue),
                        )
                    }
                    "gotRedeemReward" -> {
                        // This only asks the view model to check. The review UI itself is started
                        // only from the mutablePrompt observer set up in onCreate.
                        prompt.checkAppStoreRatingPrompt()
                    }
                    "getDriverId" -> {
                        // runOnUiThread runs the block at once when already on the main thread and
                        // posts it otherwise. This matters because WebView.loadUrl in
                        // sendDriverIdToWeb must run on the main thread.
                        this@WebTaskDetailActivity.runOnUiThread { postDriverIdToWeb(json, this@WebTaskDetailActivity) }
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught. Cast, reflection or index errors from the navigator
            // branch propagate to the caller.
            this.appLogger.warn(e)
        }
    }

    companion object {
        /**
         * Its char code, after mapping inside decrypt, becomes the row width of the lookup table.
         */
        private var keyChar: Char = '\u99dc'
        /**
         * Each decrypt call maps every char of this array through a reflective char function into
         * a new lookup table and leaves the array itself unchanged. With an empty array the mapped
         * table is also empty.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Read by decodeName, which adds each byte to a running value to produce the next name
         * byte.
         */
        private val keyBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        fun invokeBridge(args: Array<Any?>, mode: Int, opcode: Int, seed: Int): Any? = sendDriverIdToWeb(args)

        fun promptReview(activity: WebTaskDetailActivity) {
            activity.bindMoreButton()
        }

        private fun postDriverIdToWeb(json: JSONObject, activity: WebTaskDetailActivity) {
            // Packs json and the activity in the order sendDriverIdToWeb reads them back by index.
            // The numeric arguments have no effect.
            invokeBridge(arrayOf(json, activity), 107932208, -107932208, System.currentTimeMillis().toInt())
        }

        private fun sendDriverIdToWeb(args: Array<Any?>): Any? {
            val json = args[0] as JSONObject
            val activity = args[1] as WebTaskDetailActivity
            // optString does not throw when callback is absent, unlike getString.
            val callback = json.optString("callback")
            // Without account info, nothing is sent to the page and null is returned.
            val driverModel = activity.driverAccountRepository.getAccountInfo() ?: return null
            // Calls the page's callback with the driver id as its only argument. The ?. operator
            // skips the call when webView is null.
            activity.webView?.loadUrl("javascript:$callback(${driverModel.driverId})")
            return null
        }

        private fun handleReviewTask(
            manager: ReviewManager,
            activity: WebTaskDetailActivity,
            task: Task<*>,
        ) {
            // On success, the result is cast to ReviewInfo and passed to launchReviewFlow, whose
            // own completion is not observed. A failed request is only logged at debug level.
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                manager.launchReviewFlow(activity, task.result as ReviewInfo)
            } else {
                // The request failed, log it
                activity.appLogger.debug("request review flow fail")
            }
        }

        // Decodes an obfuscated string into out[0] with the key table and the reflectively loaded helpers
        private fun decrypt(data: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Holds the pair index and the row and column fields that the reflective helpers and
            // the three lookup branches share during one call.
            val state = CipherState()
            var table = keyChars
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Every key char goes through the same method, which is loaded once and cached
                // under a fixed id. The keyChar lookup below uses the same id, so whichever path
                // runs first stores the method for both.
                for (i in 0 until size) {
                    val c = table[i]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.cache.get(-38681277)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 27911).toChar(),
                                5 - KeyEvent.getDeadChar(0, 0),
                                50 - Color.blue(0),
                            ) as Class<*>
                            val base: Byte = 0
                            val step: Byte = base
                            method = type.getMethod(decodeName(base, step.toShort(), step.toInt()), Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-38681277, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException. Rethrowing
                        // the cause surfaces the helper's own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            // keyValue's char code is the table width used by every row * width + column index
            // below.
            val keyValue = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = ReflectionCache.cache.get(-38681277)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (TextUtils.indexOf("", "", 0, 0) + 27911).toChar(),
                        5 - TextUtils.getCapsMode("", 0, 0),
                        49 - MotionEvent.axisFromString(""),
                    ) as Class<*>
                    val base: Byte = 0
                    val step: Byte = base
                    method = type.getMethod(decodeName(base, step.toShort(), step.toInt()), Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-38681277, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length leaves the last char without a partner, so it is decoded alone by
            // subtracting shift. For example, a length of 5 gives an evenLength of 4, and the loop
            // handles chars 0 to 3 as two pairs.
            val result = CharArray(length)
            val evenLength: Int
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (data[evenLength].code - shift).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // A pair of equal chars skips the table, and shift is subtracted from both
                    // chars.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // state and the width are passed to the helper several times. Because
                        // state is passed by reference, the helper can set its fields, and
                        // firstRow, secondRow and the columns read below are not assigned
                        // elsewhere in this method before they are read.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = keyValue.code
                            args[10] = state
                            args[9] = state
                            args[8] = keyValue.code
                            args[7] = state
                            args[6] = state
                            args[5] = keyValue.code
                            args[4] = state
                            args[3] = state
                            args[2] = keyValue.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.cache.get(1043470969)
                            if (method == null) {
                                val c = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20284).toChar()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionCache.loadClass(
                                    c,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 5,
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 224,
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                )
                                ReflectionCache.cache.put(1043470969, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, a second helper supplies
                        // the first char's index, and the second char is read straight from its
                        // own row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = keyValue.code
                                args[8] = state
                                args[7] = keyValue.code
                                args[6] = keyValue.code
                                args[5] = state
                                args[4] = state
                                args[3] = keyValue.code
                                args[2] = keyValue.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.cache.get(2097219812)
                                if (method == null) {
                                    val c = (21339 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val offset = ExpandableListView.getPackedPositionChild(0L) + 6
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    method = (ReflectionCache.loadClass(
                                        c,
                                        offset,
                                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 24,
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    ReflectionCache.cache.put(2097219812, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // For chars in the same row, both columns move one step left with
                            // wrap-around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.firstRow * keyValue.code + state.firstColumn
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char keeps its own row and takes the other char's
                            // column, which swaps the columns across the rectangle the pair spans.
                            val firstIndex = state.firstRow * keyValue.code + state.secondColumn
                            val secondIndex = state.secondRow * keyValue.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR pass covers every position, including the odd tail and equal-char pairs,
            // before the string is built.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively called method from keyBytes
        private fun decodeName(base: Byte, step: Short, count: Int): String {
            // With base 0 the walk through keyBytes starts at index 4, and with step 0 the first
            // value is 105.
            var index = base * 4 + 4
            val source = keyBytes
            var value = step * 3 + 105
            // size is 1 - 3 * count. With count 0 the result holds one byte, and the loop returns
            // on its first pass without reading source.
            val size = 1 - count * 3
            val result = ByteArray(size)
            var position: Int
            // A null source moves index on by one and adds the old index to value before the loop
            // writes the first byte.
            if (source == null) {
                var next = index
                next++
                position = 0
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // The String(bytes, hibyte) constructor uses each byte as the low 8 bits of a
                    // char whose high byte is 0.
                    return java.lang.String(result, 0).toString()
                }
                val current = source!![index]
                index++
                position = next
                // Each later byte is the running sum of value and the next source byte, narrowed
                // to 8 bits when stored.
                value = current + value
            }
        }
    }


    private fun bindMoreButton() {
        // A new ReviewManager is made on each call and captured by the listener. This ensures
        // handleReviewTask launches the flow with the same manager that made the request.
        val manager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The listener runs when the request completes, whether it succeeded or failed, and
        // handleReviewTask handles the two cases separately.
        request.addOnCompleteListener { task ->
            handleReviewTask(manager, this, task)
        }
    }

}
