package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model with no dependencies or state of its own beyond ViewModel.
 */
class BottomSheetViewModel @Inject constructor(

) : ViewModel()
