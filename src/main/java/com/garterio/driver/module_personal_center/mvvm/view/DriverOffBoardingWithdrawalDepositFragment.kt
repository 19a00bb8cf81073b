/*
 * Shows a list of deposit-related strings from a view model that is shared with the host activity.
 * The view model's depositList LiveData fills the list, and three controls forward to its confirm,
 * cancel and submit actions. Dagger injection in onAttach must finish before the view model is
 * first read in onViewCreated.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.DaggerDriverOffboardingComponent
import app.driver.FragmentTracking
import app.driver.OffBoardingWithdrawalDepositBinding
import app.driver.StringItemAdapter
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(enabled = true)
class DriverOffBoardingWithdrawalDepositFragment : BaseBindingFragment<OffBoardingWithdrawalDepositBinding>(OffBoardingWithdrawalDepositBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is resolved lazily from the activity's store, so its state is shared with the
     * activity's other fragments. It needs viewModelFactory to be injected first.
     */
    private val viewModel: DriverOffBoardingViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach so that requireContext and requireActivity can return
        // values, and it fills viewModelFactory.
        DaggerDriverOffboardingComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .setActivityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's observers then follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        
        observeWithdrawalData()

        binding.backIcon.setOnClickListener { submitWithdrawal() }
        binding.withdrawInsteadButton.setButtonOnClickListener { cancelWithdrawal() }
        binding.deletionButton.setButtonOnClickListener { confirmWithdrawal() }
    }

    private fun observeWithdrawalData() {
        viewModel.depositList.observe(viewLifecycleOwner) { 
            showWithdrawalItems(it)
        }
    }

    private fun showWithdrawalItems(items: List<String>?) {
        // A null emission leaves the current list as it is.
        items ?: return
        // Each non-null emission installs a new adapter, which replaces the previous one.
        val adapter = StringItemAdapter()
        binding.pointList.adapter = adapter
        adapter.submitList(items)
    }

    private fun confirmWithdrawal() {
        viewModel.confirm()
    }

    private fun cancelWithdrawal() {
        viewModel.cancel()
    }

    private fun submitWithdrawal() {
        viewModel.submit()
        // logSubmit runs only after submit has been called.
        viewModel.logSubmit()
    }
}
