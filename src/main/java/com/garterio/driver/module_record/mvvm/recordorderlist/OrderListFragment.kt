/*
 * Shows a paged list of order records for one filter, hands each tap on to the order detail
 * screen, and passes that screen's results up to the parent fragment. Paging data flows from the
 * view model's flow into the adapter. The adapter's load states flow back to the view model to
 * drive polling and load-state tracking. Pull-to-refresh, view model events and the first-page
 * error snackbar go through the shared binding and adapter. Both exist only between
 * onCreateView/onViewCreated and onDestroyView. The companion builds instances with their filter
 * argument and rebuilds a string key at runtime through reflectively looked-up methods.
 */
package com.garterio.driver.module_record.mvvm.recordorderlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.snackbar.Snackbar
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.driver.RecordMainComponent as DaggerRecordMainComponent
import app.driver.DecodeState4
import app.driver.Event
import app.driver.EventSink
import app.driver.FragmentTracked
import app.driver.LocationCheckResultLauncher
import app.driver.LocationCheckUtil
import app.driver.LocationDialogResult
import app.driver.Logger
import app.driver.OnOrderSelected
import app.driver.OnRefreshListener
import app.driver.OneOffEmptyEvent
import app.driver.OrderBadgesBuilder
import app.driver.OrderListAdapterDelegate
import app.driver.OrderListViewModelFactory
import app.driver.OrderRecordAdapter
import app.driver.PriceTransformer as PriceFormatter
import app.driver.RecordOrderListFragmentBinding
import app.driver.ReflectionCache
import app.driver.Refreshable
import app.driver.ScrollToTopObserver
import app.driver.CommonConfigStore as SettingsStore
import app.driver.StatusTextBuilder
import app.driver.TimeProvider
import app.driver.VerificationState
import app.driver.SavedStateProviderFactory
import app.driver.LocationDialogHelper as ViewOrderDialog
import app.driver.bindOnRefresh
import app.driver.reportGpsDialogCtaClicked
import app.driver.reportGpsDialogDismissed
import app.driver.reportGpsDialogViewed as reportGpsDialogShown
import java.lang.reflect.Method
import javax.inject.Inject

@FragmentTracked(trackLifecycle = true)
open class OrderListFragment : Fragment(), OnOrderSelected, Refreshable {

    /**
     * Injected fields are set by injectOrderList in onAttach, which runs before onCreate, so any
     * use before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var commonConfigProvider: SettingsStore

    @Inject
    lateinit var orderBadgeUtil: OrderBadgesBuilder

    @Inject
    lateinit var orderDistanceTimeUtil: StatusTextBuilder

    @Inject
    lateinit var priceTransformer: PriceFormatter

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var viewModelFactory: OrderListViewModelFactory
    /**
     * Created in onCreate, before any view exists, and reused for every location check started
     * from a tap.
     */
    private lateinit var locationChecker: LocationCheckResultLauncher
    /**
     * Assigned in onCreate and passed to both location dialog helpers so each dialog state change
     * is reported as a tracking event.
     */
    private lateinit var sensorEventHandler: (VerificationState, LocationDialogResult) -> Unit
    /**
     * Non-null only from onCreateView until the end of onDestroyView; the binding accessor throws
     * outside that window.
     */
    private var _binding: RecordOrderListFragmentBinding? = null
    /**
     * Built in onViewCreated and dropped in onDestroyView; recordAdapter throws while this is
     * null, but refreshOrders tolerates null.
     */
    private var adapter: OrderRecordAdapter? = null
    /**
     * Defaults to ON_GOING unless onCreate reads a valid value from arguments. It is passed to the
     * adapter and decides whether a tap needs a location check and whether a refresh event redraws
     * rows.
     */
    private var filter: Filter = Filter.ON_GOING
    /**
     * Latches after the first-page error dialog is shown so it appears once; only a
     * pull-to-refresh clears it.
     */
    private var networkErrorShown = false
    private var snackbar: Snackbar? = null
    /**
     * Lazily created and scoped to this fragment, so its first access must come after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: OrderListViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, arguments)
    }

    /**
     * Protected and open so subclasses can replace it. Clearing networkErrorShown before reloading
     * lets a failure on the new load show the error dialog again.
     */
    protected open val refreshListener: OnRefreshListener = object : OnRefreshListener() {
        override fun onRefresh(layout: TwinklingRefreshLayout) {
            networkErrorShown = false
            refreshOrders()
        }
    }

    /**
     * Handles results of the detail activity started by openOrderDetail. Only RESULT_OK with a
     * non-null Intent is looked at, and only two action values are forwarded to the parent under
     * the "OrderListFragment" result key; any other action is ignored.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val action = data.getStringExtra("RESULT_KEY_ACTION")
                when (action) {
                    "RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR" -> {
                        // The error message extra is forwarded as-is and is null if the detail
                        // screen did not set it.
                        setFragmentResult(
                            "OrderListFragment", bundleOf(
                                "RESULT_KEY_ACTION" to action,
                                "ORDER_ERROR_MESSAGE" to data.getStringExtra("ORDER_ERROR_MESSAGE")
                            )
                        )
                    }

                    "RESULT_VALUE_ACTION_POOLED_ORDER_COMPLETE" -> {
                        // The view model learns of the completed order (uuid may be null) before
                        // the parent is told; only the action is forwarded here.
                        viewModel.onEventOrderComplete(data.getStringExtra("RESULT_KEY_ORDER_UUID"))
                        setFragmentResult(
                            "OrderListFragment", bundleOf(
                                "RESULT_KEY_ACTION" to action
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Polling is recomputed from the adapter's current snapshot only when the view model reports a
     * changed load state. The load state and item count are reported on every callback.
     */
    private val loaderStateListener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->
        if (viewModel.isLoadStateChanged(loadState)) {
            viewModel.updatePolling(recordAdapter.snapshot().items)
        }
        viewModel.updateLoadState(loadState, recordAdapter.itemCount)
    }

    /**
     * Valid only while the view exists; throws NullPointerException before onCreateView or after
     * onDestroyView.
     */
    protected val binding: RecordOrderListFragmentBinding
        get() = _binding!!

    /**
     * Throws NullPointerException before onViewCreated builds the adapter or after onDestroyView
     * clears it.
     */
    protected val recordAdapter: OrderRecordAdapter
        get() = adapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationChecker = LocationCheckResultLauncher(this)
        // Idle reports a CTA click, Pending reports the dialog as shown and Done reports it
        // dismissed. Each report is tagged "OrderListFragment" with the dialog's trigger.
        sensorEventHandler = { data, trigger ->
            when (data) {
                is VerificationState.Idle -> {
                    reportGpsDialogCtaClicked(sensorTrackHandler, "OrderListFragment", trigger)
                }

                is VerificationState.Pending -> {
                    reportGpsDialogShown(sensorTrackHandler, "OrderListFragment", trigger)
                }

                is VerificationState.Done -> {
                    reportGpsDialogDismissed(sensorTrackHandler, "OrderListFragment", trigger)
                }
            }
        }
        // A missing "filter" entry makes requireNotNull throw IllegalArgumentException, and a
        // non-Filter value throws ClassCastException. Both are only logged, leaving filter at
        // ON_GOING. appLogger is usable here because onAttach has already injected it.
        arguments?.let {
            try {
                filter = requireNotNull(it.get("filter")) as Filter
            } catch (e: Exception) {
                appLogger.warn(e, "invalid filter")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a component on top of the application component found from the context and
        // injects this fragment's @Inject fields; this runs on every attach.
        DaggerRecordMainComponent.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectOrderList(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the root
        // view. Using viewLifecycleOwner stops data-binding observers when the view is destroyed,
        // not when the fragment is.
        _binding = RecordOrderListFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setFragment(this)
            it.setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Location dialogs are tied to the view lifecycle and report their states through
        // sensorEventHandler.
        LocationCheckUtil.showLocationDialogs(
            context,
            childFragmentManager,
            viewLifecycleOwner,
            sensorEventHandler
        )
        // Both refresh layouts share one listener, so pulling either one reloads the same adapter.
        bindOnRefresh(binding.refreshLayoutAlt, refreshListener)
        bindOnRefresh(binding.refreshLayout, refreshListener)
        // A new adapter is built for each view with the injected formatters and the current
        // filter. Setting listener to this routes row taps to onOrderSelected.
        adapter = OrderRecordAdapter(
            commonConfigProvider,
            filter,
            timeProvider,
            priceTransformer,
            orderBadgeUtil,
            orderDistanceTimeUtil,
        ).also {
            it.listener = this
            it.addLoadStateListener(loaderStateListener)
            it.registerAdapterDataObserver(ScrollToTopObserver(this))
        }
        binding.recyclerView.also {
            // The recycler gets a concatenated adapter whose footer row shows the paging append
            // state through OrderListAdapterDelegate.
            it.adapter = recordAdapter.withLoadStateFooter(OrderListAdapterDelegate(this))
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        observeLiveData()
        // collectLatest drops a pending submission when newer PagingData arrives. The view
        // lifecycle scope ends collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderPagingFlow.collectLatest { pagingData ->
                recordAdapter.submitData(pagingData)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces every row to rebind each time the fragment starts again; an empty list is
        // skipped.
        if (recordAdapter.itemCount > 0) {
            recordAdapter.notifyDataSetChanged()
        }
    }

    private fun observeLiveData() {
        // Each refresh event is handled once. Rows are redrawn only for ON_GOING, but both refresh
        // spinners are stopped for every filter.
        viewModel.refresh.observe(viewLifecycleOwner) { event: OneOffEmptyEvent? ->
            if (event != null && !event.isConsumed) {
                if (filter == Filter.ON_GOING) {
                    recordAdapter.notifyDataSetChanged()
                }
                binding.refreshLayoutAlt.finishRefresh()
                binding.refreshLayout.finishRefresh()
                event.markConsumed()
            }
        }
        // Despite the field name, this handler only rebinds all rows once per event and does not
        // scroll.
        viewModel.scrollToTop.observe(viewLifecycleOwner)
        { event: OneOffEmptyEvent? ->
            if (event != null && !event.isConsumed
            ) {
                recordAdapter.notifyDataSetChanged()
                event.markConsumed()
            }
        }

        // The message text is not displayed. When consume yields a value, the view model reloads
        // orders and the list jumps to the first row.
        viewModel.message.observe(viewLifecycleOwner)
        { event: Event<String>? ->
            event?.consume()?.also {
                viewModel.refreshOrders()
                binding.recyclerView.scrollToPosition(0)
            }
        }
        // The dialog shows only when the value turns true while networkErrorShown is false; a
        // false value does not clear the latch. Example: true, true shows one dialog; true,
        // pull-to-refresh, true shows two.
        viewModel.firstPageError.observe(viewLifecycleOwner)
        { shown: Boolean? ->
            if (shown != networkErrorShown && shown == true) {
                networkErrorShown = true
                // Shown on the parent fragment manager, so the dialog is not owned by this
                // fragment's child manager.
                CommonSnackBarDialogFragment.Builder()
                    .setError()
                    .setDescription(getString(com.garterio.app_common.R.string.app_common_network_error_dialog_description))
                    .build()
                    .show(parentFragmentManager)
            }
        }
    }

    /**
     * Retries failed page loads rather than reloading from the first page, which refreshOrders
     * does.
     */
    fun resetOrders() {
        recordAdapter.retry()
    }

    /**
     * The teardown order matters. The load-state listener is removed before adapter is nulled so
     * it never reads a null recordAdapter. The binding is nulled last because every earlier step
     * reads it. Only refreshLayoutAlt's spinner is finished here.
     */
    override fun onDestroyView() {
        snackbar = null
        with(binding) {
            if (refreshLayoutAlt.isRefreshInProgress()) refreshLayoutAlt.finishRefresh()
        }
        recordAdapter.removeLoadStateListener(loaderStateListener)
        adapter = null
        binding.recyclerView.adapter = null
        viewModel.stopPolling()
        viewLifecycleOwner.lifecycleScope.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Null selections are ignored. Ongoing orders must pass a location check first; other filters
     * open the detail screen directly.
     */
    override fun onOrderSelected(orderInfo: OrderInfo?) {
        orderInfo ?: return
        if (filter == Filter.ON_GOING) {
            checkLocationThenOpenDetail(orderInfo)
        } else {
            openOrderDetail(orderInfo)
        }
    }

    private fun checkLocationThenOpenDetail(orderInfo: OrderInfo) {
        // A tap while the view is below STARTED is dropped without opening anything.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            // The second argument handles a failed check and the trailing lambda handles success.
            locationChecker.launchLocationCheck(
                this,
                { locationCheckResult ->
                    appLogger.debug("OrderListFragment checkLocationBeforeJumpToOrderDetailPage locationCheckFailed")
                    // The result can arrive after the fragment has stopped, so the failure dialog
                    // is shown only if the fragment is still at least STARTED.
                    if (lifecycle.currentState
                            .isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        ViewOrderDialog().showDialog(
                            requireContext(),
                            childFragmentManager,
                            locationCheckResult,
                            sensorEventHandler
                        )
                    }
                }) {
                appLogger.debug("OrderListFragment checkLocationBeforeJumpToOrderDetailPage locationCheckSuccess")
                openOrderDetail(orderInfo)
            }
        }
    }

    private fun openOrderDetail(orderInfo: OrderInfo) {
        // The view model is told which order was opened before the detail activity is launched.
        viewModel.openOrderRecord(orderInfo)
        val intent = Intent(requireContext(), RecordOrderDetailRoutingActivity::class.java)
        // The order uuid is stored under a key that decodeString builds at runtime.
        intent.putExtra(decodeString(intArrayOf(), byteArrayOf(), false).intern(), orderInfo.uuid)
        intent.putExtra("order_pickup", false)
        intent.putExtra(
            "order_detail_start_source",
            "order_records"
        )
        // Uses the runtime class, so a subclass reports its own simple name as the launch source.
        intent.putExtra("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", this::class.java.simpleName)
        // Launched through activityResultLauncher so the detail result reaches the handler
        // registered at construction.
        activityResultLauncher.launch(intent)
    }

    /**
     * Refreshable.refresh only scrolls to the top and does not reload; reloading is done by
     * refreshOrders.
     */
    override fun refresh() {
        binding.recyclerView.also { it.scrollToPosition(0) }
    }

    fun refreshOrders() {
        // A no-op when the view is gone and adapter is null.
        adapter?.let { it.refresh() }
    }

    companion object {
        /**
         * When non-null, decodeString maps each of these chars through a reflected method before
         * cutting its segment; the array itself is never replaced.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Difference table read by decodeMethodName when count is above zero.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Stores the filter under "filter", the key onCreate reads back. bundleOf throws
         * IllegalArgumentException if Filter's type cannot go into a Bundle.
         */
        fun newInstance(filter: Filter): OrderListFragment {
            return OrderListFragment().apply {
                arguments = bundleOf(
                    "filter" to filter
                )
            }
        }

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the
                // cause surfaces the original exception; a Throwable without a cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string constant at runtime.
        private fun decodeString(ints: IntArray, bytes: ByteArray?, reverse: Boolean): String {
            // ints supplies start, length, shift and rotate in that order. The steps run in a
            // fixed order: map every source char, take the length chars from start, optionally
            // chain-decode them using bytes, rotate left by rotate, optionally reverse, then
            // subtract shift from each char.
            val state = DecodeState4()
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotate = ints[3]
            var source = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    mapped[i] = unwrapInvocation {
                        // Each reflected Method is cached under its own int key, so the class load
                        // and lookup happen once and later calls reuse the cached Method.
                        var method = ReflectionCache.cache.get(476464695)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (39965 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                5 - TextUtils.indexOf("", "", 0),
                                125 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            method = cls.getMethod(decodeMethodName(0, 5, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(476464695, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                }
                // Only the local reference switches to the mapped copy, so encodedChars keeps its
                // original chars for later calls.
                source = mapped
            }
            val segment = CharArray(length)
            var key = '\u0000'
            // Copies source[start until start + length]; for example start 2 and length 3 take
            // indices 2, 3 and 4. The copy throws if that range runs past the source.
            System.arraycopy(source, start, segment, 0, length)
            var result = segment
            if (bytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    val current = segment[state.index]
                    val previous = key
                    if (bytes[state.index].toInt() == 1) {
                        decoded[position] = unwrapInvocation {
                            var method = ReflectionCache.cache.get(178618949)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (Drawable.resolveOpacity(0, 0) + 37443).toChar(),
                                    TextUtils.indexOf("", "", 0) + 5,
                                    TextUtils.lastIndexOf("", '0', 0) + 111
                                ) as Class<*>
                                method = cls.getMethod(
                                    decodeMethodName(0, 6, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache.put(178618949, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[position] = unwrapInvocation {
                            var method = ReflectionCache.cache.get(-133339430)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (Color.rgb(0, 0, 0) + 16785078).toChar(),
                                    5 - View.combineMeasuredStates(0, 0),
                                    165 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                method = cls.getMethod(
                                    decodeMethodName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache.put(-133339430, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The decoded char becomes the key for the next position, so each output
                    // depends on all earlier ones.
                    key = decoded[state.index]
                    // This call receives state twice. The loop has no increment of its own, so it
                    // ends only if this call advances state.index.
                    unwrapInvocation {
                        var method = ReflectionCache.cache.get(-1808832943)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val sign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                            val cls = ReflectionCache.loadClass(
                                (sign - 1).toChar(),
                                5 - (KeyEvent.getMaxKeyCode() shr 16),
                                130 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            method = cls.getMethod(decodeMethodName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(-1808832943, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                result = decoded
            }
            // Rotates left by rotate: with length 5 and rotate 2, "abcde" becomes "cdeab". A
            // rotate larger than length makes split negative and the copy throws.
            if (rotate > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotate
                System.arraycopy(copy, 0, result, split, rotate)
                System.arraycopy(copy, rotate, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            // Subtracts shift from every char code; for example 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    result[state.index] = (result[state.index].code - shift).toChar()
                    state.index++
                }
            }
            return String(result)
        }

        /**
         * Produces count * 4 + 1 bytes. The first byte is 104 minus base, and each following byte
         * is the previous value minus the next nameBytes entry, read from offset * 3 + 4 onward.
         * With count 0 the loop writes one byte and returns without reading nameBytes.
         */
        private fun decodeMethodName(offset: Int, base: Int, count: Int): String {
            var value = 104 - base
            val end = count * 4
            var position = offset * 3 + 4
            val out = ByteArray(end + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == end) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = nameBytes[position]
                position++
                value = -b + value
            }
        }
    }
}
