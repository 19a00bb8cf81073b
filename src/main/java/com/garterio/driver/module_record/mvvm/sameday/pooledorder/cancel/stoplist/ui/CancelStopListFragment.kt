/*
 * Displays address items from CancelStopListViewModel in the inherited address list. The host
 * activity injects viewModelFactory in onAttach, the view model is built lazily from it, and each
 * list it publishes is handed to the parent's updateAddresses.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.viewmodel.CancelStopListViewModel
import app.driver.AddressListFragment
import app.driver.FragmentTracking
import app.driver.observe
import javax.inject.Inject

@FragmentTracking(true)
class CancelStopListFragment : AddressListFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access in onViewCreated, which runs after onAttach has set
     * viewModelFactory.
     */
    private val viewModel by viewModels<CancelStopListViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a PooledOrderActivity host injects; under any other host viewModelFactory stays
        // unset and the first viewModel access throws.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectCancelStopList(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop with the view; null lists are skipped.
        viewModel.items.observe(viewLifecycleOwner) { items: List<AddressItem>? ->
            items?.let { super.updateAddresses(it) }
        }
        // Called after the observer is registered, so it is already listening when the view model
        // starts.
        viewModel.viewIsInitialized()
    }
}
