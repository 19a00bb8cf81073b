package com.garterio.app_common.customview

import android.app.Application
import android.view.ContextThemeWrapper
import app.driver.OrderBadgesBuilder
import app.driver.Visibility
import com.components.badge.CommonBadgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The order card's badge row: one badge view per badge, rebuilt from scratch on every call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeFlexboxLayoutTest {

    @Test
    fun eachCallReplacesTheBadgesOfTheLastOne() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val row = BadgeFlexboxLayout(context)

        row.setUIData(
            listOf(
                OrderBadgesBuilder.BadgesUIData(Visibility.Hidden, "Member only"),
                OrderBadgesBuilder.BadgesUIData(Visibility.Hidden, "Saver")
            )
        )
        assertEquals(2, row.childCount)
        assertTrue((0 until row.childCount).all { row.getChildAt(it) is CommonBadgeView })

        row.setUIData(listOf(OrderBadgesBuilder.BadgesUIData(Visibility.Hidden, "Saver")))
        assertEquals(1, row.childCount)

        row.setUIData(emptyList())
        assertEquals(0, row.childCount)
    }
}
