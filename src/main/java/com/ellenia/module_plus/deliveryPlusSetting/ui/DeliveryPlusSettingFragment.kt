package com.ellenia.module_plus.deliveryPlusSetting.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.DeliveryPlusComponent
import app.driver.EventSink
import app.driver.LoadingDialog
import app.driver.LogoutHelper
import app.driver.ProfileInfo
import app.driver.SettingDeliveryPlusBinding
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.observe
import com.alibaba.android.arouter.launcher.ARouter
import com.components.snackBar.CommonSnackBarType
import com.ellenia.module_plus.deliveryPlusSetting.viewModel.DeliveryPlusSettingViewModel
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * The settings tab of Delivery Plus mode: the driver's name and number, language, the
 * Telegram link, clearing the web cache, switching back to the normal mode, and logging out.
 */
class DeliveryPlusSettingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var urlConfigProvider: ProfileInfo

    private val viewModel: DeliveryPlusSettingViewModel by viewModels { viewModelFactory }

    private var binding: SettingDeliveryPlusBinding? = null

    private fun requireBinding(): SettingDeliveryPlusBinding = checkNotNull(binding)

    /** Lazy, because the activity is not there when the fragment is built. */
    private val progressDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeliveryPlusComponent
            .builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(activity))
            .build()
            .injectDeliveryPlusSettingFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingDeliveryPlusBinding.inflate(inflater, container, false)
        requireBinding().apply {
            languageBtn.setOnClickListener {
                ARouter.getInstance().build("/person/SelectLanguageActivity").navigation()
            }
            clearCacheBtn.setOnClickListener { clearWebCache() }
            btnSwitchToNormal.setOnClickListener { viewModel.switchToNormalModeBtnClicked() }
            btnLogout.setOnClickListener { LogoutHelper.getInstance().logout(requireActivity()) }
            // The launch data's Delivery Plus Telegram link: the row shows when there is one and opens it.
            val telegramLink = urlConfigProvider.region
            telegramBtn.isVisible = telegramLink.isNotEmpty()
            telegramBtn.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink))) }
        }
        return requireBinding().rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.driverInfoFlow.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                requireBinding().fullName.text = info.name
                requireBinding().mobileNumber.text = info.phone_no
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> progressDialog.show()
                LoadingState.IDLE -> dismissProgressDialog()
                else -> Unit
            }
        }
        viewModel.errorMessageFlow.observe(viewLifecycleOwner) { res ->
            showWarning(getString(res))
        }
        viewModel.updateDriverInfo(false)
    }

    private fun clearWebCache() {
        // The Plus screens are web pages: their stored data and cookies are what there is to clear.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun showWarning(message: String) {
        if (activity == null) return
        SnackBarManager(
            requireActivity() as ComponentActivity,
            SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_warning_outline_thick)
        ).show()
    }

    private fun dismissProgressDialog() {
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            progressDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
