/*
 * Shows the typography demo screen, backed by a TypoDemoViewModel. onCreate first injects the view
 * model factory through a component built from the app component. It then inflates the
 * data-binding layout, wires the top bar's left icon to go back and hands the view model to the
 * binding.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.FragmentTracking
import app.driver.TypoDemoBinding
import app.driver.TypoDemoComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(enabled = false)
class DesignSystemTypoDemoActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate reads viewModelFactory only on first access, so getTypoViewModel must not be
     * called before injection in onCreate, or the lateinit property throws.
     */
    private val viewModelLazy = viewModels<TypoDemoViewModel> { viewModelFactory }

    private fun getTypoViewModel() : TypoDemoViewModel {
        return viewModelLazy.value
    }
    
    private lateinit var binding : TypoDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app.driver.TypoDemoComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_typo_demo)
        binding.topAppBar.leftIconButton.setOnClickListener {
            ClickTracker.trackClick(it)
            navigateBack()
        }
        // Setting the lifecycle owner lets LiveData used in the layout's bindings update the views
        // while this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = getTypoViewModel()
    }

    private fun navigateBack() {
        // Goes back through the activity's back handling instead of calling finish directly, so
        // any back behaviour set up on the activity still applies.
        onBackPressed()
    }
}
