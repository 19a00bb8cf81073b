/*
 * Shows a screen with a top bar and a fragment container: the bar's start button closes the screen
 * with a slide-right transition, and an IncomeFragment fills the container.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view

import android.content.Context
import android.os.Bundle
import app.driver.AchievementBinding
import app.driver.TransitionHelper
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.base.BaseMvvmActivity

class MyChievementActivity : BaseMvvmActivity() {
    private lateinit var binding: AchievementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topAppBar.startSection.let {
            it.setButtonOnClickListener {
                TransitionHelper.overrideTransition(
                    this,
                    true,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                finish()
            }
        }
        // This runs on each onCreate, so a recreated activity replaces any restored fragment in
        // the container with a new IncomeFragment.
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, IncomeFragment())
            .commit()

    }
}
