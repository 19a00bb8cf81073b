/*
 * Injectable presenter that binds the RecordDrivingNavigationContract view and model types to
 * BasePresenter and adds no behavior.
 */
package com.garterio.driver.module_record.mvp.persenter

import com.garterio.lib_common.mvp.BasePresenter
import javax.inject.Inject
import app.driver.RecordDrivingNavigationContract

class RecordDrivingNavigationPresenter @Inject constructor() :
    BasePresenter<RecordDrivingNavigationContract.View, RecordDrivingNavigationContract.Model>()
