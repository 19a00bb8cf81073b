/*
 * Shows a list of order cancel reasons loaded by a view model and sends the reason the user picks
 * back to the parent through a fragment result. In onAttach the host activity injects the logger,
 * config store and view model factory, and this must happen before anything reads viewModel.
 * onViewCreated sets up the list, its divider and the toolbar, then watches three view model
 * streams: loading state, reason list and error events. Clicking a reason looks it up through the
 * view model and publishes it under "KEY_MAIN_PAGE". newInstance stores the OrderInfo in
 * arguments, and those arguments are handed to the view model factory.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.driver.CancelReasonTextAdapter
import app.driver.CancelReasonsResult
import app.driver.DriverLogger
import app.driver.MainReasonFragmentInjector
import app.driver.MainReasonViewModelFactory
import app.driver.OrderCancelReasonBinding
import app.driver.SavedStateProviderFactory
import app.driver.CommonConfigStore
import app.driver.Tracked
import app.driver.WebNavigator
import app.driver.observe
import app.driver.setImageTint
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.view.TopAppBar
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseBindingFragment
import javax.inject.Inject

@Tracked(enabled = true)
class RecordCancelOrderMainReasonFragment :
    BaseBindingFragment<OrderCancelReasonBinding>(OrderCancelReasonBinding::inflate) {

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var viewModelAssistedFactory: MainReasonViewModelFactory

    /**
     * The view model is created on first access, which is in onViewCreated, so
     * viewModelAssistedFactory must already be injected or the lateinit read throws; the
     * fragment's arguments, including "order_info", go to SavedStateProviderFactory.
     */
    private val viewModel: RecordCancelOrderMainReasonFragmentViewModel by viewModels {
        SavedStateProviderFactory(viewModelAssistedFactory, this, arguments)
    }

    /**
     * Built lazily once per fragment instance, so the same adapter and click callback are reused
     * if the view is recreated.
     */
    private val mainReasonListAdapter by lazy {
        CancelReasonTextAdapter().apply {
            setOnReasonClick { navigateToDetail(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected fields are only set when the host implements MainReasonFragmentInjector;
        // otherwise the error is logged and the activity is finished instead.
        if (activity is MainReasonFragmentInjector) {
            (activity as MainReasonFragmentInjector).inject(this)
        } else {
            Log.e("LOG_CANCEL_ORDER_MAIN_PAGE", "activity is not ICancelOrderMainPage")
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reasonList.adapter = mainReasonListAdapter

        // Draw a divider below each reason item
        val divider = ReasonDividerDecoration(
            binding.reasonList.context,
            R.drawable.app_common_bottom_menu_divider
        )
        binding.reasonList.addItemDecoration(divider)

        binding.toolbar.setLeftButtonOnClickListener { onBackClicked(it) }
        binding.toolbar.rightIconButton.setImageTint(
            ContextCompat.getColor(requireContext(), R.color.color_main)
        )
        binding.toolbar.setRightButtonOnClickListener { onHelpClicked(binding.toolbar, it) }

        // Only LoadingState.LOADING shows the dialog; every other state hides it.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> showLoadingDialog()
                else -> hideLoadingDialog()
            }
        }

        // A Success result replaces the adapter's list with result.data.reasons, while an Error
        // leaves whatever list is already shown.
        viewModel.cancelReasonState.observe(viewLifecycleOwner) { result ->
            when(result){
                is CancelReasonsResult.Success -> {
                    // Submit a new list to the adapter
                    mainReasonListAdapter.submitList(result.data.reasons)
                }
                is CancelReasonsResult.Error -> {
                    // Nothing is shown for an error result
                }
            }
        }

        // Each error event builds a new snackbar; ERROR and WARNING pick the style, and any other
        // type keeps the builder's default before the message is set.
        viewModel.errorEvents.observe(viewLifecycleOwner) { errorState ->
            val builder = CommonSnackBarDialogFragment.Builder()

            when (errorState.type) {
                ErrorState.ErrorType.ERROR -> builder.setError()
                ErrorState.ErrorType.WARNING -> builder.setWarning()
                else -> {}
            }

            builder.setDescription(errorState.message)
            val fragment = builder.build()

            fragment.show(parentFragmentManager)
        }
    }

    // Draws the divider drawable below every child of the list
    inner class ReasonDividerDecoration(
        context: Context,
        @DrawableRes drawableId: Int
    ) : RecyclerView.ItemDecoration() {
        private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

        /**
         * onDrawOver paints after the items, so the divider sits on top of them; if the drawable
         * failed to load, nothing is drawn.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (divider == null) return

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            // Only attached children are visited. For example, a child with bottom 200,
            // bottomMargin 4 and a divider intrinsicHeight of 1 gets a divider spanning 204 to
            // 205, running across the list's width inside its padding.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // Bottom of the child + bottom margin
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                // Draw the divider
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    private fun onBackClicked(root: View) {
        // Goes through the back dispatcher so that any registered back callbacks run before the
        // default back behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClicked(root: TopAppBar, view: View) {
        // The cancel reason is submitted first, and then the help URL from the config store opens
        // in a web view using the toolbar's context.
        viewModel.submitCancelReason()
        WebNavigator.openWebView(root.context, commonConfigProvider.helpUrl, "")
    }

    private fun navigateToDetail(reason: String) {
        // The tapped text is matched back to a reason object; if there is no match, no result is
        // sent.
        val cancelReason = viewModel.findReasonByText(reason)
        cancelReason?.let {
            // The parent's listener must use the same request key "KEY_MAIN_PAGE" and read
            // "ARGS_DETAIL_REASON" from the bundle.
            setFragmentResult(
                "KEY_MAIN_PAGE",
                bundleOf("ARGS_DETAIL_REASON" to it)
            )
        }
    }

    companion object {
        fun newInstance(orderInfo: OrderInfo): RecordCancelOrderMainReasonFragment {
            return RecordCancelOrderMainReasonFragment().apply {
                // bundleOf throws IllegalArgumentException unless OrderInfo is a type a Bundle can
                // hold, such as Parcelable or Serializable.
                arguments =
                    bundleOf("order_info" to orderInfo)
            }
        }
    }
}
