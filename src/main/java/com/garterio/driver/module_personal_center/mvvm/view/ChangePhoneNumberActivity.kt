/*
 * Runs the phone-number change flow in one activity and shows one fragment per step. onCreate
 * injects dependencies, inflates the layout, wires the back button and subscribes to the view
 * model's step events. Each consumed event adds the fragment for its step to the container.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.driver.ChangePhoneComponentFactory as DaggerChangePhoneComponent
import app.driver.Event as DataProviderDirector
import app.driver.FragmentContainerBinding
import app.driver.TransitionHelper
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class ChangePhoneNumberActivity : BaseMvvmActivity() {

  private lateinit var binding: FragmentContainerBinding

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: ChangePhoneActivityViewModel by viewModels { viewModelFactory }

  fun initView() {
    // The top bar's start button acts the same as the system back action.
    binding.topAppBar.startSection.setButtonOnClickListener {
      onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before the view model is first read, because its lazy delegate uses the
    // injected viewModelFactory.
    DaggerChangePhoneComponent.builder()
      .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
      .activityModule(ActivityModule(this))
      .build()
      .inject(this)
    binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_layout)
    initView()
    observeViewModel()
    // Starting at VERIFY after the observer is attached means the first step event is delivered
    // once the activity reaches STARTED, so the verify fragment is added on first creation.
    if (savedInstanceState == null) {
      viewModel.updateStep(ChangePhoneActivityViewModel.ChangePhoneStep.VERIFY)
    }
  }

  private fun observeViewModel() {
    viewModel.stepEvent.observe(this, { dpd: DataProviderDirector<ChangePhoneActivityViewModel.ChangePhoneStepInfo> ->
      dpd.consume()?.let {
        showFragment(it.step, it.phoneNo, it.captcha)
      }
    })
  }

  private fun showFragment(step: ChangePhoneActivityViewModel.ChangePhoneStep,
                           phoneNo: String?,
                           captcha: String?) {
    val transaction = supportFragmentManager.beginTransaction()
    val fragment = when (step) {
      ChangePhoneActivityViewModel.ChangePhoneStep.VERIFY ->
        ChangePhoneVerifyFragment.newInstance(intent.getStringExtra("phoneNum") ?: "")
      ChangePhoneActivityViewModel.ChangePhoneStep.CHANGE_PHONE ->
        ChangePhoneFragment.newInstance(phoneNo, captcha)
      else -> null
    }
    // Steps other than VERIFY and CHANGE_PHONE give no fragment, so nothing is committed; the
    // fragment's class name becomes its tag.
    fragment?.let {
      transaction.setCustomAnimations(R.anim.personal_translate_in, R.anim.personal_translate_out)
        .add(R.id.fragment_container, it, it.javaClass.name)
        .commit()
    }
    // Only the change-phone step also overrides the activity transition with the same in and out
    // animations.
    if (ChangePhoneActivityViewModel.ChangePhoneStep.CHANGE_PHONE == step) {
      TransitionHelper.overrideTransition(this, true, R.anim.personal_translate_in, R.anim.personal_translate_out)
    }
  }
}
