/*
 * Shows a list of stop addresses from a view model and, when the view model emits a bundle order
 * uuid, opens a detail screen for it. The view model factory is injected in onAttach when the host
 * is PooledOrderActivity, and it must be set before the view model is first used in onViewCreated.
 * Row taps go to the view model, and navigation happens only in the click-event observer.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.AddressListFragment
import app.driver.FragmentTracking
import app.driver.observe
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel.CompleteStopListViewModel
import javax.inject.Inject

@FragmentTracking(enabled = true)
class CompleteStopListFragment : AddressListFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs lazily on the first access of viewModel, so viewModelFactory must be
     * injected by then.
     */
    private val viewModel: CompleteStopListViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectCompleteStopList(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewIsInitialized()

        // A null list is skipped, leaving the previously shown addresses in place.
        viewModel.stops.observe(viewLifecycleOwner) { addresses ->
            addresses?.let { super.updateAddresses(it) }
        }

        viewModel.stopClickEvents.observe(viewLifecycleOwner) { bundleOrderUuid ->
            val bundleOrderViewFragment = BundleOrderViewFragment()

            Bundle().also {
                // Passing the uuid as a fragment argument keeps it available if the detail
                // fragment is recreated.
                it.putString("KEY_BUNDLE_ORDER_UUID", bundleOrderUuid)
                bundleOrderViewFragment.arguments = it
            }

            // Because of addToBackStack, Back pops the detail screen and returns to this list,
            // playing the third and fourth (pop) animations.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.garterio.app_common.R.anim.slide_left_in,
                    com.garterio.app_common.R.anim.slide_left_out,
                    com.garterio.app_common.R.anim.slide_right_in,
                    com.garterio.app_common.R.anim.slide_right_out,
                )
                .replace(R.id.fragment_container_order_view, bundleOrderViewFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Taps are forwarded as the raw position. Screen changes follow only from emissions on
     * stopClickEvents.
     */
    override fun onItemSelected(position: Int) = viewModel.stopIsClicked(position)

    companion object
}
