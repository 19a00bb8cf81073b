/*
 * Shows the inbox notifications screen. On attach, a built InboxComponent injects the view-model
 * factory. The view then binds the view model into a data-binding layout and starts a fetch.
 * One-shot events from the view model drive the loading state, deep-link opening, messages and
 * network errors. Every lifecycle callback reports its name to FragmentLifecycleHooks. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.garterio.driver.module_home.mvvm.inbox.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.BaseProgressFragment
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.InboxComponent
import app.driver.NotificationsFragmentBinding
import javax.inject.Inject

@FragmentTracking(enabled = true)
class NotificationsFragment : BaseProgressFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be injected by then; onAttach does this before onCreateView touches viewModel.
     */
    private val viewModelDelegate = viewModels<NotificationsViewModel> { viewModelFactory }
    private val viewModel by viewModelDelegate

    private var _binding: NotificationsFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new component is built on every attach and inject(this) fills the lateinit factory;
        // reading viewModel before this line would fail on the uninitialised factory.
        val activityComponent = InboxComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .activityModule(ActivityModule(requireActivity()))
            .build()
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        _binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = this@NotificationsFragment.viewModel
            // Using the view's lifecycle lets layout LiveData bindings stop when the view is
            // destroyed, even if the fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped with each view and
        // registered again for the next one.
        setUpEventObservers()
        viewModel.fetchNotifications()
    }

    private fun setUpEventObservers() {
        with(viewModel) {
            refreshing.observe(viewLifecycleOwner) {
                // When consume() returns null, let skips the call, so a value that was already
                // handled does not trigger the action a second time.
                it.consume()?.let(::showLoading)
            }

            messages.observe(viewLifecycleOwner) { event ->
                event.consume()?.let(::openUri)
            }
            unreadCount.observe(viewLifecycleOwner) { event ->
                event.consume()?.let(::showMessage)
            }
            networkError.observe(viewLifecycleOwner) { event ->
                event.consume()?.let(::showNetworkError)
            }
        }
    }

    private fun openUri(deeplink: String?) {
        // The list is redrawn before the deeplink check, so a null or empty deeplink still
        // refreshes the adapter.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        if (!deeplink.isNullOrEmpty()) {
            // The Intent carries only the parsed URI as its data, with no action or component, and
            // HtmlUriUtils decides how to handle it.
            Intent().apply {
                data = Uri.parse(deeplink)
            }.also {
                HtmlUriUtils.getInstance().handleIntent(it)
            }
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // This must run before _binding is cleared, because binding throws once it is null.
        binding.recyclerView.adapter = null
        _binding = null
    }

    // Remaining lifecycle callbacks only report the event for tracking
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

}
