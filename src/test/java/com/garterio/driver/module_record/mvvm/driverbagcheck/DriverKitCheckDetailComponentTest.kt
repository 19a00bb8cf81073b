package com.garterio.driver.module_record.mvvm.driverbagcheck

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.DialogPushHandler
import app.driver.DriverKitCheckDetailComponent
import app.driver.DriverKitCheckingRecordArgs
import app.driver.DriverKitDetail
import app.driver.DriverSettingsRepository
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.domain.order.ResponseStatus
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J35 driver kit check detail: the screen injected by its own component over the app's graph
 * (the screen is made, not started: it stops at the locale's hidden-string decode). The kit
 * service answers from a test repository, since the real one goes to the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriverKitCheckDetailComponentTest {

    private val saved = mutableListOf<DriverKitCheckingRecordArgs>()

    private val repository = object : DriverSettingsRepository {
        override suspend fun fetchDriverSettings() = Result.success(
            DriverKitDetail("Bag check", "Show your bag", null, null, "", DriverKitDetail.Buttons("Scan", "No bag"), "Skip", 2, 41)
        )

        override suspend fun saveDriverSettings(args: DriverKitCheckingRecordArgs): Result<Unit> {
            saved += args
            return Result.success(Unit)
        }
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE -> 0L
        java.lang.Integer.TYPE -> 0
        java.lang.Boolean.TYPE -> false
        else -> null
    }

    /** The real graph, with the kit repository above; what the test graph cannot build (the NTP clock, the Retrofit services) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "driverKitRepository") return@newProxyInstance repository
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> zero(m.returnType) }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * The component fills the screen (push observer, view model factory); the view model made by
     * the injected factory loads the check and, with two skips left, skipping records SKIPPED for
     * the check's record and tells the screen that one skip remains.
     */
    @Test
    fun componentInjectsTheScreenAndSkippingCountsDownTheSkipsLeft() {
        val activity = DriverKitCheckDetailActivity()
        DriverKitCheckDetailComponent.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build().inject(activity)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)

        val viewModel = activity.viewModelFactory.create(SavedStateHandle()) as DriverKitCheckDetailViewModel
        val actions = mutableListOf<DriverKitCheckDetailViewModel.ActionEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actionEvents.collect { actions += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onRightTextClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DriverKitCheckingRecordArgs(41, ResponseStatus.SKIPPED, "", "", "")), saved)
        assertEquals(
            listOf(DriverKitCheckDetailViewModel.ActionEvent.ResultAction.SuccessWithSkip(DriverKitCheckDetailViewModel.SkipOption.OneSkip)),
            actions
        )
    }
}
