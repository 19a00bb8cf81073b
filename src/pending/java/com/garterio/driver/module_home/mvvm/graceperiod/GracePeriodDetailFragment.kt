/*
 * Shows a grace period's title, description and remaining actions. It first shows the banner data
 * passed in its arguments, then shows fresh data loaded by GracePeriodDetailViewModel. Builder
 * stores the grace period under GRACE_PERIOD_INFO, and initView reads it back and installs a
 * RemainingActionAdapter with this fragment as listener. Tapping an action opens
 * GracePeriodDocWebActivity. When that returns RESULT_OK, an optional snack bar is shown, the view
 * model reloads, and observeGracePeriod repaints the views from the flow.
 */
package com.garterio.driver.module_home.mvvm.graceperiod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.BaseFragment
import app.DriverHomeComponent
import app.GracePeriodActionListener
import app.driver.RemainingActionAdapter
import app.collectWithLifecycle
import app.trackLifecycle
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class GracePeriodDetailFragment : BaseFragment(), GracePeriodActionListener {

    /**
     * Filled by the DriverHomeComponent injection in onCreate. The viewModel delegate reads it on
     * first access, so it must be set before viewModel is touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: GracePeriodDetailViewModel by viewModels { viewModelFactory }

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The snack bar appears only when the result carries both a type extra that is a
                // JsParam snack bar Type and a string message extra; a missing or mistyped extra
                // just skips it.
                result.data?.getSerializableExtra(SNACK_BAR_TYPE)
                    ?.let {
                        (it as? JsParam.CloseWebView.SnackBar.Type)?.let { type ->
                            result.data?.getStringExtra(SNACK_BAR_MSG)?.let { msg ->
                                val builder = CommonSnackBarDialogFragment.Builder()
                                builder.setMessage(msg)
                                when (type) {
                                    JsParam.CloseWebView.SnackBar.Type.SUCCESS -> {
                                        builder.setSuccess()
                                    }

                                    JsParam.CloseWebView.SnackBar.Type.FAIL -> {
                                        builder.setFail()
                                    }

                                    JsParam.CloseWebView.SnackBar.Type.DEFAULT -> {
                                        builder.setDefault()
                                    }
                                }
                                builder.build().show(parentFragmentManager)
                            }
                        }
                    }
                // Runs on every RESULT_OK result, with or without a snack bar, so data is reloaded
                // after each successful return from the web page; any other result code reloads
                // nothing.
                viewModel.retrieveGracePeriodDetail()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reported before super.onCreate, unlike the other callbacks, which report after calling
        // super.
        trackLifecycle("onCreate")
        super.onCreate(savedInstanceState)
        // Injection must come before observeGracePeriod, because that call reads viewModel and the
        // factory would otherwise still be uninitialized, throwing
        // UninitializedPropertyAccessException.
        DriverHomeComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .build()
            .inject(this)
        observeGracePeriod()
    }

    private fun observeGracePeriod() {
        // Collection starts from onCreate, possibly before a view exists; binding?.let drops
        // emissions while binding is null, and the safe cast skips the list update if initView
        // never installed a RemainingActionAdapter.
        viewModel.gracePeriod.collectWithLifecycle(this) { gracePeriod ->
            binding?.let {
                it.titleView.text = gracePeriod.title
                it.descriptionView.text = gracePeriod.description
                (it.recyclerView.adapter as? RemainingActionAdapter)?.submitList(gracePeriod.remainingActions)
            }
        }
    }

    override fun initView() {
        binding?.let {
            // Without a GracePeriod argument, as when Builder.build runs without setPeriod,
            // nothing is shown, no adapter is set and no view event is tracked.
            arguments?.getSerializable(GRACE_PERIOD_INFO)?.let { info ->
                (info as? BannerClickResult.GracePeriod)?.let { gracePeriod ->
                    it.titleView.text = gracePeriod.title
                    it.descriptionView.text = gracePeriod.description

                    // This fragment is passed as the GracePeriodActionListener, so item taps come
                    // back to onRemainingActionClick.
                    it.recyclerView.adapter =
                        RemainingActionAdapter(this@GracePeriodDetailFragment).apply {
                            submitList(gracePeriod.remainingActions)
                        }
                    // Sends source "view" with no status, which the view model maps to an empty
                    // status string.
                    viewModel.trackEvent("view")
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends an empty Bundle under this fragment's tag, or the fixed fallback key when there is
        // no tag, so a listener registered on that key learns of the dismissal; the key itself is
        // the signal.
        setFragmentResult(tag ?: "TAG_GRACE_PERIOD_DETAIL_FRAGMENT", Bundle())
        super.onDismiss(dialog)
    }

    override fun onRemainingActionClick(remainingAction: BannerClickResult.RemainingAction) {
        // The web page receives the action's url under the "url" extra, and its result comes back
        // through resultLauncher.
        resultLauncher.launch(
            Intent(
                context,
                GracePeriodDocWebActivity::class.java
            ).apply {
                putExtra("url", remainingAction.url)
            }
        )
        // Tracked right after launching, not after the web page returns.
        viewModel.trackEvent("click", remainingAction.status)
    }

    // Each lifecycle callback below is reported to the lifecycle tracker.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        trackLifecycle("onCreateView")
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        trackLifecycle("onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trackLifecycle("onDestroyView")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        trackLifecycle("onHiddenChanged")
    }

    override fun onPause() {
        super.onPause()
        trackLifecycle("onPause")
    }

    override fun onResume() {
        super.onResume()
        trackLifecycle("onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        trackLifecycle("onSaveInstanceState")
    }

    override fun onStart() {
        super.onStart()
        trackLifecycle("onStart")
    }

    override fun onStop() {
        super.onStop()
        trackLifecycle("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackLifecycle("onViewCreated")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        trackLifecycle("onViewStateRestored")
    }

    /**
     * Holds the grace period until build, which wraps it in the arguments Bundle that initView
     * reads back.
     */
    class Builder {
        private var gracePeriod: BannerClickResult.GracePeriod? = null

        fun setPeriod(gracePeriod: BannerClickResult.GracePeriod) =
            apply {
                this.gracePeriod = gracePeriod
            }

        fun build(): GracePeriodDetailFragment {
            return GracePeriodDetailFragment().apply {
                arguments = Bundle().apply {
                    // Stores null as is when setPeriod was never called.
                    putSerializable(GRACE_PERIOD_INFO, gracePeriod)
                }
            }
        }
    }

    companion object {
        /**
         * Keys the returned result Intent is read with; they must match the keys used when that
         * Intent is filled.
         */
        private const val SNACK_BAR_TYPE = "snack_bar_type"
        private const val SNACK_BAR_MSG = "snack_bar_msg"
        private const val GRACE_PERIOD_INFO = "grace_period_info"
    }
}
