package com.garterio.driver.module_personal_center

import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import app.driver.DocumentsPreviewAdapter
import app.driver.DriverDocumentPreviewBinding
import app.driver.SnackbarDemoBinding
import app.driver.TopAppBarDemoBinding
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel.DocumentDisplayItem
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screens of the personal area that stop in attachBaseContext (the locale's hidden-string decode), so a plain
 * host shows their layouts through their bindings: the documents preview lists its documents and a tap on
 * one reaches its handler; cash-out's history entry and the history's back take a tap at their place, and
 * the history's list has its room; the snackbar demo's type buttons are the group's, so the chosen type
 * is the one the demo reads, and the demos' OK and Back take a tap at their place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w360dp-h640dp")
class PersonalLayoutTapsTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(root: View) {
        host.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePreviewListsTheDocumentsAndATapReachesOne() {
        val preview = DriverDocumentPreviewBinding.inflate(host.layoutInflater)
        show(preview.root)
        val tapped = mutableListOf<Int>()
        val adapter = DocumentsPreviewAdapter { tapped += it }
        preview.recyclerView.adapter = adapter
        adapter.setItems(listOf(DocumentDisplayItem("Licence"), DocumentDisplayItem("Insurance")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, preview.recyclerView.childCount)
        tapAtMiddle(preview.recyclerView.getChildAt(1))
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun cashOutsHistoryEntryAndTheHistorysBackTakeTheirTaps() {
        host.setContentView(R.layout.personal_activity_get_money)
        shadowOf(Looper.getMainLooper()).idle()
        tapAtMiddle(host.findViewById(R.id.textRightBtn))

        host.setContentView(R.layout.personal_activity_withdraw_line)
        shadowOf(Looper.getMainLooper()).idle()
        tapAtMiddle(host.findViewById(R.id.iconLeftBtn))
        assertTrue(host.findViewById<ListView>(R.id.lv_moneyline).height > 0)
    }

    @Test
    fun theChosenSnackbarTypeIsReadAndTheDemosOkAndBackTakeTheirTaps() {
        val snackbar = SnackbarDemoBinding.inflate(host.layoutInflater)
        show(snackbar.root)
        tapAtMiddle(snackbar.successOption)
        assertEquals(R.id.success, snackbar.typeGroup.checkedRadioButtonId)
        tapAtMiddle(snackbar.errorOption)
        assertEquals(R.id.error, snackbar.typeGroup.checkedRadioButtonId)
        listOf(snackbar.okButton, snackbar.backButton).forEach(::tapAtMiddle)

        val appBar = TopAppBarDemoBinding.inflate(host.layoutInflater)
        show(appBar.root)
        listOf(appBar.cvOkBtn, appBar.cvBkBtn).forEach(::tapAtMiddle)
    }
}
