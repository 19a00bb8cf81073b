package com.garterio.app_common.customview

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import app.driver.ItemInfoPanel
import app.driver.Visibility
import com.garterio.app_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery item card: blank fields hide their label with their value, and no photo hides the photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryItemCardViewTest {

    @Test
    fun blankFieldsAndAMissingPhotoAreHidden() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val card = DeliveryItemCardView(context)

        card.setUIData(
            ItemInfoPanel(
                ItemInfoPanel.ItemInfoDisplay("Documents", " ", "2", "3 kg", Visibility.Hidden),
                onPrimaryClick = {},
                onSecondaryClick = {}
            )
        )

        assertEquals("Documents", card.findViewById<TextView>(R.id.deliveryCategory).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.deliveryTotalSize).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.deliveryTotalSizeValue).visibility)
        assertEquals("3 kg", card.findViewById<TextView>(R.id.deliveryWeightValue).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.deliveryPhotoWrapper).visibility)
    }
}
