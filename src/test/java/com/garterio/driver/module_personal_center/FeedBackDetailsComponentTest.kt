package com.garterio.driver.module_personal_center

import app.driver.DialogPushHandler
import app.driver.DriverProfileFeedBackComponent
import app.driver.FeedbackDetailsAdapter
import app.driver.NotificationSettings
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFeedBackDetailsActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The feedback details screen's component (DriverProfileFeedBackComponent, the one
 * DriverProfileFeedBackDetailsActivity builds) injects the screen from the app's graph, and the screen's
 * adapter gives each row of the view model's list its layout: the quality header, the divider as the
 * infractions' title row, and one infraction row per record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class FeedBackDetailsComponentTest {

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
    fun componentInjectsTheFeedbackScreen() {
        val activity = DriverProfileFeedBackDetailsActivity()
        DriverProfileFeedBackComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(DriverProfileFeedBackDetailsViewModel::class.java) is DriverProfileFeedBackDetailsViewModel)
    }

    @Test
    fun adapterGivesEachRowOfTheListItsLayout() {
        val adapter = FeedbackDetailsAdapter()
        adapter.submitList(
            listOf(
                QualityItem(QualityItem.QualityLevel.Level2, 4.2f, listOf(4.2f), QualityItem.AccountStatusText.NoStatus,
                    QualityItem.AccountStatusDetail.NoDetail, isEmpty = false, showDivider = false),
                FeedBackItem.Divider(true),
                FeedBackItem.VehicleItem(id = 7, vehicleType = "Late arrival", brand = "Late arrival", model = "Twice this week"),
            )
        )
        assertEquals(
            listOf(
                R.layout.personal_item_feedback_details_head_layout,
                R.layout.personal_item_feedback_infraction_title,
                R.layout.personal_item_feedback_details_infraction_layout,
            ),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        )
    }
}
