/*
 * Shows a bottom sheet that the user cannot dismiss until they agree to updated policy terms. The
 * dialog is created with a serialized PolicyAgreementConfigs argument, which onViewCreated reads
 * back and passes to the view model that the layout binding displays. A tap on agree goes to the
 * view model. Its closeEvent posts a fragment result with IS_AGREED set to true and dismisses the
 * sheet, and its errorEvent shows a warning snackbar. The scroll area is capped at a computed
 * height, card elevations follow the scroll position, and the lifecycle callbacks report their
 * names to FragmentLifecycleHooks.
 */
package com.garterio.driver.main.policyupdate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.components.snackBar.CommonSnackBarType
import com.garterio.driver.main.R
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.DialogPolicyUpdateBinding
import app.driver.FragmentLifecycleHooks
import app.driver.PointAdapter
import app.driver.PolicyUpdateComponentFactory
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.Tracked
import javax.inject.Inject
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

@Tracked(enabled = true)
class PolicyUpdateDialog : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; onViewCreated, onStart and the scroll listener all read it, so
     * none of them may run before then.
     */
    lateinit var binding: DialogPolicyUpdateBinding

    companion object {
        @JvmStatic
        fun show(
            configs: PolicyAgreementConfigs,
            fragmentManager: FragmentManager,
            tag: String
        ) {
            // Going through newInstance puts the configs in the fragment arguments, so the system
            // can rebuild them when it recreates the fragment.
            newInstance(configs).show(fragmentManager, tag)
        }

        @JvmStatic
        fun newInstance(configs: PolicyAgreementConfigs): PolicyUpdateDialog {
            return PolicyUpdateDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onViewCreated, or the view model never
                    // gets its configs.
                    putSerializable("CONFIGS", configs)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only injected in onCreateView, so nothing may touch viewModel before that
     * injection.
     */
    private val viewModel by viewModels<PolicyUpdateViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreateView")
        binding = DialogPolicyUpdateBinding.inflate(inflater, container, false)
        val component = PolicyUpdateComponentFactory.componentBuilder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
        // Injection must come before the click listener can fire, because onAgreeClicked reads
        // viewModel and with it viewModelFactory.
        component.inject(this)
        binding.btnPolicyDetailAgree.setOnClickListener {
            FragmentLifecycleHooks.trackViewClick(it)
            onAgreeClicked(this@PolicyUpdateDialog, it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The sheet is closed neither by an outside tap nor by back; the closeEvent observer is
        // the only code here that dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        setupBottomSheet()
        arguments?.let {
            // On API 33 and above the typed lookup is used. Below that, the safe cast yields null
            // on a type mismatch. A missing or wrong config silently leaves the view model without
            // configs.
            val configs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("CONFIGS", PolicyAgreementConfigs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("CONFIGS") as? PolicyAgreementConfigs
            }
            configs?.let { config -> viewModel.setConfigs(config) }
        }
        binding.let { bindings ->
            bindings.setModel(viewModel)
            bindings.lifecycleOwner = viewLifecycleOwner
            bindings.rvPolicyList.adapter = PointAdapter()
            bindings.svPolicyDetails.apply {
                // Once laid out at its full height, the content scrolls, so the button card gets a shadow
                doOnPreDraw {
                    // The scroll view's max height is capped at computePeekHeight, so measuring
                    // exactly that height means the content filled the cap and can scroll.
                    val hasScrollBar = measuredHeight == computePeekHeight()
                    if (hasScrollBar) {
                        bindings.cvPolicyDialogBtn.cardElevation = 10f
                        bindings.shadowView.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewModel.errorEvent.observe(this) { event ->
            event.consume()?.let {
                SnackBarManager(
                    activity = requireActivity() as AppCompatActivity,
                    snackBarData = SnackBarData(
                        type = CommonSnackBarType.WARNING,
                        message = getString(it)
                    )
                ).show()
            }
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Callers receive the result by listening under the same tag they passed to show, or
            // under the fallback key when the tag is null.
            setFragmentResult(
                tag ?: "POLICY_UPDATE_DIALOG",
                bundleOf("IS_AGREED" to true)
            )
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStart")
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogSlideAnimation)
        // Shadows are recomputed on every scroll change of the details view.
        binding.svPolicyDetails.viewTreeObserver.addOnScrollChangedListener {
            updateScrollShadows()
        }
    }

    private fun updateScrollShadows() {
        // Branch order matters. At the bottom the button card goes flat whether or not the view is
        // also at the top. At the top only the title card goes flat, and the button keeps its
        // previous elevation. Anywhere in between, both cards are raised and the shadow shows.
        when {
            !binding.svPolicyDetails.canScrollVertically(1) -> {
                binding.shadowView.visibility = View.GONE
                binding.cvPolicyDialogBtn.cardElevation = 0f
            }

            !binding.svPolicyDetails.canScrollVertically(-1) -> {
                binding.cvPolicyDialogTitle.cardElevation = 0f
            }

            else -> {
                binding.cvPolicyDialogTitle.cardElevation = 10f
                binding.cvPolicyDialogBtn.cardElevation = 10f
                binding.shadowView.visibility = View.VISIBLE
            }
        }
    }

    private fun setupBottomSheet() {
        // The dialog already exists by onViewCreated in a BottomSheetDialogFragment, so the
        // non-null assertion relies on being called from there.
        val dialog = dialog!!
        val behavior = BottomSheetBehavior.from(
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        )
        // The sheet opens fully expanded and cannot be collapsed, dragged or hidden.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        behavior.isHideable = false
        // Capping only the scroll view's height keeps the title and button cards on screen when
        // the policy text is long.
        ConstraintSet().apply {
            clone(binding.clPolicyDialogContent)
            constrainMaxHeight(R.id.sv_policy_details, computePeekHeight())
            applyTo(binding.clPolicyDialogContent)
        }
    }

    // 90% of the screen height minus 154dp
    private fun computePeekHeight(): Int {
        // Example: heightPixels 2400 and density 2.75 give 2160 − 423.5 = 1736.5, truncated by
        // toInt to 1736 pixels.
        val screenHeight = resources.displayMetrics.heightPixels
        return ((screenHeight * 0.9) - (154 * resources.displayMetrics.density)).toInt()
    }

    /**
     * These overrides call super first and then report the callback name. onCreateView,
     * onViewCreated and onStart report before doing their work.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreate")
    }

    private fun onAgreeClicked(dialog: PolicyUpdateDialog, view: View) {
        // The agree tap is handled entirely by the view model, which answers through closeEvent or
        // errorEvent.
        dialog.viewModel.onAgreeButtonClicked()
    }
}

/** The sheet's content layout, the binding's root ConstraintLayout. */
private val DialogPolicyUpdateBinding.clPolicyDialogContent: ConstraintLayout
    get() = getRoot() as ConstraintLayout
