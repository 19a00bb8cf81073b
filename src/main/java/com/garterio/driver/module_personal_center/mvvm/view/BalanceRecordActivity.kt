/*
 * Hosts a single BalanceRecordFragment for the plain balance record type inside fragmentContainer,
 * and the header's left button closes the screen. Unlike the audit screen, it has no tabs, view
 * model or injection.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import app.driver.BalanceRecordBinding
import app.driver.TrackingConfig
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.lib_common.base.BaseMvvmBindingActivity

@TrackingConfig(enabled = false)
class BalanceRecordActivity : BaseMvvmBindingActivity<BalanceRecordBinding>(
    BalanceRecordBinding::inflate
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.run {
            header.setLeftButtonOnClickListener { onBackClicked() }
            // Uses replace rather than add, so whatever the container held is swapped out and only
            // this record list sits there once the transaction commits.
            supportFragmentManager.beginTransaction()
                .replace(
                    fragmentContainer.id, BalanceRecordFragment.Builder()
                        .setType(BalanceRecordType.BALANCE).build()
                ).commit()
        }
    }

    private fun onBackClicked() {
        finish()
    }
}
