/*
 * apply only launches a coroutine on the injected scope and background dispatcher, then returns.
 * The SDK level picks the path: below O it wraps sPendingWorkFinishers, on O and O_MR1 it runs
 * initReflection and then startFix, and from P those run only after the hidden API exemption
 * succeeds. initReflection must come before startFix because it fills the lateinit fields that
 * both later steps read. Exceptions thrown in the coroutine reach logError. process, the
 * WorkProcessor callback handed to each ProxyWork, re-runs the sWork wrap.
 */
package app.driver

import javax.inject.Named
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.DevAnalyticsEvent as SpFixEvent
import org.lsposed.hiddenapibypass.HiddenApiBypass
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garterio.lib_common.fix.anr.sp.ConcurrentLinkedQueueProxy
import com.garterio.lib_common.fix.anr.sp.LinkedListProxy
import com.garterio.lib_common.fix.anr.sp.ProxyWork
import com.google.firebase.perf.FirebasePerformance
import java.lang.reflect.Field
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Replaces internal collections of android.app.QueuedWork with proxies via reflection
class QueuedWorkFixer @Inject constructor(
    private val logger: AnalyticsTracker,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val dispatchers: DispatcherProvider,
    private val eventBus: EventSink
) : SpFixer, ProxyWork.WorkProcessor {

    /**
     * Set only by initReflection, so calling startFix before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workField: Field
    private lateinit var lockField: Field
    private lateinit var looper: Looper
    /**
     * Resolved at construction, so a missing class fails when the fixer is created, not in apply.
     */
    private val queuedWorkClass: Class<*> = Class.forName("android.app.QueuedWork")

    companion object {
        // Shared by all instances; it is set after the first sWork wrap has logged, so only later
        // repeats are muted.
        private var apiFixApplied = false
    }

    override fun apply() {

        // This trace covers only scheduling the coroutine, not the reflection work it runs later.
        val trace = FirebasePerformance.startTrace("FixedSP_Prepare")
        logStep("prepare")
        // Passed in the launch context so that an exception thrown in the coroutine goes to
        // logError.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logError(exception)
            }
        }
        scope.launch(dispatchers.background + exceptionHandler) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                fixApi16Finishers()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Hidden API restrictions must be lifted before QueuedWork can be reflected on
                val startTime = System.currentTimeMillis()
                // A true result lets reflection proceed; false only sends
                // BreakHiddenApiFailedEvent.
                val isRestricted = HiddenApiBypass.addHiddenApiExemptions("Landroid/app/QueuedWork")
                logStep("break reflect limit $isRestricted after Android 9+ . cost ${System.currentTimeMillis() - startTime} ms")
                if (!isRestricted) {
                    eventBus.sendDescribedEvent(SpFixEvent.BreakHiddenApiFailedEvent())
                } else {
                    initReflection()
                    startFix()
                }
            } else {
                initReflection()
                startFix()
            }
        }
        trace.stop()
    }


    /**
     * getHandler and the fields are static, hence the null receivers; the handler's looper is kept
     * so every ProxyWork uses the same looper.
     */
    private fun initReflection() {
        val getHandlerMethod = queuedWorkClass.getDeclaredMethod("getHandler")
        getHandlerMethod.isAccessible = true
        val handler = getHandlerMethod.invoke(null) as Handler
        looper = handler.looper
        val field = queuedWorkClass.getDeclaredField("sWork")
        field.isAccessible = true
        workField = field
        val field2 = queuedWorkClass.getDeclaredField("sLock")
        field2.isAccessible = true
        lockField = field2
    }


    fun startFix() {
        val trace = FirebasePerformance.startTrace("FixedSP_Start")
        logStep("start")
        fixApi26Finishers()
        fixApi31Work()
        trace.stop()
    }

    private fun fixApi16Finishers() {
        val field = queuedWorkClass.getDeclaredField("sPendingWorkFinishers")
        field.isAccessible = true
        // The proxy is built around the existing queue instance and stored back into the static
        // field.
        val finishers = field[null] as ConcurrentLinkedQueue<Runnable>
        field[null] = ConcurrentLinkedQueueProxy(finishers)
        logStep("API16 fix finish")
    }

    private fun fixApi26Finishers() {
        // A null sLock value skips this step without logging.
        val lock = lockField.get(null) ?: return
        val sFinishersField = queuedWorkClass.getDeclaredField("sFinishers")
        sFinishersField.isAccessible = true
        val sFinishers = sFinishersField[null] as LinkedList<Runnable>
        val proxyFinishers = LinkedListProxy(sFinishers)

        // Holding sLock means the swap cannot interleave with other code synchronized on the same
        // object.
        synchronized(lock) {
            sFinishersField[null] = proxyFinishers
        }

        logStep("API26 fix finish")
    }

    private fun fixApi31Work() {
        val lock = lockField.get(null) ?: return

        synchronized(lock) {
            // The read and the write happen in one hold of sLock, so locked code cannot change
            // sWork between them.
            val list = workField[null] as LinkedList<Any>
            val work = ProxyWork<Any>(list, looper, this)
            work.trackHandler = eventBus

            workField[null] = work
            logStep("API31 fix finish")
            apiFixApplied = true
        }
    }

    /**
     * Each call builds a new ProxyWork from whatever list sWork holds at that moment.
     */
    override fun process() {
        fixApi31Work()
    }

    /**
     * Every other message goes to both logger calls and to logcat.
     */
    private fun logStep(string: String) {
        if (string == "API31 fix finish" && apiFixApplied) {
            return
        }
        logger.logEvent("TAG_SP_ANR", string)
        logger.logScreenView("TAG_SP_ANR", string)
        Log.d("TAG_SP_ANR", string)
    }

    private fun logError(throwable: Throwable) {
        // An empty string stands in when the throwable has no message.
        logger.setScreenName("TAG_SP_ANR", throwable.message.orEmpty())
        logger.setTag("TAG_SP_ANR", throwable.message.orEmpty())
        eventBus.sendDescribedEvent(
            SpFixEvent.FixedAnrErrorEvent(throwable.message.orEmpty()),
        )
        Log.e("TAG_SP_ANR", throwable.message.orEmpty())
    }
}
