package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.viewmodel

import app.driver.BaseViewModel
import app.driver.Injected

/**
 * View model with no dependencies or state of its own beyond BaseViewModel.
 */
class BottomSheetViewModel @Injected constructor(

) : BaseViewModel()
