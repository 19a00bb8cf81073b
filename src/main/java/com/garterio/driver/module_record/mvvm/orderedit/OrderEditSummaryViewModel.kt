/*
 * Tracks whether a summary page's bottom sheet is shown and whether the page is scrolling, as
 * read-only state flows set from coroutines in viewModelScope.
 */
package com.garterio.driver.module_record.mvvm.orderedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderEditSummaryViewModel @Inject constructor() : ViewModel() {
    private val bottomSheetVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val bottomSheetVisibleState: StateFlow<Boolean> = bottomSheetVisible.asStateFlow()

    private val pageScrolling: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pageScrollingState: StateFlow<Boolean> = pageScrolling.asStateFlow()

    fun updatePageScrollState(isScrolling: Boolean) {
        viewModelScope.launch {
            pageScrolling.emit(isScrolling)
        }
    }

    /**
     * Only sets visibility to true, and nothing here sets it back to false. A second call changes
     * nothing because the value is already true.
     */
    fun initBottomSheet() {
        viewModelScope.launch {
            bottomSheetVisible.emit(true)
        }
    }
}
