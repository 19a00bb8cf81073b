/*
 * Shows a paged list of inbox news items that the user can refresh by pulling down, and opens an
 * item's link when it is clicked. Injection in onAttach supplies the factory that both view models
 * need, so it has to run before either view model is read. onViewCreated sets up the LiveData
 * observers and the adapter, then starts two coroutines. One feeds PagingData from NewsViewModel
 * into the adapter. The other watches the adapter's refresh state to drive the spinner, the empty
 * layout and the error snackbars. The InboxViewModel belongs to the activity, so count updates
 * made here reach the other inbox screens.
 */
package com.garterio.driver.module_home.mvvm.inbox.news

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.mvvm.inbox.InboxViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.driver.BaseProgressFragment
import app.driver.ErrorMessages
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.HomeNewsFragmentBinding
import app.driver.InboxInjector
import app.driver.InboxNewsAdapter
import app.driver.NewsItem
import app.driver.TimeProvider
import app.driver.WebNavigator
import app.driver.addSpacing
import app.driver.dpToPxFloat

@FragmentTracking(enabled = true)
class NewsFragment : BaseProgressFragment(), InboxNewsAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView; requireBinding throws if it is
     * read outside that window.
     */
    private var binding: HomeNewsFragmentBinding? = null
    /**
     * Created in setUpRecyclerView and nulled in onDestroyView, so requireAdapter is valid only
     * between those two calls.
     */
    private var adapter: InboxNewsAdapter? = null

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity and shared with the other inbox screens; the factory lambda runs
     * lazily on first access, which comes after injection.
     */
    private val inboxViewModel: InboxViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment, so it outlives the view and keeps its state when the view is
     * recreated.
     */
    private val viewModel: NewsViewModel by viewModels { viewModelFactory }

    private val requireInboxViewModel: InboxViewModel get() = inboxViewModel
    private val requireNewsViewModel: NewsViewModel get() = viewModel
    private val requireBinding: HomeNewsFragmentBinding get() = binding!!
    private val requireAdapter: InboxNewsAdapter get() = adapter!!

    /**
     * Passed to getNewsList as the page size of the paging flow.
     */
    private var pageSize = 30

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must finish before the lazy view-model delegates are first read, because they call
        // viewModelFactory; onAttach runs before every view callback.
        InboxInjector.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onEvent(this, "onCreateView")
        binding = HomeNewsFragmentBinding.inflate(inflater, container, false)
        return requireBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        setUpEventObservers()
        setUpRecyclerView()
        collectLoadState()
        collectNewsList()
    }

    private fun setUpEventObservers() {
        // Refresh events fire only once: consume returns null after an event is handled, so a
        // re-attached observer does not show the loading state again.
        requireNewsViewModel.getRefreshing().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { loading ->
                showLoading(loading)
            }
        }

        // True hides the empty layout and false shows it; the value comes from updateHasMoreData,
        // which is called after each refresh that finishes.
        requireNewsViewModel.getHasMoreData().observe(viewLifecycleOwner) { hasMore ->
            if (hasMore) {
                requireBinding.noDataLayout.setVisibility(View.GONE)
            } else {
                requireBinding.noDataLayout.setVisibility(View.VISIBLE)
            }
        }

        requireNewsViewModel.getNewsActions().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { navigation ->
                when (navigation) {
                    is NewsViewModel.NavigationEvent.OpenLink -> openLink(navigation.news)
                    is NewsViewModel.NavigationEvent.NewsClick -> {
                        // Marks the clicked row as read in place (readStatus 1), so the list
                        // reflects the click without a reload, then the shared unread count is
                        // updated.
                        requireAdapter.updateItemState(
                            position = navigation.position,
                            newItem = navigation.news,
                            readStatus = 1
                        )
                        requireInboxViewModel.updateNewsUnreadCount()
                        openLink(navigation.news)
                    }
                }
                // Tracking runs for both kinds of event, after navigation, and uses the adapter's
                // item count at that moment.
                requireNewsViewModel.trackNewsEvent(
                    newsId = navigation.news.id.toString(),
                    position = navigation.position,
                    itemCount = requireAdapter.getItemCount()
                )
            }
        }
    }

    private fun setUpRecyclerView() {
        // The fragment is the click listener; onDestroyView clears it so the adapter no longer
        // refers to the fragment.
        adapter = InboxNewsAdapter(timeProvider).apply {
            listener = this@NewsFragment
        }

        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewsFragment.context)

            val dividerColor = ContextCompat.getColor(context, R.color.nobel_100)
            // Divider between items
            val spacingHorizontal = 16
            val spacingVertical = 16
            // 0.5 dp is converted to pixels and then truncated, e.g. on a density of 3.0 this
            // gives 1.5, which becomes 1 pixel.
            val spacingHeight = dpToPxFloat(0.5f, context).toInt()

            addSpacing(
                spacingHeight, dividerColor, spacingHorizontal, spacingVertical
            )

            // Inside apply, the left-hand adapter is the RecyclerView's property, while
            // requireAdapter reads the fragment's field.
            adapter = requireAdapter
        }

        // A pull restarts paging from the first page and asks the shared inbox model to refresh
        // its news count.
        requireBinding.refreshLayout.setOnRefreshListener {
            requireAdapter.refresh()
            requireInboxViewModel.refreshNewsCount()
        }
    }

    private fun collectNewsList() {
        // The coroutine is tied to the view's lifecycle and pauses below STARTED, so submitData
        // does not run against a destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the newest generation is shown.
            requireNewsViewModel.getNewsList(pageSize)
                .collectLatest { pagingData ->
                    requireAdapter.submitData(pagingData)
                }
        }
    }

    private fun collectLoadState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the refresh state is used, and distinctUntilChanged drops repeated values, so
            // append or prepend changes do not reset the spinner or re-attach the error observers.
            requireAdapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        LoadState.Loading -> {
                            requireBinding.refreshLayout.isRefreshing = true
                        }

                        is LoadState.Error -> {
                            requireBinding.refreshLayout.isRefreshing = false
                            val throwable = state.error
                            // The thrown error is not shown directly. Instead, an observer on the
                            // view model's error LiveData is attached and supplies the message.
                            // Removing earlier observers first keeps at most one observer per view
                            // when errors repeat.
                            if (throwable is ApiException) {
                                requireNewsViewModel.getApiError().removeObservers(viewLifecycleOwner)
                                requireNewsViewModel.getApiError().observe(viewLifecycleOwner) { event ->
                                    val errorCode = event.consume() ?: return@observe
                                    // The message is looked up by a request key and the error
                                    // code; when none exists, no snackbar is shown.
                                    val errorMessage = ErrorMessages.getErrorMessage(
                                        "get_driver_news",
                                        errorCode
                                    )
                                    if (!errorMessage.isNullOrEmpty()) {
                                        ErrorMessages.showSnackBar(requireActivity(), errorMessage)
                                    }
                                }
                            } else if (throwable is HttpException) {
                                requireNewsViewModel.getNetworkError().removeObservers(viewLifecycleOwner)
                                requireNewsViewModel.getNetworkError().observe(viewLifecycleOwner) { event ->
                                    if (event.consume() == true) {
                                        ErrorMessages.showSnackBar(
                                            requireActivity(),
                                            getString(R.string.app_commont_network_error)
                                        )
                                    }
                                }
                            }
                        }

                        is LoadState.NotLoading -> {
                            requireBinding.refreshLayout.isRefreshing = false
                            // The item count after a refresh decides, through the hasMoreData
                            // observer, whether the empty layout appears.
                            requireNewsViewModel.updateHasMoreData(requireAdapter.getItemCount())
                        }

                        else -> {
                            // Any other refresh state also stops the spinner.
                            requireBinding.refreshLayout.isRefreshing = false
                        }
                    }
                }
        }
    }

    override fun onItemClick(position: Int, item: NewsItem) {
        // The click goes through the view model, which sends a NavigationEvent back to the
        // observer in setUpEventObservers.
        requireNewsViewModel.onNewsClick(position, item)
    }

    private fun openLink(item: NewsItem) {
        val linkUrl = item.linkUrl
        // Items with no link do nothing; type 3 opens the in-app news detail with the item's
        // title, and every other type is parsed as a Uri and handed to HtmlUriUtils.
        if (!linkUrl.isNullOrEmpty()) {
            if (item.type == 3) {
                WebNavigator.openNewsDetail(context, linkUrl, item.title)
            } else {
                // Obtain the HtmlUriUtils instance and let it handle the link
                (HtmlUriUtils.dispatch(
                    arrayOf<Any>(),
                    -2094339448,
                    2094339448,
                    System.currentTimeMillis().toInt()
                ) as HtmlUriUtils).handleUri(Uri.parse(linkUrl))
            }
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onEvent(this, "onDestroyView")
        // The listener and adapter are detached before super, and the binding is cleared last,
        // because the earlier steps still read it through requireBinding.
        requireAdapter.listener = null
        adapter = null
        requireBinding.refreshLayout.isRefreshing = false
        // Nulling the RecyclerView's adapter releases the view's hold on the adapter.
        requireBinding.recyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Each remaining lifecycle override calls super and reports its own event name to
     * FragmentLifecycleHooks; they differ only in whether the report comes before or after super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onEvent(this, "onCreate")
    }

    companion object
}
