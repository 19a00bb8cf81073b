/*
 * Binds the RecordOrderSignContract view and model types to BasePresenter and adds no behavior.
 */
package com.garterio.driver.module_record.mvp.persenter

import com.garterio.lib_common.mvp.BasePresenter
import app.driver.RecordOrderSignContract

class RecordOrderSignPresenter : BasePresenter<RecordOrderSignContract.View, RecordOrderSignContract.Model>() {
}
