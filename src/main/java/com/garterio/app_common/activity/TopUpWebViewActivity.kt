/*
 * Hosts a payment top-up web page on top of BasePaymentActivity and turns the page's results into
 * EventBus events. The companion launchers build the page URL with common query parameters, save a
 * string from the caller in shared preferences, and start the activity with url, title,
 * settle-balance and source extras. On creation, and again on each new VIEW intent, handleDeepLink
 * does one of three things: it hands an auto-debit callback to the injected repository, loads a
 * payResultPage URL here, or forwards the intent to the activity class whose name is read from
 * preferences. A cashierOff action from the page records a success or failure TopUpResult, and
 * finish posts it to a topic picked from settleBalance and fromSource. Preference keys are built
 * at run time by the private string routines, which reach helper methods through reflection cached
 * in ReflectionCache.
 */
package com.garterio.app_common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.driver.AutoDebitResult
import app.driver.AutoDebitStateProvider
import app.driver.ActivityInjector
import app.driver.CipherState
import app.driver.DecodeState2
import app.driver.EventSink
import app.driver.ReflectionCache
import app.driver.StringPair
import app.driver.UrlUtils
import app.driver.addCommonQueryParams
import com.garterio.app_common.R
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.tracking.sensor.glide.HttpUrlEvents
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.simple.eventbus.EventBus
import java.lang.reflect.Method

/**
 * Order matters here: fields are injected and the intent is rewritten in onCreate before the base
 * class runs, and results gathered from page actions are published only when finish runs.
 */
class TopUpWebViewActivity : BasePaymentActivity() {

    /**
     * Receives auto-debit callback URLs from handleDeepLink; it is injected at the top of
     * onCreate, so it must not be used before inject(this) has run.
     */
    @Inject
    lateinit var autoDebitRepository: AutoDebitStateProvider

    /**
     * Receives the tracking event raised for each detected HTTP URL.
     */
    @Inject
    lateinit var sensorTrackHandler: EventSink

    private var autoFinish = true
    /**
     * Set only by onUnhandledAction on a cashierOff action with status 2 or 3; while it is null,
     * finish posts no result event.
     */
    private var topUpResult: TopUpResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before handleDeepLink, because handleDeepLink
        // can reach autoDebitRepository.
        ActivityInjector.factory().bindComponent(GlobalUtils.obtainAppComponentFromContext(this)).bindModule(
            ActivityModule(this)
        ).build().inject(this)

        val url = intent.getStringExtra("url")
        // An empty url extra sends the intent through handleDeepLink. It returns false only after
        // writing a url and title into this intent for the base class to load. Every other outcome
        // returns true: no VIEW action, no data, an auto-debit callback, no usable payResultPage,
        // or a forward to another activity. The activity then stores about:blank and finishes.
        if (url.isNullOrBlank()) {
            if (handleDeepLink(intent, false))
            {
                intent.putExtra("url", "about:blank")
                finish()
            }
        }

        // Runs after the intent has been rewritten, so the base class sees the url and title
        // chosen above.
        super.onCreate(savedInstanceState)
        val canonicalName = this.javaClass.canonicalName
        // The key length comes from a character of an application resource string.
        val keyLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(R.string.ios_mmm_dd_hh_mm).substring(0, 13).codePointAt(0) - 43
        // TextUtils.indexOf on an empty string returns -1, so the shift is 82, the same value
        // handleDeepLink derives for its own key.
        val shift = (TextUtils.indexOf("", '0', 0, 0) + 83).toByte()
        val decoded = arrayOfNulls<Any>(1)
        // decryptString writes its string into decoded[0]; it is interned and used as the
        // shared-preference key under which this activity's canonical name is stored.
        decryptString(charArrayOf(), keyLength, shift, decoded)
        DataHelper.setStringSF(
            this,
            (decoded[0] as String).intern(),
            canonicalName
        )
        // Read after super.onCreate; both values only steer which event topic finish uses.
        settleBalance = intent.getBooleanExtra("isSettleBalance", false)
        fromSource = intent.getParcelableExtra("fromSource")
    }

    /**
     * Cleared when an auto-debit callback arrives, which stops finish from posting any top-up or
     * settle-balance result for this screen.
     */
    private var shouldNotifyResult = true

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link delivered to the running instance loads in place: invokeDeepLink true makes
        // handleDeepLink reload the web view instead of editing extras. The return value is
        // ignored, so a forward to another activity leaves this one open.
        handleDeepLink(intent, true)
    }

    /**
     * Returns true when the intent was handed off or needs no local page, and false only when a
     * payResultPage URL is to be shown by this activity.
     */
    private fun handleDeepLink(intent: Intent, invokeDeepLink: Boolean): Boolean {
        if (Intent.ACTION_VIEW != intent.action) {
            return true
        }
        val uri = intent.data ?: return true
        // Only the PARAM_PLACE_HOLDER platform is acted on; any other value falls through to the
        // payResultPage check.
        uri.getQueryParameter("autoDebitPlatform")?.let { platform ->
            when (platform) {
                "PARAM_PLACE_HOLDER" -> {
                    shouldNotifyResult = false
                    // The full link is sent to the repository's auto-debit channel from a
                    // coroutine tied to this activity's lifecycle, so the send is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        autoDebitRepository.observeAutoDebit()
                            .send(AutoDebitResult(uri.toString()))
                    }
                    return true
                }

                else -> {
                    //do nothing
                }
            }
        }

        val v = uri.getQueryParameter("payResultPage")
        // The page URL must pass UrlUtils.needsTokenInjection and parse as an HttpUrl, and it then
        // gets the common query parameters. A missing, rejected or unparsable value returns true
        // with nothing loaded.
        val httpUrl = v?.takeIf { UrlUtils.needsTokenInjection(it) }?.toHttpUrlOrNull()?.addCommonQueryParams() ?: return true
        // The key length comes from a character of an application resource string.
        val keyLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(R.string.toll_fee_page_desc).substring(9, 10).codePointAt(0) + 2
        // uptimeMillis is positive after boot, so compareTo yields 1 and the shift is 82.
        val shift = (SystemClock.uptimeMillis().compareTo(0L) + 81).toByte()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), keyLength, shift, decoded)
        // The class name read from preferences decides which activity shows the result page.
        val clsName =
            DataHelper.getStringSF(
                this,
                (decoded[0] as String).intern()
            )
        // When the name is this activity, the page is shown here. On first creation the extras are
        // filled for the base class. On a new intent the web view history is cleared before
        // loading.
        if (clsName == this.javaClass.canonicalName) {
            if (!invokeDeepLink) {
                intent.putExtra("title", getString(R.string.app_common_top_up_title))
                intent.putExtra("url", httpUrl.toString())
            } else {
                webView.clearHistory()
                webView.loadUrl(httpUrl.toString())
            }
            return false
        }
        // Any other stored name gets a copy of the incoming intent with the same action, data,
        // flags and extras, addressed to that class in this package.
        val newIntent =
            Intent().setClassName(packageName, clsName).setAction(intent.action).setData(intent.data)
                .setFlags(intent.flags).putExtras(intent)
        startActivity(newIntent)
        return true
    }

    /**
     * Page actions arrive as JSON strings. Only an action field equal to cashierOff is handled
     * here; everything else has already gone to the base class call above.
     */
    override fun onUnhandledAction(action: String) {
        super.onUnhandledAction(action)
        val jsonObject = Gson().fromJson(action, JsonObject::class.java)
        if (jsonObject.get("action") == JsonPrimitive("cashierOff")) {
            // RESULT_OK is set for every cashierOff, whatever its status. A status other than 2 or
            // 3 leaves topUpResult unchanged, and the activity still finishes.
            setResult(Activity.RESULT_OK)
            if (jsonObject.has("status") && jsonObject.get("status").asInt == CashierOffStatus.Success.value) {
                topUpResult = TopUpResult(true)
            } else if (jsonObject.has("status") && jsonObject.get("status").asInt == CashierOffStatus.Fail.value) {
                // Each dialog field falls back to its string resource when the key is missing or
                // holds a blank string; for example a title of "  " gives the default failure
                // title.
                val title = if (jsonObject.has("title")) {
                    jsonObject.get("title").asString.takeIf { it.isNotBlank() }
                        ?: getString(R.string.wallet_payment_failure_default_dialog_title)
                } else {
                    getString(R.string.wallet_payment_failure_default_dialog_title)
                }
                val msg = if (jsonObject.has("message")) {
                    jsonObject.get("message").asString.takeIf { it.isNotBlank() }
                        ?: getString(R.string.wallet_payment_failure_default_dialog_message)
                } else {
                    getString(R.string.wallet_payment_failure_default_dialog_message)
                }
                val btnText = if (jsonObject.has("btnText")) {
                    jsonObject.get("btnText").asString.takeIf { it.isNotBlank() }
                        ?: getString(R.string.personal_top_up_failed_dialog_positive_button)
                } else {
                    getString(R.string.personal_top_up_failed_dialog_positive_button)
                }
                topUpResult = TopUpResult(false, title, msg, btnText)
            }
            finish()
        }
    }

    /**
     * Status codes carried in the page's cashierOff action.
     */
    private enum class CashierOffStatus(val value: Int) {
        Success(2), Fail(3);
    }

    private var settleBalance = false

    /**
     * Parcelled by enum name. createFromParcel throws if the name is missing or matches no
     * constant.
     */
    enum class FromSource : Parcelable {
        ORDERHALL, WALLET, PICKUP;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the platform finds the Parcelable creator on the enum class.
         */
        companion object CREATOR : Parcelable.Creator<FromSource> {
            override fun createFromParcel(parcel: Parcel): FromSource {
                return FromSource.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FromSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var fromSource: FromSource? = null

    override fun finish() {
        // When the base class's isFinishRequested() is true, only the cancellation event is
        // posted. Otherwise a result is posted only while shouldNotifyResult is still true and a
        // cashierOff has set topUpResult.
        if (isFinishRequested()) {
            EventBus.getDefault().post("", "event_payment_cancelled")
        } else if (shouldNotifyResult && topUpResult != null) {
            // Settle-balance flows post to one topic per fromSource, and nothing is posted when
            // the source is null. Plain top-ups use event_top_up_result.
            if (settleBalance) {
                when (fromSource) {
                    FromSource.ORDERHALL -> {
                        EventBus.getDefault()
                            .post(topUpResult, "event_orderhall_settle_balance_result")
                    }

                    FromSource.WALLET -> {
                        EventBus.getDefault()
                            .post(topUpResult, "event_wallet_settle_balance_result")
                    }

                    FromSource.PICKUP -> {
                        EventBus.getDefault().post(topUpResult, "event_pickup_settle_balance_result")
                    }

                    else -> {
                        //do nothing
                    }
                }
            } else {
                EventBus.getDefault().post(topUpResult, "event_top_up_result")
            }
        }


        // The base finish runs after any event is posted, in every branch.
        super.finish()
    }

    /**
     * Each detected HTTP URL is both logged and sent as a tracking event tagged with this screen's
     * name.
     */
    override fun onHttpUrlDetected(url: String) {
        appLogger.log(
            "TopUpWebViewActivity httpUrlDetected",
            "url:${url}"
        )
        sensorTrackHandler.sendDescribedEvent(HttpUrlEvents.HttpProtocolUrl("TopUpWebViewActivity", url))
    }

    // Builds a method name from the byte table.
    private fun decodeString(length: Byte, start: Int, seed: Int): String {
        // Produces length*2+1 bytes. The first is seed*3+105, and each later byte adds the next
        // table byte, starting at index start+5. For example, length 2 gives five bytes built from
        // four table bytes. Because the table is read only after a byte is stored, length 0 never
        // reads it.
        val bytes = cipherBytes
        var value = (seed * 3) + 105
        val last = length * 2
        var position = start + 4
        val out = ByteArray(last + 1)
        var index = -1
        while (true) {
            index++
            position++
            out[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to one character, so the string length equals the byte
                // count.
                return String(out, Charsets.ISO_8859_1)
            }
            value += bytes[position]
        }
    }

    // Decodes an encoded string pairwise against the character table and writes it to out[0].
    private fun decryptString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
        val state = CipherState()
        // When cipherChars is non-null, each table character is first mapped through
        // invokeCharMethod and the mapped copy becomes the lookup table. key, the row width of
        // that table, is cipherKey mapped the same way.
        var table = cipherChars
        if (table != null) {
            val decodedTable = CharArray(table.size)
            for (index in table.indices) {
                decodedTable[index] = invokeCharMethod(table[index])
            }
            table = decodedTable
        }
        val key = invokeCharMethod(cipherKey).code
        val result = CharArray(length)
        var pairEnd = length
        // With an odd length the last character has no partner and is only shifted down by shift.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
        }
        if (pairEnd > 1) {
            state.position = 0
            // Characters are taken in pairs. A pair of two equal characters is shifted down by
            // shift instead of looked up.
            while (state.position < pairEnd) {
                state.firstChar = encoded[state.position]
                state.secondChar = encoded[state.position + 1]
                if (state.firstChar != state.secondChar) {
                    // invokeDecodeMethod fills in the rows and columns of both characters in
                    // state. The branches then pick table cells as row times key plus column.
                    val column = invokeDecodeMethod(state, key)
                    if (column == state.secondColumn) {
                        val firstIndex = invokeIndexMethod(state, key)
                        val secondIndex = (state.secondRow * key) + state.secondColumn
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table!![secondIndex]

                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = ((state.firstColumn + key) - 1) % key
                        state.secondColumn = ((state.secondColumn + key) - 1) % key
                        val firstIndex = state.firstColumn + (state.firstRow * key)
                        val secondIndex = state.secondColumn + (state.secondRow * key)
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table!![secondIndex]
                    } else {
                        val firstIndex = state.secondColumn + (state.firstRow * key)
                        val secondIndex = state.firstColumn + (state.secondRow * key)
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table!![secondIndex]
                    }
                } else {
                    result[state.position] = (state.firstChar.code - shift).toChar()
                    result[state.position + 1] = (state.secondChar.code - shift).toChar()
                }
                state.position += 2
            }
        }
        var index = 0
        // Every character, including the shifted ones, is XORed with the same constant before the
        // string is written to out[0].
        while (true) {
            if (index >= length) {
                break
            }
            result[index] = (result[index].code xor 13722).toChar()
            index++
        }
        out[0] = String(result)
    }

    // Maps a table character through a cached reflective call.
    private fun invokeCharMethod(value: Char): Char {
        try {
            // Each reflective helper keeps its Method under its own fixed cache key, so the class
            // load and method lookup happen only when the cache has no entry yet.
            val methodCacheKey: Int = -38681277
            var method = ReflectionCache.methods.get(methodCacheKey)
            if (method == null) {
                val cId = 27911.toChar()
                val cName = decodeString(0, -1, 0)
                val cls = ReflectionCache.loadClass(cId, 5, 50) as Class<*>
                method = cls.getMethod(cName, Integer.TYPE)
                ReflectionCache.methods.put(methodCacheKey, method)
            }
            // The method is static, hence the null receiver. The character is passed as its int
            // code and the result is cast back to Char.
            return (method as Method).invoke(null, value.code) as Char
        } catch (e: Throwable) {
            // Unwraps the cause so callers see the helper's own exception instead of
            // InvocationTargetException. A failure with no cause, such as a missing method, is
            // rethrown as it is.
            throw e.cause ?: e
        }
    }

    // Fills the cipher state for the current pair and returns the value compared with its second column.
    private fun invokeDecodeMethod(
        state: CipherState,
        key: Int
    ): Int {
        try {
            val methodCacheKey: Int = 1043470969
            var method = ReflectionCache.methods.get(methodCacheKey)
            if (method == null) {
                val cId = (20284 - TextUtils.getOffsetBefore("", 0)).toChar()
                val cls = ReflectionCache.loadClass(cId, 5, 225) as Class<*>
                method = cls.getMethod("", Object::class.java, Object::class.java, Integer.TYPE, Object::class.java, Object::class.java, Integer.TYPE, Object::class.java, Object::class.java, Integer.TYPE, Object::class.java, Object::class.java, Integer.TYPE, Object::class.java)
                ReflectionCache.methods.put(methodCacheKey, method)
            }
            // The same state object and key fill several argument slots. The helper works on state
            // in place, and decryptString reads firstRow, secondRow, firstColumn and secondColumn
            // from it after this call.
            return (method as Method).invoke(null, state, state, key, state, state, key, state, state, key, state, state, key, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Returns the table index for the first character of a pair.
    private fun invokeIndexMethod(
        state: CipherState,
        key: Int
    ): Int {
        try {
            val methodCacheKey: Int = 2097219812
            var method = ReflectionCache.methods.get(methodCacheKey)
            if (method == null) {
                val cId = ((ViewConfiguration.getScrollBarSize() shr 8) + 21340).toChar()
                val cls = ReflectionCache.loadClass(cId, 5, 25) as Class<*>
                method = cls.getMethod("", Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE, Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE, Object::class.java, Integer.TYPE, Object::class.java)
                ReflectionCache.methods.put(methodCacheKey, method)
            }
            // Only this returned first index is used; the branch computes the second index locally
            // from secondRow and secondColumn.
            return (method as Method).invoke(null, state, state, key, key, state, state, key, key, state, key, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    companion object {

        /**
         * The cipher values feed the instance routines, and the launcher values feed the companion
         * routines.
         */
        private val cipherBytes = byteArrayOf()
        private var cipherChars: CharArray? = charArrayOf()
        private var cipherKey: Char = '\u99da'

        private val launcherBytes = byteArrayOf()
        private var launcherChars: CharArray? = charArrayOf()
        private var launcherKey = 1762102694
        /**
         * These flags pick the input that decodeLauncherString reads. When useByteTable is true it
         * reads bytes; otherwise it reads chars when useCharTable is true, and ints when both are
         * false.
         */
        private var useByteTable = true
        private var useCharTable = true

        /**
         * Both launchers call decodeLauncherString with offset 127 and the same empty or null
         * inputs. Here getPackedPositionType(0L) is 0; in startFromActivity, Color.rgb(0, 0, 0) is
         * -16777216.
         */
        @JvmStatic
        fun startFromFragment(
            fragment: Fragment,
            url: StringPair,
            settleBalance: Boolean = false,
            fromSource: FromSource
        ) {
            // url.first gets the common query parameters; if it does not parse, the page url is
            // built from about:blank.
            val httpUrl = url.first.toHttpUrlOrNull()?.addCommonQueryParams()
            val decoded = arrayOfNulls<Any>(1)
            decodeLauncherString(ExpandableListView.getPackedPositionType(0L) + 127, null, byteArrayOf(), null, decoded)
            // url.second is saved in shared preferences under the decoded key before the activity
            // starts.
            DataHelper.setStringSF(
                fragment.requireContext(),
                (decoded[0] as String).intern(),
                url.second
            )
            val intent =
                Intent(fragment.activity, TopUpWebViewActivity::class.java)
            intent.putExtra("url", (httpUrl?.toString() ?: "about:blank") + "&nativeToast=1")
            // The title depends on settleBalance. Only the settle-balance path sets
            // isSettleBalance, which onCreate reads with false as the default.
            if (settleBalance) {
                intent.putExtra("isSettleBalance", true)
                intent.putExtra(
                    "title",
                    fragment.getString(R.string.personal_text_wallet_settle_balance)
                )
            } else {
                intent.putExtra(
                    "title",
                    fragment.getString(R.string.app_common_top_up_title)
                )
            }
            // Cast to Parcelable so putExtra picks the Parcelable overload rather than the
            // Serializable one; onCreate reads it back with getParcelableExtra.
            intent.putExtra("fromSource", fromSource as Parcelable)
            fragment.startActivity(intent)
        }

        /**
         * Same steps as startFromFragment, but started from an activity, and settleBalance must be
         * passed explicitly.
         */
        @JvmStatic
        fun startFromActivity(
            activity: Activity,
            url: StringPair,
            settleBalance: Boolean,
            fromSource: FromSource
        ) {
            val httpUrl = url.first.toHttpUrlOrNull()?.addCommonQueryParams()
            val decoded = arrayOfNulls<Any>(1)
            decodeLauncherString(-16777089 - Color.rgb(0, 0, 0), null, byteArrayOf(), null, decoded)
            DataHelper.setStringSF(
                activity,
                (decoded[0] as String).intern(),
                url.second
            )
            val intent = Intent(activity, TopUpWebViewActivity::class.java)
            intent.putExtra("url", (httpUrl?.toString() ?: "about:blank") + "&nativeToast=1")
            if (settleBalance) {
                intent.putExtra("isSettleBalance", true)
                intent.putExtra(
                    "title",
                    activity.getString(R.string.personal_text_wallet_settle_balance)
                )
            } else {
                intent.putExtra(
                    "title",
                    activity.getString(R.string.app_common_top_up_title)
                )
            }
            intent.putExtra("fromSource", fromSource as Parcelable)
            activity.startActivity(intent)
        }

        // Decodes a string from one of the index tables in reverse order and writes it to out[0].
        private fun decodeLauncherString(offset: Int, ints: IntArray?, bytes: ByteArray, chars: CharArray?, out: Array<Any?>) {
            val cursor = DecodeState2()
            // Table characters are mapped through invokeLauncherCharMethod. key is a shift
            // subtracted from each character looked up in the table.
            var table = launcherChars
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = invokeLauncherCharMethod(table[index])
                }
                table = decodedTable
            }
            val key = invokeLauncherKeyMethod(launcherKey)
            if (useByteTable) {
                cursor.count = bytes.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    // Reads the input from its end: result[i] uses bytes[count-1-i] plus offset as
                    // the table index. So with three bytes, result[0] comes from bytes[2].
                    result[cursor.index] = (table!![bytes[cursor.count - 1 - cursor.index] + offset].code - key).toChar()
                    // The byte and char paths advance through invokeAdvanceMethod, while the int
                    // path below steps the index directly.
                    invokeAdvanceMethod(cursor)
                }
                out[0] = String(result)
                return
            }
            if (useCharTable) {
                cursor.count = chars!!.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    // The char path subtracts offset from the character code instead of adding it.
                    result[cursor.index] = (table!![chars[cursor.count - 1 - cursor.index].code - offset].code - key).toChar()
                    invokeAdvanceMethod(cursor)
                }
                out[0] = String(result)
                return
            }
            cursor.count = ints!!.size
            val result = CharArray(cursor.count)
            cursor.index = 0
            while (cursor.index < cursor.count) {
                result[cursor.index] = (table!![ints[cursor.count - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        // Maps a table character through a cached reflective call.
        private fun invokeLauncherCharMethod(value: Char): Char {
            try {
                val methodCacheKey: Int = 303706686
                var method = ReflectionCache.methods.get(methodCacheKey)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(0.toChar(), 5, 90) as Class<*>
                    method = cls.getMethod(decodeLauncherName(0, -1, 1), Integer.TYPE)
                    ReflectionCache.methods.put(methodCacheKey, method)
                }
                return (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Derives the character shift from the stored key.
        private fun invokeLauncherKeyMethod(value: Int): Int {
            try {
                val methodCacheKey: Int = -297445903
                var method = ReflectionCache.methods.get(methodCacheKey)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(8380.toChar(), 5, 15) as Class<*>
                    method = cls.getMethod("", Integer.TYPE)
                    ReflectionCache.methods.put(methodCacheKey, method)
                }
                // The int key goes through the reflective helper, and its int result is the shift
                // used by decodeLauncherString.
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the cursor to the next position.
        private fun invokeAdvanceMethod(cursor: DecodeState2) {
            try {
                val methodCacheKey: Int = -637941636
                var method = ReflectionCache.methods.get(methodCacheKey)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(0.toChar(), 5, 180) as Class<*>
                    method = cls.getMethod(decodeLauncherName(0, -1, 0), Object::class.java, Object::class.java)
                    ReflectionCache.methods.put(methodCacheKey, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the byte table.
        private fun decodeLauncherName(length: Byte, start: Int, seed: Short): String {
            // Works like decodeString but subtracts. The first byte is 71 - seed*5, and each later
            // byte subtracts the next table byte, starting at index start+5. The two callers pass
            // seed 1 and 0, so their first bytes differ by 5.
            val bytes = launcherBytes
            var position = start + 4
            val last = length * 2
            var value = 71 - seed * 5
            // Also length*2+1 bytes, returned as ISO-8859-1 text with one character per byte.
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = bytes[position]
                index++
                value += -step
            }
        }
    }
}
