/*
 * Bottom sheet that shows a grace period's title, description and remaining actions. The first
 * content comes from the serialized period that Builder puts in the arguments, and the view
 * model's detail stream then replaces it. Tapping an action opens a web page for its URL. When
 * that page returns OK, the sheet may show a snack bar described by the result extras, reloads the
 * detail and tells the parent fragment manager the flow is done. On dismissal it posts an empty
 * result under its tag, and it reports lifecycle callbacks to the tracking hooks.
 */
package com.garterio.app_common.activity.graceperiod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.lib_common.utils.GlobalUtils
import java.io.Serializable
import javax.inject.Inject
import app.driver.BaseBottomSheetDialogFragment
import app.driver.DaggerGracePeriodComponent
import app.driver.RemainingActionAdapter
import app.driver.RemainingActionListener
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.FragmentTracking
import app.driver.FragmentLifecycleHooks as TrackingHooks
import app.driver.observeLatest

@FragmentTracking(enabled = true)
class GracePeriodDetailFragment : BaseBottomSheetDialogFragment(), RemainingActionListener {

    /**
     * Set by the Dagger component in onCreate. It must be injected before the viewModel delegate
     * is first read, because that delegate uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<GracePeriodDetailViewModel> { viewModelFactory }

    // On success, shows the snack bar sent back by the web page and refreshes the detail.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The snack bar needs a type of the expected enum and a message. If either is missing
            // or the type is of another class, no snack bar is shown, but the reload and the
            // result below still run.
            data?.getSerializableExtra("snack_bar_type")?.let { ser ->
                val type =
                    ser as? JsParam.CloseWebView.SnackBar.Type ?: return@let null

                data.getStringExtra("snack_bar_msg")?.let { msg ->
                    (activity as? ComponentActivity)?.let {
                        SnackBarManager(
                            it,
                            SnackBarData(
                                when (type) {
                                    JsParam.CloseWebView.SnackBar.Type.DEFAULT -> CommonSnackBarType.INFORM
                                    JsParam.CloseWebView.SnackBar.Type.SUCCESS -> CommonSnackBarType.SUCCESS
                                    JsParam.CloseWebView.SnackBar.Type.FAIL -> CommonSnackBarType.ERROR
                                },
                                msg,
                                when (type) {
                                    // DEFAULT passes -1 where SUCCESS and FAIL pass a drawable
                                    // resource id.
                                    JsParam.CloseWebView.SnackBar.Type.DEFAULT -> -1
                                    JsParam.CloseWebView.SnackBar.Type.SUCCESS -> R.drawable.status_tick_outline_thick
                                    JsParam.CloseWebView.SnackBar.Type.FAIL -> R.drawable.alerts_caution_outline_thick
                                }
                            )
                        ).show()
                    }
                }
            }
            // Runs on every OK result. It refreshes the sheet through the detail stream and lets
            // listeners on the parent manager react under the key dgp_finished.
            viewModel.retrieveGracePeriodDetail()
            parentFragmentManager.setFragmentResult("dgp_finished", Bundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TrackingHooks.trackLifecycle(this, "onCreate")
        super.onCreate(savedInstanceState)
        // Injection must come before observeEvenFlow, which reads viewModel for the first time and
        // so needs viewModelFactory.
        DaggerGracePeriodComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .build()
            .inject(this)
        observeEvenFlow()
    }

    private fun observeEvenFlow() {
        viewModel.detail.observeLatest(this) { gracePeriodInfo ->
            binding?.run {
                title.text = gracePeriodInfo.title
                subtitle.text = gracePeriodInfo.description
                // Relies on bindViews having installed a RemainingActionAdapter. With any other
                // adapter, or none, only the title and subtitle update.
                val adapter = recyclerView.adapter as? RemainingActionAdapter
                adapter?.submitList(gracePeriodInfo.remainingActions)
            }
        }
    }

    override fun bindViews() {
        binding?.run {
            // Only a GracePeriod argument fills the views, installs the adapter with this fragment
            // as click listener and reports the "view" status. A missing or null period leaves the
            // sheet empty and reports nothing.
            val gracePeriodInfo =
                arguments?.getSerializable("grace_period_info") as? BannerClickResult.GracePeriod
            gracePeriodInfo?.let { info ->
                title.text = info.title
                subtitle.text = info.description
                recyclerView.run {
                    adapter = RemainingActionAdapter(this@GracePeriodDetailFragment).apply {
                        submitList(info.remainingActions)
                    }
                }
                viewModel.navigateToStatus("view")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Falls back to a fixed key when the fragment was shown without a tag, so a listener on
        // that key still learns of the dismissal.
        setFragmentResult(tag ?: "TAG_GRACE_PERIOD_DETAIL_FRAGMENT", Bundle())
        super.onDismiss(dialog)
    }

    override fun onRemainingActionClicked(action: BannerClickResult.RemainingAction) {
        // Goes through the launcher registered when the fragment was built, so the web page's
        // result reaches the callback above.
        resultLauncher.launch(Intent(context, GracePeriodDocWebActivity::class.java).apply {
            putExtra("url", action.url)
        })
        // The click is reported with the action's status right after the launch is requested,
        // without waiting for the result.
        viewModel.navigateToStatus("click", action.status)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        TrackingHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingHooks.trackLifecycle(this, "onViewCreated")
    }

    override fun onStop() {
        super.onStop()
        TrackingHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        TrackingHooks.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TrackingHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        TrackingHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        TrackingHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TrackingHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TrackingHooks.trackLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackingHooks.trackLifecycle(this, "onDestroy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view, and this override only records the event.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        TrackingHooks.trackLifecycle(this, "onCreateView")
        return view
    }

    /**
     * Collects an optional period. build stores it under grace_period_info, which bindViews reads
     * back, so skipping setPeriod gives a sheet with no content.
     */
    class Builder {
        private var period: BannerClickResult.GracePeriod? = null

        fun setPeriod(period: BannerClickResult.GracePeriod): Builder {
            this.period = period
            return this
        }

        fun build(): GracePeriodDetailFragment {
            return GracePeriodDetailFragment().apply {
                arguments = Bundle().apply {
                    // A null period is stored as null, and the cast only fails for a non-null
                    // value that is not Serializable.
                    putSerializable("grace_period_info", period as Serializable?)
                }
            }
        }
    }

    companion object
}
