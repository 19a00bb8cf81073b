/*
 * Shows a full-screen, non-cancelable dialog for an order-edit reminder that hosts routed child
 * pages and reports outcomes to its caller through the fragment result API. Fields are injected in
 * onAttach, and the view model is built lazily from the injected factory, so nothing may touch
 * viewModel before attach. onViewCreated registers a cancel-confirmation listener, starts three
 * flow collections bound to the view lifecycle, and then passes the order id read from the
 * arguments to the view model. Page changes replace the fragment in a child container, and
 * popChildFragment brings the previous page back. Builder writes the two argument strings that the
 * read helpers later fetch, one of them under a key produced at run time by the companion decode
 * routines. Every detach posts a Detached SelectionResult under the fragment's tag.
 */
package com.garterio.app_common.dialog.order

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.DialogFragment
import app.driver.CipherState
import app.driver.ActivityComponents as DaggerActivityComponent
import app.driver.DecodeState5
import app.driver.DelayedTaskScheduler
import app.driver.FragmentLifecycleHooks
import javax.inject.Inject
import app.driver.DriverLogger as Logger
import app.driver.OrderEditReminderDialogBinding
import app.driver.ReflectionCache
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.TrackingConfig
import androidx.core.view.ViewCompat
import app.driver.isBlankOrNull
import app.driver.logEmptyOrderUuid
import com.garterio.app_common.R
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@TrackingConfig(enabled = true)
class OrderEditReminderDialogFragment : DialogFragment() {

    /**
     * Filled by the injection in onAttach. The viewModels delegate below reads it only on first
     * access to viewModel, so that access must come after onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected logger. It records an empty order id in onViewCreated and a failed child page
     * switch in navigatePage.
     */
    @Inject
    lateinit var appLogger: Logger

    /**
     * Created on first access with the injected factory and scoped to this fragment, so every
     * later access returns the same instance.
     */
    private val viewModel by viewModels<OrderEditReminderViewModel> { viewModelFactory }

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: OrderEditReminderDialogBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws
     * NullPointerException, so callers must run within the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Applies the full-screen dialog style to the Dialog that onCreateDialog builds through the
     * superclass.
     */
    override fun getTheme(): Int {
        return R.style.app_common_full_screen_dialog
    }

    /**
     * super.onAttach runs first so that requireActivity below returns the host activity instead of
     * throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a new activity-level component on each attach from the app component found
        // through the context, then injects viewModelFactory and appLogger into this fragment.
        DaggerActivityComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    /**
     * Adds the dialog with a plain commit. If that commit throws IllegalStateException because the
     * host state is already saved, it calls commitAllowingStateLoss on the same transaction. A
     * dialog added that way is not part of the saved state and may not come back after the host is
     * recreated.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        try {
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turns off dismissal by back press and outside touch, so the dialog closes only through
        // code.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.trace(this, "onCreateView")
        // attachToRoot is false because the dialog, not the container, attaches the root view.
        _binding = OrderEditReminderDialogBinding.inflate(inflater, container, false)
        // Pads the root by the status and navigation bar heights and returns the insets reduced by
        // the same amounts, so children do not pad for the bars again. For example, a 24 px status
        // bar and a 48 px navigation bar give the root 24 top and 48 bottom padding, and children
        // see those sides reduced by 24 and 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, typeInsets.top, 0, typeInsets.bottom)
            insets.inset(0, typeInsets.top, 0, typeInsets.bottom)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trace(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Listeners and collectors are registered before the view model receives the id, so they
        // exist by the time it starts producing events.
        registerCancelListener()
        observeEditOrderReminderInteractionEvent()
        observeEditOrderReminderSelectionResultEvent()
        observePageEvent()

        // A blank id is only logged. It is still passed on as an empty string, since the reader
        // never returns null.
        if (readNotificationUniqueId().isBlankOrNull()) {
            appLogger.logEmptyOrderUuid(this::class.java.simpleName, "onViewCreated id from intent argument")
        }
        viewModel.viewIsInitialized(readNotificationUniqueId())
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.trace(this, "onDestroyView")
        super.onDestroyView()
        // Drops the views so they can be freed; the fragment itself may live on without a view.
        _binding = null
    }

    /**
     * Navigation events are collected while the view is at least CREATED, so they keep arriving
     * while the dialog is stopped. Collection ends when the view is destroyed.
     */
    private fun observePageEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectNavigationEvents()
            }
        }
    }

    /**
     * Collection runs only while the view is at least STARTED. It is cancelled at onStop and
     * started again at onStart, so events emitted while stopped reach it only if the underlying
     * flow keeps them.
     */
    private fun observeEditOrderReminderInteractionEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDialogEvents()
            }
        }
    }

    /**
     * Same STARTED-bound pattern as the interaction collector, applied to selection result events.
     */
    private fun observeEditOrderReminderSelectionResultEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectReminderEvents()
            }
        }
    }

    /**
     * Runs on every detach, whatever caused it. The listener registered under this tag therefore
     * gets a Detached result even after an earlier result was sent.
     */
    override fun onDetach() {
        super.onDetach()

        // notificationUniqueId comes from the plain notification_unique_id argument and orderUUID
        // from the argument under the run-time key, matching how Builder stores them.
        setFragmentResult(
            requestKey = tag.orEmpty(),
            result = bundleOf(
                "RESULT_SELECTION" to SelectionResult.Detached(
                    notificationUniqueId = readNotificationId(),
                    orderUUID = readNotificationUniqueId()
                )
            )
        )
    }

    /**
     * Like the other trace-only overrides below, this calls super and then records the callback
     * name through FragmentLifecycleHooks, adding no other logic.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trace(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trace(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.trace(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trace(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.trace(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trace(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.trace(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trace(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trace(this, "onCreate")
    }

    /**
     * Listens on the parent manager for the cancel-confirmation dialog's result. The listener is
     * bound to the view lifecycle and removed when the view is destroyed. Under the fragment
     * result API, a result set while the view is not STARTED is held and delivered once it is.
     */
    private fun registerCancelListener() {
        parentFragmentManager.setFragmentResultListener(
            "TAG_CANCEL_ORDER_CONFIRMATION_DIALOG",
            viewLifecycleOwner,
        ) { requestKey, result ->
            onCancelConfirmResult(requestKey, result)
        }
    }

    /**
     * requestKey is not used; the decision rests only on the value stored under action.
     */
    private fun onCancelConfirmResult(requestKey: String, result: Bundle) {
        // Only POSITIVE cancels the order. Any other action, including null when the bundle has no
        // action, counts as a dismissal and is only tracked.
        when (result.getParcelable<GeneralDialogFragment.Action>("action")) {
            GeneralDialogFragment.Action.POSITIVE -> {
                viewModel.cancelOrder()
            }

            else -> {
                viewModel.trackCancelDialogDismiss()
            }
        }
    }

    /**
     * Resolves each page to a route, asks ARouter for a new instance and swaps it into the child
     * container. If the route yields null or something that is not a Fragment, nothing happens.
     */
    private fun navigatePage(page: OrderEditReminderViewModel.Page) {
        val path = when (page) {
            OrderEditReminderViewModel.Page.SUMMARY -> "/record/OrderEditSummaryFragment"
            OrderEditReminderViewModel.Page.ONGOING_ORDER -> "/record/OrderEditOngoingOrderListFragment"
            OrderEditReminderViewModel.Page.DETAIL -> "/record/OrderEditDetailFragment"
        }
        val fragment = ARouter.getInstance()
            .build(path)
            .navigation() as? Fragment?

        fragment?.let { fragment ->
            try {
                // The four animations apply, in order, to enter, exit, pop enter and pop exit.
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.slide_left_out,
                        R.anim.slide_right_in,
                        R.anim.slide_right_out
                    )
                    .replace(R.id.fragment_container, fragment, "javaClass")
                    .also {
                        // The first page is not put on the back stack, so popping never leaves the
                        // container empty. SUMMARY shown into an empty container adds no entry; a
                        // following DETAIL finds one fragment and is stacked, and one pop brings
                        // SUMMARY back.
                        if (childFragmentManager.fragments.size > 0) {
                            it.addToBackStack("javaClass")
                        }
                        // commitAllowingStateLoss lets a switch go through after the host state is
                        // saved instead of throwing; such a switch may be lost if the host is
                        // recreated.
                        it.commitAllowingStateLoss()
                    }
            } catch (e: IllegalStateException) {
                // Any other IllegalStateException from building the transaction is logged, and no
                // page switch happens.
                appLogger.error(e, "Switch page failed")
            }
        }
    }

    /**
     * Does nothing with an empty back stack, so the first page, which navigatePage never stacks,
     * cannot be popped here.
     */
    private fun popChildFragment()  {
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            // The immediate pop runs synchronously, so the fragments list read next already
            // reflects the page that came back.
            childFragmentManager.popBackStackImmediate()

            // Resume the fragment that is now on top of the child back stack
            if (childFragmentManager.fragments.size > 0) {
                // Takes the last entry of the child fragments list as the page now shown.
                val targetFragment = childFragmentManager.fragments[childFragmentManager.fragments.size - 1]

                targetFragment?.let {
                    // onResume is called directly on that page. If the page implements
                    // DelayedTaskScheduler, it is also asked to schedule with a 300 ms delay.
                    it.onResume()
                    (it as? DelayedTaskScheduler)?.schedule(300L, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /**
     * Reads the plain notification_unique_id argument, where Builder stores the notification id.
     */
    private fun readNotificationId(): String {
        return readNotificationIdArgument()
    }

    private fun readNotificationIdArgument(): String {
        // Returns an empty string when there are no arguments or the key is missing.
        return arguments?.getString("notification_unique_id") ?: ""
    }

    /**
     * Returns the value Builder stored from setOrderUUID under the run-time key. It returns an
     * empty string when arguments are missing or hold nothing under that key. The key is decoded
     * again on every call.
     */
    private fun readNotificationUniqueId(): String {
        val arguments = arguments
        val value = if (arguments != null) {
            // The argument key is stored encoded and decoded on each read
            val decoded = arrayOfNulls<Any>(1)
            // decodeString writes its result into decoded[0]. The offset and seed it receives come
            // from platform calls evaluated at run time.
            decodeString(
                charArrayOf(),
                ExpandableListView.getPackedPositionType(0L),
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.getMode(0).toChar(),
                decoded
            )
            arguments.getString((decoded[0] as String).intern())
        } else {
            null
        }
        return value ?: ""
    }

    // Entry points for the order/ extension files (Collect*, Handle*, SendSelectionResult), which
    // cannot reach this fragment's private members.
    internal fun viewModelOf(fragment: OrderEditReminderDialogFragment) = fragment.viewModel

    /**
     * Each of these helpers forwards to the private member of the fragment passed in, not of the
     * receiver.
     */
    internal fun popChildFragmentOf(fragment: OrderEditReminderDialogFragment) = fragment.popChildFragment()

    internal fun navigateToPageOf(fragment: OrderEditReminderDialogFragment, page: OrderEditReminderViewModel.Page) =
        fragment.navigatePage(page)

    /**
     * notificationIdFrom returns the plain notification_unique_id argument, while notificationIdOf
     * returns the value Builder stored from setOrderUUID.
     */
    internal fun notificationIdFrom(fragment: OrderEditReminderDialogFragment) = fragment.readNotificationId()

    internal fun notificationIdOf(fragment: OrderEditReminderDialogFragment) = fragment.readNotificationUniqueId()

    /**
     * Collects the two ids, both defaulting to empty, and copies them into the arguments Bundle in
     * build. Setter calls made after build do not reach the built fragment.
     */
    class Builder {

        private var orderUUID: String = ""
        private var notificationUniqueId: String = ""

        fun setOrderUUID(orderUUID: String): Builder {
            this.orderUUID = orderUUID
            return this
        }

        fun setNotificationUniqueId(notificationUniqueId: String): Builder {
            this.notificationUniqueId = notificationUniqueId
            return this
        }

        fun build(): OrderEditReminderDialogFragment {
            return OrderEditReminderDialogFragment()
                .apply {
                    // decodeKey must yield the same key that readNotificationUniqueId decodes, or
                    // the order id is stored under one key, looked up under another and read back
                    // empty. Its length and shift arguments come from platform calls.
                    val decoded = arrayOfNulls<Any>(1)
                    val minVolume = AudioTrack.getMinVolume()
                    decodeKey(
                        charArrayOf(),
                        TextUtils.getCapsMode("", 0, 0) + 10,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 59).toByte(),
                        decoded
                    )
                    // Pairs the decoded key with the order id and the literal
                    // notification_unique_id with the notification id, the layout both read
                    // helpers expect.
                    arguments = bundleOf(
                        (decoded[0] as String).intern() to orderUUID,
                        "notification_unique_id" to notificationUniqueId,
                    )
                }
        }

        // Inputs for decodeKey and its decodeMethodName helper. The reflective methods resolved
        // there are cached in ReflectionCache.methodCache by integer id and reused by later calls.
        companion object {
            private val methodNameBytes = byteArrayOf()
            private val substitutionTable = charArrayOf()
            private val substitutionKey = '\u99dc'

            // Decodes a pair-substitution encoded string into out[0]
            private fun decodeKey(data: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
                // Decoding runs in four stages: map every table char through a reflectively
                // resolved method, get the grid width by mapping substitutionKey the same way,
                // decode data two chars at a time through grid lookups, then XOR every result char
                // with a fixed mask.
                val state = DecodeState5()
                var table = substitutionTable
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    // Each entry goes through the method cached under this id. It is resolved and
                    // stored on first use only, and later entries reuse it.
                    for (position in table.indices) {
                        val entry = table[position]
                        decodedTable[position] = try {
                            var method = ReflectionCache.methodCache[-38681277]
                            if (method == null) {
                                val type = ReflectionCache.resolveClass(
                                    (27911 - View.combineMeasuredStates(0, 0)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 5,
                                    50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>
                                val b: Byte = 0
                                method = type.getMethod(decodeMethodName(b.toInt(), b, b), Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-38681277] = method
                            }
                            (method as Method).invoke(null, entry.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the target, so the cause is
                            // rethrown to surface the original exception. The same unwrapping
                            // follows every reflective call in both decode routines.
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // width is the grid row length for all position arithmetic below: a cell at row r
                // and column c sits at r * width + c.
                val width = try {
                    var method = ReflectionCache.methodCache[-38681277]
                    if (method == null) {
                        val first = (27911 - Color.argb(0, 0, 0, 0)).toChar()
                        val second = 5 - View.MeasureSpec.getMode(0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            first,
                            second,
                            50 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b: Byte = 0
                        method = type.getMethod(decodeMethodName(b.toInt(), b, b), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-38681277] = method
                    }
                    ((method as Method).invoke(null, substitutionKey.code) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val pairedLength: Int
                // With an odd length the last char has no partner and is only shifted down by
                // shift, while pairs cover the rest. For length 7, pairedLength is 6 and index 6
                // is shifted alone.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (data[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    state.index = 0
                    while (state.index < pairedLength) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // Two identical chars in a pair skip the grid; each is only shifted down
                        // by shift.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The reflective call receives state and width. Its Int result is
                            // compared with state.secondColumn to choose one of three rules, which
                            // then read state's row and column fields.
                            val column = try {
                                var method = ReflectionCache.methodCache[1043470969]
                                if (method == null) {
                                    method = (ReflectionCache.resolveClass(
                                        (20283 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        5 - TextUtils.indexOf("", ""),
                                        225 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache[1043470969] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width,
                                    state, state, width,
                                    state, state, width,
                                    state, state, width,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same column: the first char's position comes from another reflective
                            // call on state and width, and the second from secondRow and
                            // secondColumn as they stand.
                            if (column == state.secondColumn) {
                                val firstPosition = try {
                                    var method = ReflectionCache.methodCache[2097219812]
                                    if (method == null) {
                                        method = (ReflectionCache.resolveClass(
                                            (21340 - TextUtils.getTrimmedLength("")).toChar(),
                                            5 - (ViewConfiguration.getTapTimeout() shr 16),
                                            Color.green(0) + 25
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache[2097219812] = method
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, width, width,
                                        state, state, width, width,
                                        state, width, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondPosition = state.secondRow * width + state.secondColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstPosition = state.firstRow * width + state.firstColumn
                                val secondPosition = state.secondRow * width + state.secondColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * width + state.secondColumn
                                val secondPosition = state.secondRow * width + state.firstColumn
                                result[state.index] = table[firstPosition]
                                result[state.index + 1] = table[secondPosition]
                            }
                        }
                        // Advances by two because each step consumes one pair.
                        state.index += 2
                    }
                }
                // The final XOR applies to every char, including the odd leftover, after the pair
                // stage.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            /**
             * Builds a string of count * 2 + 1 chars: the first from start * 2 + 105, each later
             * one by subtracting the next entry of methodNameBytes. With count 0 it returns after
             * the first char without reading the table.
             */
            private fun decodeMethodName(start: Int, step: Byte, count: Byte): String {
                var value = start * 2 + 105
                val last = count * 2
                var position = 3 - step * 3
                val bytes = methodNameBytes
                val result = ByteArray(last + 1)
                var written = 0
                if (bytes == null) {
                    value += -position
                }
                while (true) {
                    position++
                    result[written] = value.toByte()
                    val next = written + 1
                    if (written == last) {
                        // Each byte is masked with 0xFF, so every char lies in 0..255 instead of
                        // being sign-extended.
                        return String(CharArray(last + 1) { (result[it].toInt() and 0xFF).toChar() })
                    }
                    value += -bytes[position]
                    written = next
                }
            }
        }
    }

    /**
     * Constants for decodeString. Each cipher constant is XORed with one shared mask before use.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private val cipherKeyLong = 8534452185432935066L
        private val cipherKeyInt = -1857467750
        private val cipherKeyChar = '\ucf5e'

        // Decodes a stream-cipher encoded string into out[0]
        private fun decodeString(
            key: CharArray,
            offset: Int,
            data: CharArray,
            table: CharArray,
            seed: Char,
            out: Array<Any?>
        ) {
            // Works on copies of key and table, so the caller's arrays stay unchanged. It perturbs
            // both copies with seed and offset, then decodes data one char at a time while
            // rewriting the copies, so each output char depends on all earlier steps.
            val state = CipherState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // seed is folded into the first key entry, and offset is added to the third table
            // entry, before any char is decoded.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // tableIndex and keyIndex come from reflective calls on state, each resolved once
                // and then served from the method cache.
                val tableIndex = try {
                    var method = ReflectionCache.methodCache[-1475717987]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            44 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache[-1475717987] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionCache.methodCache[-2000909203]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.resolveClass(
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 7861).toChar(),
                            5 - View.combineMeasuredStates(0, 0),
                            165 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val b: Byte = 0
                        method = type.getMethod(decodeMethodName(b.toShort(), b, b), Any::class.java)
                        ReflectionCache.methodCache[-2000909203] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Picks the key entry cyclically from the first four entries by position, so index
                // 6 reads entry 2, and scales it by 32718.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The return value of this reflective call on state, mixedKey and tableChar is not
                // used.
                try {
                    var method = ReflectionCache.methodCache[-1281152506]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            5 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            95 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val b = methodNameBytes.size.toByte()
                        val b1 = (b - 4).toByte()
                        method = type.getMethod(
                            decodeMethodName(b.toShort(), b1, b1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1281152506] = method
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedIndexedKey = keyCopy[keyIndex].code * 32718
                val indexedTableChar = tableCopy[tableIndex]
                val decodedChar = try {
                    var method = ReflectionCache.methodCache[1078885335]
                    if (method == null) {
                        val first = Drawable.resolveOpacity(0, 0).toChar()
                        val second = -16777211 - Color.rgb(0, 0, 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            first,
                            second,
                            95 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b: Byte = 5
                        val b1 = (b - 5).toByte()
                        method = type.getMethod(
                            decodeMethodName(b.toShort(), b1, b1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[1078885335] = method
                    }
                    (method as Method).invoke(null, mixedIndexedKey, indexedTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char replaces tableCopy[keyIndex], and keyCopy[keyIndex] becomes
                // state.current, so the output below and all later steps see the updated copies.
                tableCopy[keyIndex] = decodedChar
                keyCopy[keyIndex] = state.current
                val dataChar = data[state.index]
                // The output char is the updated key entry XOR the data char XOR a fixed value
                // built from the three cipher constants. Converting to Int and then Char keeps
                // only the low 16 bits.
                result[state.index] = ((keyCopy[keyIndex].code xor dataChar.code).toLong()
                        xor (cipherKeyLong xor 0x7670770b91494a9aL)
                        xor (cipherKeyInt.toLong() xor 0x7670770b91494a9aL).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor 0x7670770b91494a9aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Works like the Builder variant but by adding: count * 4 + 1 chars, starting from start +
         * 107, each later one adding the next entry of methodNameBytes. With count 0 it returns
         * after the first char.
         */
        private fun decodeMethodName(start: Short, step: Byte, count: Byte): String {
            val bytes = methodNameBytes
            var value = start + 107
            val length = count * 4 + 1
            var position = 4 - step * 4
            val result = ByteArray(length)
            var written = 0
            if (bytes == null) {
                value += position
                position++
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += bytes[position]
                position++
                written = next
            }
        }

        /**
         * Parcelable so each outcome can travel in the result Bundle under RESULT_SELECTION. Every
         * subtype carries the notification id and the order id, and some add a message.
         */
        sealed class SelectionResult(): Parcelable {

            abstract val notificationUniqueId: String
            abstract val orderUUID: String

            /**
             * Posted by onDetach on every detach.
             */
            @Parcelize
            data class Detached(
                override val notificationUniqueId: String,
                override val orderUUID: String,
            ): SelectionResult()

            @Parcelize
            data class ViewOrder(
                override val notificationUniqueId: String,
                override val orderUUID: String,
                val msg: String?,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    /**
                     * Maps its editTags argument onto msg.
                     */
                    operator fun invoke(notificationId: String, orderId: String, editTags: String?) = ViewOrder(notificationId, orderId, editTags)
                }
            }

            @Parcelize
            data class AcceptOrderEdit(
                override val notificationUniqueId: String,
                override val orderUUID: String,
                val msg: String?,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    operator fun invoke(notificationId: String, orderId: String, message: String?) = AcceptOrderEdit(notificationId, orderId, message)
                }
            }

            @Parcelize
            data class Dismiss(
                override val notificationUniqueId: String,
                override val orderUUID: String,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    operator fun invoke(notificationId: String, orderId: String) = Dismiss(notificationId, orderId)
                }
            }

            /**
             * errMsg is non-null, unlike the nullable msg of ViewOrder and AcceptOrderEdit.
             */
            @Parcelize
            data class OrderError(
                override val notificationUniqueId: String,
                override val orderUUID: String,
                val errMsg: String,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    operator fun invoke(notificationId: String, orderId: String, message: String) = OrderError(notificationId, orderId, message)
                }
            }

            @Parcelize
            data class ServerGenericError(
                override val notificationUniqueId: String,
                override val orderUUID: String,
                val errMsg: String,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    operator fun invoke(notificationId: String, orderId: String, message: String) = ServerGenericError(notificationId, orderId, message)
                }
            }

            @Parcelize
            data class ExceededMaxFailureRetryError(
                override val notificationUniqueId: String,
                override val orderUUID: String,
            ): SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    operator fun invoke(notificationId: String, orderId: String) = ExceededMaxFailureRetryError(notificationId, orderId)
                }
            }

            @Parcelize
            data class DismissAfterOrderCancel(
                override val notificationUniqueId: String,
                override val orderUUID: String,
            ) : SelectionResult() {
                // The form SendSelectionResult calls (notification id, order id, message).
                companion object {
                    /**
                     * Like the other invoke operators, this only forwards its arguments to the
                     * primary constructor.
                     */
                    operator fun invoke(notificationId: String, orderId: String) = DismissAfterOrderCancel(notificationId, orderId)
                }
            }
        }
    }
}
