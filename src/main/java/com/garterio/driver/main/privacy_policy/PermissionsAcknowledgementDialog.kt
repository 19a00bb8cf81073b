/*
 * Shows a full-height bottom sheet that the user cannot dismiss. It lists the permissions the user
 * denied and reports back when the next button is tapped. newInstance stores the permission
 * strings in the arguments. onCreateView inflates the binding and injects the logger, context
 * provider and screen metrics, all of which setupView later reads. onViewCreated locks
 * cancellation, expands the sheet and builds the list. A global layout listener then centres the
 * content vertically once the button has been measured, and tapping next posts a fragment result
 * and dismisses.
 */
package com.garterio.driver.main.privacy_policy

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.driver.main.R
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import app.driver.PermissionsAcknowledgementComponent
import app.driver.ScreenMetrics
import app.driver.DialogPermissionsAcknowledgementBinding
import app.driver.HelpItemAdapter
import javax.inject.Inject
import app.driver.Logger
import app.driver.PermissionListItem
import javax.inject.Provider
import app.driver.ScreenTracking
import app.driver.dpToPx
import androidx.fragment.app.setFragmentResult

@ScreenTracking(enabled = true)
class PermissionsAcknowledgementDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPermissionsAcknowledgementBinding

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var contextProvider: Provider<Context>

    @Inject
    lateinit var deviceScreenHeightUtil: ScreenMetrics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs here rather than in onViewCreated, so the lateinit fields are set before
        // setupView reads them; reading them earlier would throw.
        binding = DialogPermissionsAcknowledgementBinding.inflate(inflater, container, false)
        PermissionsAcknowledgementComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls are needed: the outside-touch flag covers taps on the scrim, and isCancelable
        // = false also blocks the back press.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        configureBottomSheet()
        setupView()
    }

    /**
     * Builds a new list in input order. Permissions other than the four handled add no row,
     * duplicates add duplicate rows, and an empty input gives an empty list.
     */
    private fun createPermissionItems(permissions: List<String>) = mutableListOf<PermissionListItem>().apply {
        permissions.forEach { permission ->
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> add(
                    PermissionListItem(
                        R.drawable.alerts_bell_outline_thick,
                        R.string.permission_acknowledgement_dialog_notification,
                        R.string.permission_acknowledgement_dialog_notification_description
                    )
                )
                Manifest.permission.READ_PHONE_STATE -> add(
                    PermissionListItem(
                        R.drawable.communication_telb_outline_thick,
                        R.string.permission_acknowledgement_dialog_phone_call,
                        R.string.permission_acknowledgement_dialog_phone_call_description
                    )
                )
                Manifest.permission.CAMERA -> add(
                    PermissionListItem(
                        R.drawable.media_camera_outline_thick,
                        R.string.permission_acknowledgement_dialog_camera,
                        R.string.permission_acknowledgement_dialog_camera_description
                    )
                )
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> add(
                    PermissionListItem(
                        R.drawable.files_file_outline_thick,
                        R.string.permission_acknowledgement_dialog_file_storage,
                        R.string.permission_acknowledgement_dialog_file_storage_description
                    )
                )
            }
        }
    }

    private fun setupView() {
        with(binding) {
            // center vertical is set via layout params once buttonNext height is known
            btnPermissionNext.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Fires after a layout pass, when measuredHeight values are known. It is
                    // removed on the first call, so the margins are computed only once.
                    override fun onGlobalLayout() {
                        // Remove listener immediately to prevent multiple calls
                        binding.btnPermissionNext.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Get heights
                        val statusBarHeight = deviceScreenHeightUtil.getStatusBarHeight(requireContext())
                        val screenHeight = deviceScreenHeightUtil.getScreenHeight(
                            requireActivity()
                        )
                        val buttonHeight = binding.btnPermissionNext.measuredHeight
                        val marginBottom = 33.dpToPx(requireContext())

                        val contentHeight = binding.clPermissionsContentLayout.measuredHeight

                        // Calculate total margins needed (top + bottom)
                        val totalMarginsNeeded = (screenHeight - buttonHeight - statusBarHeight - marginBottom - contentHeight)

                        // Divide marginTop to top and bottom
                        val marginTopFinal = totalMarginsNeeded / 2

                        // New params replace any layout attributes the content layout had before,
                        // keeping only width, height and the two margins set here.
                        val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin = marginTopFinal
                            topMargin = marginTopFinal
                        }
                        binding.clPermissionsContentLayout.layoutParams = params
                    }
                })

            // Null when the dialog was created without newInstance. The list then stays empty, but
            // the title and button are still set below.
            val deniedPermissions = arguments?.getStringArrayList(KEY_DENIED_PERMISSIONS)
            if (deniedPermissions == null) {
                appLogger.error(
                    TAG,
                    "denied permissions are null"
                )
            } else {
                appLogger.info(
                    TAG,
                    "denied permissions: $deniedPermissions"
                )
                rvPermissionsList.apply {
                    adapter = HelpItemAdapter(contextProvider.get()).apply {
                        submitList(
                            createPermissionItems(
                                deniedPermissions
                            )
                        )
                    }
                    layoutManager = LinearLayoutManager(context)
                }
            }
            // Texts come from the injected context provider rather than the fragment's own
            // context.
            tvPermissionTitle.text = contextProvider.get().getString(R.string.permission_acknowledgement_dialog_title)
            btnPermissionNext.btnText.text = contextProvider.get().getString(R.string.cancellation_submit_page_cta_next)
            btnPermissionNext.setButtonOnClickListener(this@PermissionsAcknowledgementDialog::onSubmitClicked)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, and again on each restart of the
        // fragment.
        dialog?.window?.setWindowAnimations(
            R.style.BottomSheetDialogSlideAnimation
        )
    }

    private fun configureBottomSheet() {
        dialog?.let {
            // Material's own container for the sheet content. Forcing its height to MATCH_PARENT
            // makes the sheet fill the screen instead of wrapping its content.
            val bottomSheet =
                it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { layout ->
                layout.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expanded, with skipCollapsed, not draggable and not hideable, so the user cannot
            // swipe the sheet down or away. The next button is the only way out.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            behavior.isHideable = false
        }
    }

    private fun onSubmitClicked(view: View) {
        setFragmentResult(
            TAG, Bundle().apply {
                // True whenever any arguments exist, which newInstance always sets. The value
                // therefore reflects how the dialog was created, not any choice the user made.
                putBoolean(RESULT_KEY_SAVE, arguments != null)
            }
        )
        // Allows the dismiss to go through even if the host's state has already been saved, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Also serves as the fragment result request key in onSubmitClicked, so a listener must
         * register under this same string.
         */
        private const val TAG = "PERMISSION_ACKNOWLEDGEMENT_DIALOG"

        private const val KEY_DENIED_PERMISSIONS = "KEY_DENIED_PERMISSIONS"

        const val RESULT_KEY_SAVE = "PERMISSION_ACKNOWLEDGEMENT_SAVE"

        @JvmStatic
        fun newInstance(
            permissions: List<String>,
        ) =
            PermissionsAcknowledgementDialog().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putStringArrayList accepts only that type.
                    putStringArrayList(KEY_DENIED_PERMISSIONS, ArrayList(permissions))
                }
            }
    }
}
