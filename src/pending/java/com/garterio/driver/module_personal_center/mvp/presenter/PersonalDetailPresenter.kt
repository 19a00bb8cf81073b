/*
 * Injectable presenter that binds the PersonalDetailContract view and model types to BasePresenter
 * and adds no behavior.
 */
package com.garterio.driver.module_personal_center.mvp.presenter

import com.garterio.lib_common.mvp.BasePresenter
import javax.inject.Inject
import o.PersonalDetailContract

class PersonalDetailPresenter @Inject constructor() : BasePresenter<PersonalDetailContract.View, PersonalDetailContract.Model>()
