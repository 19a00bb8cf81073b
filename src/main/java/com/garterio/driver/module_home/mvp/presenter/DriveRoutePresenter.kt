/*
 * Binds the drive route view and model contracts to the shared base presenter and adds nothing of
 * its own.
 */
package com.garterio.driver.module_home.mvp.presenter

import app.driver.DriveRouteContract
import com.garterio.lib_common.mvp.BasePresenter
import javax.inject.Inject

class DriveRoutePresenter @Inject constructor() :
    BasePresenter<DriveRouteContract.View, DriveRouteContract.Model>()
