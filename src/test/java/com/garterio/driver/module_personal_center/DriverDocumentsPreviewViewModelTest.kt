package com.garterio.driver.module_personal_center

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.garterio.app_common.entity.DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel.DocumentDisplayItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The documents preview lists the names from the screen's extra and opens the clicked one's url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverDocumentsPreviewViewModelTest {

    @Test
    fun clickOpensThatDocumentsUrlAndOutOfRangeClickIsIgnored() = runBlocking {
        val vm = DriverDocumentsPreviewViewModel(SavedStateHandle(mapOf(
            "DOCUMENT_INFO_EXTRA" to listOf(DocumentItem("https://a.pdf", "Licence"), DocumentItem("https://b.pdf", "Insurance"))
        )))
        assertEquals(listOf(DocumentDisplayItem("Licence"), DocumentDisplayItem("Insurance")), vm.documentDisplayItems.first())

        val opened = mutableListOf<String>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { vm.selectedUrl.collect { opened += it } }
        vm.onDocumentClicked(2)
        vm.onDocumentClicked(1)
        yield()
        job.cancel()
        assertEquals(listOf("https://b.pdf"), opened)
    }
}
