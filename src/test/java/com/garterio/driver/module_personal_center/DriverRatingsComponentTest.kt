package com.garterio.driver.module_personal_center

import app.driver.BasePagingArgs
import app.driver.DaggerDriverRatingsComponent
import app.driver.DialogPushHandler
import app.driver.NotificationSettings
import app.driver.ServiceEvaluation
import app.driver.ServiceEvaluationRepository
import app.driver.Triple3Holder
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.DriverRatingsActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverRatingsViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ratings screen's component (DaggerDriverRatingsComponent, the one DriverRatingsActivity builds) injects
 * the screen from the app's graph; its view model hands the screen the rating summary, or an error, and
 * clears the spinner either way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriverRatingsComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun componentInjectsTheRatingsScreen() {
        val activity = DriverRatingsActivity()
        DaggerDriverRatingsComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(DriverRatingsViewModel::class.java) is DriverRatingsViewModel)
    }

    @Test
    fun fetchGivesTheSummaryOrAnErrorAndClearsTheSpinner() = runBlocking {
        val summary = ServiceEvaluation(4.5, "great", 1, 5, 5, 0, "title",
            listOf(ServiceEvaluation.ServiceEvaluationItem("on time", 1, 5)), 12)
        val asked = mutableListOf<BasePagingArgs>()
        fun viewModel(result: Result<ServiceEvaluation>) = DriverRatingsViewModel(
            object : ServiceEvaluationRepository {
                override suspend fun fetchServiceEvaluation(args: BasePagingArgs): Result<ServiceEvaluation> {
                    asked += args
                    return result
                }
            },
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        )

        val ok = viewModel(Result.success(summary))
        ok.fetchDriverRatings()
        assertEquals(summary, ok.ratings.first())
        assertEquals(false, ok.loading.first())
        assertNull(withTimeoutOrNull(100) { ok.error.first() })

        val failing = viewModel(Result.failure(IOException("offline")))
        failing.fetchDriverRatings()
        assertEquals(Unit, failing.error.first())
        assertEquals(false, failing.loading.first())
        assertNull(withTimeoutOrNull(100) { failing.ratings.first() })
        assertEquals(2, asked.size)
    }
}
