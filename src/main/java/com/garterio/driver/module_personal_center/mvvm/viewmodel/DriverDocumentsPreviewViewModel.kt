/*
 * Takes the document list passed in through saved state, maps it to name-only display items, and
 * turns a clicked index back into that document's url. documentDisplayItems wraps the saved-state
 * flow in a hand-written Flow. Its collector rebuilds the display list for each emitted list and
 * for each collector. Clicks are resolved against the current saved-state value, so indexes must
 * match the list last shown.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.driver.ViewModelFactory
import app.driver.createDropOldestChannel
import com.garterio.app_common.entity.DriverPersonalInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DriverDocumentsPreviewViewModel(private val savedStateHandle: SavedStateHandle) :
        ViewModel() {

    /**
     * With no value under this key the list is empty, nothing is displayed and every click is
     * ignored.
     */
    private val documentItems =
            savedStateHandle.getStateFlow<List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>>(
                    "DOCUMENT_INFO_EXTRA", listOf()
            )
    val documentDisplayItems: Flow<List<DocumentDisplayItem>> = DocumentDisplayItemFlow(documentItems)

    // Emits the url for the item clicked.
    private val mutableSelectedUrl: MutableSharedFlow<String> = createDropOldestChannel()
    val selectedUrl: Flow<String> = mutableSelectedUrl.asSharedFlow()

    fun onDocumentClicked(clickedIndex: Int) {
        val currentList = documentItems.value
        // Negative or too-large indexes emit nothing; with three items, index 3 is ignored.
        if (clickedIndex in currentList.indices) {
            mutableSelectedUrl.tryEmit(currentList[clickedIndex].url)
        }
    }

    interface DocumentPreviewViewModelFactory : ViewModelFactory<DriverDocumentsPreviewViewModel>

    data class DocumentDisplayItem(val name: String)

    /**
     * Collecting this flow starts a fresh collection of upstream and forwards each list after
     * mapping it.
     */
    private class DocumentDisplayItemFlow(
            private val upstream: Flow<List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>>

    ) : Flow<List<DocumentDisplayItem>> {

        override suspend fun collect(collector: FlowCollector<List<DocumentDisplayItem>>) {
            upstream.collect(DocumentDisplayItemCollector(collector))
        }

        private class DocumentDisplayItemCollector(
                private val collector: FlowCollector<List<DocumentDisplayItem>>

        ) : FlowCollector<List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>> {

            override suspend fun emit(
                    data: List<DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem>
            ) {
                // Only names are kept: a list of two documents named A and B becomes two display
                // items named A and B, and their urls are dropped.
                val displayItems = data.map { DocumentDisplayItem(it.name) }
                collector.emit(displayItems)
            }
        }
    }
}
