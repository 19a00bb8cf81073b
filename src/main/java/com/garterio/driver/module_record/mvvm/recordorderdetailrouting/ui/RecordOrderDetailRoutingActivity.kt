/*
 * Shows a progress dialog while a view model decides whether an order needs the pooled-order
 * screen or the normal detail screen, then forwards this activity's extras to the chosen screen
 * and closes itself. In onCreate, dependencies are injected, the layout is inflated, observers for
 * the loading state and the routing result are registered, and the launch-source extra is read
 * under a key computed at runtime by decodeString. A blank launch source is reported as a tracking
 * event before the view model is told to start. The companion object reaches its helper routines
 * through reflection, keeping each resolved Method in ReflectionCache under an integer key.
 */
package com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.RecordOrderDetailRoutingViewModel
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.data.OrderTypeRouting
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.tracking.getAppLogger
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import java.lang.reflect.Method
import javax.inject.Inject
import app.driver.OrderDetailRoutingBinding as ActivityRecordOrderDetailRoutingBinding
import app.driver.RecordOrderDetailRoutingComponents
import app.driver.DecodeState
import app.driver.FlowExt
import app.driver.ReflectionCache
import app.driver.EventSink as SensorTracker

class RecordOrderDetailRoutingActivity : AppCompatActivity() {

    /**
     * Built on demand by showLoading and reset to null by dismissProgressDialog, so a loading
     * phase that follows a dismiss gets a new dialog.
     */
    private var progressDialog: GlobalLibProgressDialog? = null
    private var binding: ActivityRecordOrderDetailRoutingBinding? = null

    @Inject
    lateinit var sensor: SensorTracker

    /**
     * Read only when viewModelLazy is first resolved, so touching the view model before the inject
     * call in onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate keeps the instance in the activity's ViewModelStore, so it outlives
     * configuration changes.
     */
    private val viewModelLazy = viewModels<RecordOrderDetailRoutingViewModel> {
        viewModelFactory
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the first viewModelLazy.value on the next lines, because the delegate
        // needs the injected factory.
        RecordOrderDetailRoutingComponents.builder().bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this)).build()
            .inject(this)
        val viewBinding = ActivityRecordOrderDetailRoutingBinding.inflate(layoutInflater)
            .also { binding = it }
        setContentView(viewBinding.root)
        FlowExt.observe(
            viewModelLazy.value.loadingState(),
            this
        ) { isLoading: Boolean ->
            if (isLoading) {
                showLoading(this)
            } else {
                dismissProgressDialog()
            }
        }
        // A null result is ignored; a failed Result yields null from getOrNull, which leads to
        // finish without opening any screen.
        FlowExt.observeEvent(
            getRoutingViewModel().routingResult(),
            this
        ) { result: Result<OrderTypeRouting>? ->
            if (result != null) {
                result.getOrNull()?.let { type ->
                    val targetIntent = when (type) {
                        OrderTypeRouting.POOLED_ORDER -> Intent(this, PooledOrderActivity::class.java)
                        OrderTypeRouting.NORMAL_ORDER -> Intent(
                            this,
                            RecordOrderDetailNewActivity::class.java
                        )
                    }.apply {
                        // Here intent is the intent that launched this activity, so its extras are
                        // copied onto the target; FORWARD_RESULT makes the target answer whoever
                        // started this activity for a result.
                        intent.extras?.let { putExtras(it) }
                        flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    }
                    startActivity(targetIntent)
                    // Passing zero for both animations hides the switch, and finish then removes
                    // this activity from the back stack.
                    overridePendingTransition(0, 0)
                    finish()
                } ?: finish()
            }
        }

        // orEmpty turns a missing extra into an empty string, which trackScreenEvent treats as
        // blank.
        val launchFrom = intent.getStringExtra(resolveExtraKey()).orEmpty()
        trackScreenEvent(launchFrom, "onCreate")
        // Both observers are registered above, so the state this call produces reaches them.
        getRoutingViewModel().triggerLoadingDisplay(launchFrom)
    }

    public override fun onDestroy() {
        // The dialog is closed before the window goes away, so it does not outlive the activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }

    private fun getRoutingViewModel() = viewModelLazy.value

    private fun showLoading(activity: RecordOrderDetailRoutingActivity) {
        // Skips showing unless the activity is at least CREATED; an existing dialog is reused, and
        // a failing show is logged instead of crashing.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (activity.progressDialog == null)
                activity.progressDialog =
                    GlobalLibProgressDialog(activity)
            try {
                activity.progressDialog?.show()
            } catch (e: Exception) {
                getAppLogger().logError(e)
            }
        }
    }

    private fun dismissProgressDialog() {
        // dismiss runs only while the dialog is showing, but the field is cleared either way.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        progressDialog = null
    }

    private fun trackScreenEvent(
        screenName: String,
        methodName: String
    ) {
        // Only a blank launch source is reported; the event carries the class name, the calling
        // method and the launch-source extra under a fixed key, or a placeholder text when that
        // extra is absent.
        if (screenName.isBlank()) {
            sensor.track(
                DevEvents.DapiOrderDetailEmptyUuid(
                    javaClass.simpleName,
                    methodName,
                    intent.getStringExtra("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE") ?: "unknown launch source"
                )
            )
        }
    }

    // The extra key is stored encoded; its table offset and key depend on the running application.
    private fun resolveExtraKey(): String {
        // The offset is the package name's fourth code point minus 46, and the key is
        // targetSdkVersion plus 9495 as a Char; for a code point of 97 the offset would be 51.
        val appContext = currentApplicationContext()
        return decodeString(
            appContext.packageName.codePointAt(3) - 46,
            (appContext.applicationInfo.targetSdkVersion + 9495).toChar(),
            10
        ).intern()
    }

    companion object {
        /**
         * These companion fields are shared by decodeString and methodName; encodedChars is read
         * from the given offset onward, and decodeKey goes into every per-character call.
         */
        private val nameSeed = byteArrayOf()
        private var encodedChars = charArrayOf()
        private var decodeKey = 3831689078363500827L

        /**
         * Calls the static currentApplication through reflection with a null receiver, so no
         * instance context is needed.
         */
        private fun currentApplicationContext(): Context =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext

        // Looks a reflected method up in the shared cache, resolving and storing it on first use.
        private fun cachedMethod(cacheKey: Int, resolve: () -> Method): Method {
            // The resolve lambda runs only on a cache miss; later calls with the same key reuse
            // the stored Method.
            var method = ReflectionCache.cache.get(cacheKey)
            if (method == null) {
                method = resolve()
                ReflectionCache.cache.put(cacheKey, method)
            }
            return method as Method
        }

        /**
         * The invoked method receives the state as both arguments; both loops in decodeString move
         * state.position forward only through this call.
         */
        private fun advance(state: DecodeState) {
            cachedMethod(-1258911107) {
                (ReflectionCache.resolveClass(27911.toChar(), 5, 50) as Class<*>)
                    .getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }

        private fun decodeString(offset: Int, key: Char, length: Int): String {
            try {
                // Decoding takes two passes over the same positions: one to compute a Long per
                // character, one to turn those into chars.
                val state = DecodeState()
                val values = LongArray(length)
                state.position = 0
                while (state.position < length) {
                    val index = state.position
                    // offset plus length must stay inside encodedChars, or the array read throws.
                    val encoded = encodedChars[offset + state.position]
                    // The first reflected call maps the character's code to a Long.
                    val mapped = cachedMethod(-67548756) {
                        (ReflectionCache.resolveClass(6576.toChar(), 5, 30) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                    // The second call combines the mapped value, the position, decodeKey and the
                    // key character into this position's value.
                    values[index] = cachedMethod(374547079) {
                        (ReflectionCache.resolveClass(0.toChar(), 5, 45) as Class<*>)
                            .getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                    }.invoke(null, mapped, state.position.toLong(), decodeKey, key.code) as Long
                    advance(state)
                }
                val chars = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    // Each Long is narrowed to Int and then to Char, which keeps only the low 16
                    // bits.
                    chars[state.position] = values[state.position].toInt().toChar()
                    advance(state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Exceptions from reflective invoke arrive wrapped, so rethrowing the cause
                // surfaces the underlying error.
                throw e.cause ?: e
            }
        }

        // Builds a reflected method name from the seed bytes.
        private fun methodName(base: Int, count: Int, start: Int): String {
            // The output has count times 4 plus 1 bytes; the first is 100 minus base times 4, and
            // each later byte adds the next seed byte from start plus 5 on. With base 0, count 0
            // and start -1, the size is 1, so one byte of value 100 is returned without reading
            // nameSeed.
            var index = start + 4
            var value = 100 - base * 4
            val bytes = nameSeed
            val size = count * 4 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(out, 0, out.size, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[index]
                position = next
            }
        }
    }
}
