package com.garterio.driver.module_record.customview

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.driver.OnRefreshListener
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order list's pull-to-refresh: the car drives in first, then the list's listener refreshes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalCarRefreshLayoutTest {

    @Test
    fun refreshReachesListenerOnlyOnceTheCarArrives() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = GlobalCarRefreshLayout(activity)
        activity.setContentView(layout)
        var refreshes = 0
        layout.setOnRefreshListener(object : OnRefreshListener() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                refreshes++
            }
        })

        layout.startRefreshing()

        assertEquals(0, refreshes)
        assertTrue(layout.isRefreshInProgress())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(1, refreshes)
        assertEquals(1, layout.getPageIndex())
    }
}
