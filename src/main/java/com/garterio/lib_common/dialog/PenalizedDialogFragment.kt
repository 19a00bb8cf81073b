/*
 * Shows a modal dialog whose title, message, button labels, image, penalty flags, end time and
 * unique id all come from the arguments bundle that the nested Builder fills. onViewCreated copies
 * those arguments into the views. It then hands the penalty flags, secondary label and interval to
 * the view model, which decides the secondary button and publishes timer digits. Each button click
 * asks the view model for an Action and turns it into a parcelable SelectedOption fragment result
 * before dismissing, while cancelling sends a GotIt result. Injection happens in onAttach, which
 * must run before viewModel is first read, because the view-model factory is injected there.
 */
package com.garterio.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import androidx.fragment.app.DialogFragment
import app.driver.PenalizedDialogBinding
import app.driver.dpToPx
import app.driver.observe
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.R
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class PenalizedDialogFragment : DialogFragment() {

    private var _binding: PenalizedDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! on a null _binding.
     */
    val binding get() = _binding!!

    /**
     * Filled by inject in onAttach; the viewModels delegate is lazy, so the factory is first read
     * when viewModel is touched in onViewCreated or a click, both after attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PenalizedDialogFragmentViewModel by viewModels { viewModelFactory }

    /**
     * Guards show against adding this same instance to a FragmentManager twice; onDismiss resets
     * it so the instance can be shown again.
     */
    private var isShowing: Boolean = false

    /**
     * Falls back to an empty string when there are no arguments or the key is absent, so results
     * always carry a non-null id.
     */
    private val notificationUniqueId: String
        get() = arguments?.getString(ARGS_NOTIFICATION_UNIQUE_ID).orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it is done right after the dialog is created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PenalizedDialogBinding.inflate(inflater, container, false)
        binding.apply {
            // Shows the scroll shadows only while the message is taller than its scroll area
            messageScroll.addOnLayoutChangeListener { view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas ->
                if (bottom - top != bottomWas - topWas) {
                    if (messageScroll.height < messageText.height) {
                        topShadow.visibility = View.VISIBLE
                        bottomShadow.visibility = View.VISIBLE
                        scrollContent.setPadding(0,
                            8.dpToPx(requireContext()),
                            0,
                            8.dpToPx(requireContext())
                        )
                    } else {
                        topShadow.visibility = View.GONE
                        bottomShadow.visibility = View.GONE
                    }
                }
            }

            // The view model maps each click to an Action, and doActionAfterClick turns that into
            // the fragment result.
            primaryButton.setButtonOnClickListener { doActionAfterClick(viewModel.clickPositive()) }
            secondaryButton.setButtonOnClickListener { doActionAfterClick(viewModel.clickNegative()) }
            // Goes through the dialog's cancel so onCancel sends the same result as a back press
            // or outside touch.
            closeButton.setOnClickListener { onClickCancelAction() }
        }
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // beginTransaction().commit() throws IllegalStateException once the host has saved its
        // state; that case is only logged and the dialog is not added.
        try {
            if (!isShowing) {
                isShowing = true
                val ft: FragmentTransaction = manager.beginTransaction()
                ft.add(this, tag)
                ft.commit()
            }
        } catch (e: IllegalStateException) {
            appLogger.log("Can not perform this action after onSaveInstanceState")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .bindModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val horizontalMarginPx = resources.getDimensionPixelSize(R.dimen.general_dialog_horizontal_margin)
            // The window's attributes object is changed in place, then assigned back below so the
            // window actually applies the new width and height.
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            with(window) {
                // A transparent window background plus equal decorView padding on all four sides
                // keeps the full-width dialog inset from the screen edges by
                // general_dialog_horizontal_margin.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Dims everything behind the dialog to 70 percent.
                setDimAmount(0.7f)
                decorView.setPadding(
                    horizontalMarginPx,
                    horizontalMarginPx,
                    horizontalMarginPx,
                    horizontalMarginPx
                )
                attributes = attributes
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A resource id of 0 means unset (the Builder's default), so the text from the layout is
        // kept for title, message and primary button.
        arguments?.let { it.getInt(ARGS_TITLE, 0).takeIf { id -> id != 0 }?.let { titleId ->
            binding.titleText.text = getString(titleId)
        }}
        arguments?.let { it.getInt(ARGS_MSG, 0).takeIf { id -> id != 0 }?.let { messageId ->
            binding.messageText.text = getString(messageId)
        }}
        arguments?.let { it.getInt(ARGS_PRIMARY_BTN, 0).takeIf { id -> id != 0 }?.let { primaryBtnId ->
            binding.primaryButton.btnText.text = getString(primaryBtnId)
        }}
        // Null when there are no arguments; both null and 0 hide the image instead of loading a
        // drawable.
        val imageResId = arguments?.getInt(ARGS_IMAGE, 0)
        if (imageResId == null || imageResId == 0) {
            binding.dialogImage.visibility = View.GONE
        } else {
            binding.dialogImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageResId))
            binding.dialogImage.visibility = View.VISIBLE
        }
        // HasTimer carries four single-character strings, two for minutes and two for seconds,
        // each shown in its own text view; NoTimer hides the whole timer block.
        viewModel.timerStatus.observe(this) {
            val timerContent = binding.timerBinding
            when (it) {
                is PenalizedDialogFragmentViewModel.TimerStatus.HasTimer -> {
                    timerContent.rootLayout.visibility = View.VISIBLE
                    timerContent.apply {
                        firstDigitMin.text = it.firstMinute
                        secDigitMin.text = it.secMinute
                        firstDigitSecond.text = it.firstSecond
                        secDigitSecond.text = it.secSecond
                    }
                }
                PenalizedDialogFragmentViewModel.TimerStatus.NoTimer -> {
                    timerContent.rootLayout.visibility = View.GONE
                }
            }
        }
        // The values stay nullable: without arguments each one is passed as null rather than false
        // or 0.
        viewModel.setPenaltyStatus(
            isPenalized = arguments?.getBoolean(ARGS_IS_PENALIZED),
            hasOrder = arguments?.getBoolean(ARGS_HAS_ORDER),
            secondaryBtnTextRes = arguments?.getInt(ARGS_SECONDARY_BTN, 0)
        )
        // Queried only after setPenaltyStatus has received the flags and label; when shown, its
        // label comes from the status's textRes.
        with(binding.secondaryButton) {
            val status = viewModel.getSecondaryButtonStatus()
            if (status.isShow) {
                visibility = View.VISIBLE
                btnText.text = getString(status.textRes)
            } else {
                visibility = View.GONE
            }
        }
        // Bundle.getLong returns the default for a null mapping, so a null end time from the
        // Builder arrives here as 0.
        viewModel.setTimer(arguments?.getLong(ARGS_INTERVAL, 0))
    }

    /**
     * Every branch posts its result under the fragment's tag, or the fixed fallback key when there
     * is no tag, so a listener must register with the same tag that was passed to show. The result
     * goes out before the dialog is dismissed.
     */
    private fun doActionAfterClick(action: PenalizedDialogFragmentViewModel.Action) {
        when (action) {
            is PenalizedDialogFragmentViewModel.Action.GotIt -> {
                setFragmentResult(
                    requestKey = tag ?: "CANCELLATION_PENALTY_ACTIVATED_DIALOG",
                    Bundle().apply {
                        putParcelable(
                            DIALOG_RESULT,
                            SelectedOption.GotIt(
                                notificationUniqueId = notificationUniqueId,
                                penalizedStatus = action.isPenalized
                            )
                        )
                    }
                )
            }
            is PenalizedDialogFragmentViewModel.Action.LearnMore -> {
                setFragmentResult(
                    requestKey = tag ?: "CANCELLATION_PENALTY_ACTIVATED_DIALOG",
                    Bundle().apply {
                        putParcelable(
                            DIALOG_RESULT,
                            SelectedOption.GoToLink(
                                link = action.link,
                                notificationUniqueId = notificationUniqueId,
                                penalizedStatus = action.isPenalized
                            )
                        )
                    }
                )
            }
            is PenalizedDialogFragmentViewModel.Action.ViewOrder -> {
                setFragmentResult(
                    requestKey = tag ?: "CANCELLATION_PENALTY_ACTIVATED_DIALOG",
                    Bundle().apply {
                        putParcelable(
                            DIALOG_RESULT,
                            SelectedOption.ViewOrder(
                                notificationUniqueId = notificationUniqueId,
                                penalizedStatus = action.isPenalized
                            )
                        )
                    }
                )
            }
        }
        // dismiss can throw IllegalStateException after the host has saved its state; the
        // state-loss variant still removes the dialog in that case.
        try {
            dismiss()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Cancelling the dialog triggers onCancel, which posts the result; the catch only falls back
     * to removing the dialog.
     */
    private fun onClickCancelAction() {
        try {
            dialog?.cancel()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Any cancel (close button, back press or outside touch) reports GotIt, with the penalized
     * status read from the view model, and then records the dismissal through trackDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            requestKey = tag ?: "CANCELLATION_PENALTY_ACTIVATED_DIALOG",
            Bundle().apply {
                putParcelable(
                    DIALOG_RESULT,
                    SelectedOption.GotIt(
                        notificationUniqueId = notificationUniqueId,
                        penalizedStatus = viewModel.getPenalizedStatus()
                    )
                )
            }
        )
        viewModel.trackDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view references outlive the view; the fragment itself may be
        // retained longer than its view.
        _binding = null
    }

    /**
     * Collects the dialog's inputs with defaults of 0 for resource ids, false for flags, null for
     * the end time and an empty id; build copies every value into the arguments.
     */
    class Builder {
        private var title: Int = 0
        private var message: Int = 0
        private var positiveButton: Int = 0
        private var negativeButton: Int = 0
        private var dialogImage: Int = 0
        private var endTime: Long? = null
        private var isPenalized: Boolean = false
        private var hasOrder: Boolean = false
        private var uniqueID: String = ""

        fun setTitle(title: Int): Builder = this.apply { this.title = title }

        fun setMessage(message: Int): Builder = this.apply { this.message = message }

        fun setPositiveButton(positiveButton: Int): Builder =
            this.apply { this.positiveButton = positiveButton }

        fun setNegativeButton(negativeButton: Int): Builder =
            this.apply { this.negativeButton = negativeButton }

        fun setDialogImage(dialogImage: Int): Builder =
            this.apply { this.dialogImage = dialogImage }

        fun setEndTime(endTime: Long?): Builder =
            this.apply { this.endTime = endTime }

        fun setIsPenalized(isPenalized: Boolean): Builder =
            this.apply { this.isPenalized = isPenalized }
        fun setHasOrder(hasOrder: Boolean): Builder =
            this.apply { this.hasOrder = hasOrder }

        fun setUniqueID(uniqueID: String): Builder =
            this.apply { this.uniqueID = uniqueID }

        /**
         * Values travel as fragment arguments, which the FragmentManager restores when the
         * fragment is recreated, so the dialog can rebuild its content.
         */
        fun build(): PenalizedDialogFragment =
            PenalizedDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_MSG to message,
                    ARGS_IMAGE to dialogImage,
                    ARGS_PRIMARY_BTN to positiveButton,
                    ARGS_SECONDARY_BTN to negativeButton,
                    ARGS_IS_PENALIZED to isPenalized,
                    ARGS_INTERVAL to endTime,
                    ARGS_HAS_ORDER to hasOrder,
                    ARGS_NOTIFICATION_UNIQUE_ID to uniqueID
                )
            }
    }

    companion object {
        /**
         * Public key under which the result bundle holds the chosen SelectedOption; listeners read
         * it with this constant.
         */
        const val DIALOG_RESULT = "DIALOG_RESULT"
        /**
         * The argument keys are private; only Builder writes them and only this fragment reads
         * them.
         */
        private const val ARGS_NOTIFICATION_UNIQUE_ID = "notification_unique_id"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MSG = "ARGS_MSG"
        private const val ARGS_IMAGE = "ARGS_IMAGE"
        private const val ARGS_PRIMARY_BTN = "ARGS_PRIMARY_BTN"
        private const val ARGS_SECONDARY_BTN = "ARGS_SECONDARY_BTN"
        private const val ARGS_IS_PENALIZED = "ARGS_IS_PENALIZED"
        private const val ARGS_INTERVAL = "ARGS_INTERVAL"
        private const val ARGS_HAS_ORDER = "ARGS_HAS_ORDER"

        /**
         * Parcelable so it can be placed in a result Bundle; every variant carries the
         * notification id and penalized status, and GoToLink adds the link taken from the
         * LearnMore action.
         */
        sealed class SelectedOption : Parcelable {
            abstract val notificationUniqueId: String
            abstract val penalizedStatus: Boolean

            @Parcelize
            data class ViewOrder(override val notificationUniqueId: String, override val penalizedStatus: Boolean) : SelectedOption()

            @Parcelize
            data class GotIt(override val notificationUniqueId: String, override val penalizedStatus: Boolean) : SelectedOption()

            @Parcelize
            data class GoToLink(
                val link: String,
                override val notificationUniqueId: String,
                override val penalizedStatus: Boolean
            ) : SelectedOption()
        }
    }
}
