/*
 * Shows the wallet screen: it injects dependencies from the app component, inflates a layout with
 * one container and puts a wallet fragment, created with a true flag, into that container.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import app.driver.MyWalletComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils

class MyWalletGlobalActivity : BaseMvvmActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        MyWalletComponent.newBuilder().setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personal_activity_mywallet_global)

        val fragment = MyWalletGlobalFragment.newInstance(true)

        supportFragmentManager.apply {
            // A fragment restored after recreation already fills the container, so the replace
            // runs only on first creation.
            if ((findFragmentById(R.id.fragmentContainerView)) == null) {
                beginTransaction().replace(R.id.fragmentContainerView, fragment).commit()
            }
        }
    }
}
