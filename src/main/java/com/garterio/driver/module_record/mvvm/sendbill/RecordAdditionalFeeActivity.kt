/*
 * Records one additional fee for a driver: the user picks a fee item from a dropdown, types an
 * amount, optionally attaches a receipt photo, then confirms or deletes. User input goes to
 * RecordAdditionalFeeViewModel through method calls, and the UI follows the view model by
 * observing its flows (save enablement, loading, image path, item list, results and amount
 * validation). A receipt comes from the in-app TakePhotoFragment, the system camera or the
 * gallery; every path ends in compressFile or compressUri, which writes a JPEG into a cache
 * directory and hands its path and MIME type to the view model. Dagger injection must run before
 * super.onCreate, and the view model is only reached afterwards.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.camera.ui.TakePhotoFragment
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.img.Compress
import com.garterio.lib_common.utils.img.CompressListener
import com.garterio.lib_common.utils.img.TakePhoto
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.driver.ActivityRecordAdditionalFeeBinding
import app.driver.AmountValidationError
import app.driver.AppCoroutineDispatchers
import app.driver.DriverLogger as AppLogger
import app.driver.CameraPermissionDialogHelper
import app.driver.ClickTracker
import app.driver.ContentHolder
import app.driver.TimeProvider as CurrentTime
import app.driver.getUptimeMillis
import app.driver.DaggerRecordAdditionalFeeComponent
import app.driver.DeviceInfoHelper
import app.driver.FileUtils
import app.driver.KeyValueStore as FirebaseRemoteConfigProvider
import app.driver.FragmentTracking
import app.driver.MimeTypeUtils as PathUtils
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.RecordAdditionalFeeViewModelFactory
import app.driver.SavedStateProviderFactory
import app.driver.Visibility
import app.driver.digitsMode
import app.driver.loadFileImage
import app.driver.observe
import app.driver.toKeyListener
import java.io.File
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@FragmentTracking(enabled = false)
class RecordAdditionalFeeActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: RecordAdditionalFeeViewModelFactory

    /**
     * Used by formatAmountInput to parse the typed amount and print it back in the display format
     * of PriceType.NORMAL.
     */
    @Inject
    lateinit var priceTransformer: PriceTransformer

    /**
     * Supplies the currency symbol, the decimal separator and the allowed decimal places for the
     * amount field.
     */
    @Inject
    lateinit var currencyConfigHelper: PriceFormatter

    /**
     * Used only as a key lookup: whether it contains the in-app camera key decides how
     * launchCamera opens the camera.
     */
    @Inject
    lateinit var firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider

    @Inject
    lateinit var appCoroutineDispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * Its uptime reading names each compressed JPEG, so a new receipt gets a new file name.
     */
    @Inject
    lateinit var currentTime: CurrentTime

    private lateinit var binding: ActivityRecordAdditionalFeeBinding

    /**
     * Built lazily with the intent extras as default saved-state arguments; first reached through
     * binding.viewModel in onCreate, by which point viewModelFactory has been injected.
     */
    private val viewModel by viewModels<RecordAdditionalFeeViewModel> {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    /**
     * Serves both as the tag for the delete dialog and as the fragment result key heard in
     * registerDeleteDialogResult, so the two must stay the same string.
     */
    private val showDeleteFeeKey = "SHOW_DELETE_FEE"

    /**
     * Temporary JPEG made from a gallery pick; deleted when compression completes or the activity
     * is destroyed, then reset to null.
     */
    private var pendingImageUri: Uri? = null

    /**
     * Requests only the CAMERA permission, from the camera option of the receipt sheet.
     */
    private val cameraPermissionHelper = ContentHolder.Builder(
        arrayOf(
            Manifest.permission.CAMERA
        )
    ).build(this)

    /**
     * Path returned by the system camera for request 10001; it is saved in onSaveInstanceState and
     * restored in onCreate so the result can still find the file after the activity is recreated.
     */
    private lateinit var lastPhotoPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so every lateinit field is set before any setup
        // below reads it.
        DaggerRecordAdditionalFeeComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Restores the camera file path only when one was saved; otherwise the lateinit stays
        // unset.
        savedInstanceState?.getString(LAST_PHOTO_PATH_KEY)?.let { lastPhotoPath = it }
        binding = DataBindingUtil.setContentView(this, R.layout.record_acitivty_additional_fee)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.activity = this

        // Registered on every creation so the delete dialog's answer is still heard after the
        // activity is recreated.
        registerDeleteDialogResult()

        with(binding) {
            // Submits and closes at once; the screen does not wait for the submission outcome.
            btnConfirm.setButtonOnClickListener {
                ClickTracker.trackClick(it)
                viewModel.submitFee()
                finish()
            }

            with(topAppBar) {
                setLeftButtonOnClickListener {
                    ClickTracker.trackClick(it)
                    onBackPressed()
                }
                // The right button deletes the fee; observeViewModel shows it only in edit mode.
                setRightButtonOnClickListener {
                    ClickTracker.trackClick(it)
                    showDeleteFeeDialog()
                }
            }

            tvCurrency.text = currencyConfigHelper.getCurrencySymbol()

            with(etAmount) {
                // Builds the text as it would read after the edit and returns "" to reject the
                // edit when it fails the view model's amount regex, or null to accept it. For
                // example, typing "4" after "12.3" tests "12.34". Deletions have an empty source
                // and are always accepted.
                filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                    if (source.isNotEmpty()) {
                        val candidate = dest.replaceRange(dstart, dend, source.subSequence(start, end))
                        if (!viewModel.getAmountRegex().matches(candidate)) "" else null
                    } else {
                        null
                    }
                })

                // Losing focus reformats the amount. Gaining focus with a null or blank amount
                // shows the description error and moves focus to the dropdown; a non-blank amount
                // hides that error.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    viewModel.onPhotoRequiredChanged(hasFocus)
                    tvFeeAmountTitle.isSelected = hasFocus
                    if (!hasFocus) {
                        formatAmountInput()
                    } else {
                        if (viewModel.amountFlow.value.isNullOrBlank()) {
                            tvFeeDescriptionError.isVisible = true
                            dropdownCurrency.requestFocus()
                        } else {
                            tvFeeDescriptionError.isVisible = false
                        }
                    }
                }

                // Formats on any IME action and returns true so the event counts as handled.
                setOnEditorActionListener { _, _, _ ->
                    formatAmountInput()
                    true
                }

                // The key listener lets through only digits and the currency's decimal separator,
                // which is blocked when the NORMAL price type allows no decimals.
                this.keyListener = digitsMode(
                    decimalAllowed = currencyConfigHelper.getDecimalPlaces(PriceType.NORMAL),
                    decimalMark = currencyConfigHelper.getDecimalSeparator(),
                ).toKeyListener()
            }

            with(dropdownCurrency) {
                // With no key listener the dropdown cannot be typed into, so a value can only come
                // from the item list.
                keyListener = null
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.selectFeeIndex(position)
                    tvFeeDescriptionError.isVisible = false
                }
                // On any focus change the error shows only while the amount is null; an empty
                // string hides it here, unlike the blank check above.
                onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    tvFeeDescriptionError.isVisible = viewModel.amountFlow.value == null
                }
            }
        }

        observeViewModel()

        // Loads the fee items, which arrive through itemListFlow observed just above.
        viewModel.refreshItemList()

        // Receives the in-app camera result; the key matches the one given to
        // TakePhotoFragment.newInstance in launchCamera.
        supportFragmentManager.setFragmentResultListener(
            "additional_take_photo_request_key",
            this,
        ) { _, bundle ->
            val state: TakePhotoFragment.TakePhotoStatus? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        "TakePhotoState",
                        TakePhotoFragment.TakePhotoStatus::class.java,
                    ) as? TakePhotoFragment.TakePhotoStatus
                } else {
                    bundle.getSerializable(
                        "TakePhotoState",
                    ) as? TakePhotoFragment.TakePhotoStatus
                }

            state?.let {
                when (it) {
                    is TakePhotoFragment.TakePhotoStatus.Success -> {
                        // Only a successful capture is compressed; a cancel leaves the receipt as
                        // it was.
                        compressFile(it.filePath)
                    }
                    is TakePhotoFragment.TakePhotoStatus.Cancel -> {
                    }
                }
            }
            // Pops the camera fragment by the back-stack name given in launchCamera. This runs for
            // success, cancel and a null state alike.
            supportFragmentManager.popBackStack(
                "TakePhotoFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        }
    }


    /**
     * Normalises the typed amount by parsing it as a NORMAL price and formatting it back, both
     * with HALF_EVEN rounding, which sends ties to the even neighbour: at two decimals 2.345
     * becomes 2.34 and 2.355 becomes 2.36. Blank input is left untouched.
     */
    private fun formatAmountInput() {
        with(binding.etAmount) {
            val raw = text.toString().trim()
            if (raw.isBlank()) return@with

            val parsed = priceTransformer.parseDisplay(
                text = raw,
                priceType = PriceType.NORMAL,
                roundingMode = RoundingMode.HALF_EVEN,
            )
            setText(
                priceTransformer.formatPrice(
                    amount = parsed,
                    priceType = PriceType.NORMAL,
                    roundingMode = RoundingMode.HALF_EVEN,
                ),
            )
            // Moves the cursor to the end, because setText on an EditText places it at the start.
            setSelection(text.toString().length)
        }
    }

    private fun observeViewModel() {
        viewModel.saveEnable.observe(this) {
            binding.btnConfirm.setAvailability(it)
        }

        // A null state counts as IDLE; any other state leaves the loading dialog as it is.
        viewModel.loadingFlow.observe(this) { loadingState ->
            when (loadingState ?: LoadingState.IDLE) {
                LoadingState.LOADING -> showLoadingDialog()
                LoadingState.IDLE -> hideLoadingDialog()
                else -> {}
            }
        }

        // A visible path swaps the upload button for the receipt layout and loads the image from
        // that path; any other value restores the upload button.
        viewModel.imagePathFlow.observe(this) {
            when (it) {
                is Visibility.Visible -> {
                    binding.btnUploadReceipt.isGone = true
                    binding.layoutReceipt.isVisible = true
                    binding.ivClose.loadFileImage(it.value, 2)
                }
                else -> {
                    binding.btnUploadReceipt.isVisible = true
                    binding.layoutReceipt.isGone = true
                }
            }
        }

        // Edit mode fills the dropdown with the selected item and shows the delete button. The
        // adapter is replaced on every emission with the current list.
        viewModel.itemListFlow.observe(this) {
            val isEditMode = it is RecordAdditionalFeeViewModel.ItemSelectionMode.EditingMode
            if (it is RecordAdditionalFeeViewModel.ItemSelectionMode.EditingMode) {
                binding.dropdownCurrency.setText(it.selectedItem)
            }
            binding.topAppBar.rightIconButton.isVisible = isEditMode

            binding.dropdownCurrency.setAdapter(
                ArrayAdapter(
                    this@RecordAdditionalFeeActivity,
                    R.layout.record_item_dropdown_additional_fee,
                    it.list,
                ),
            )
        }

        viewModel.resultFlow.observe(this) {
            // Only a non-null value from consume() is shown. It holds a network-error flag and a
            // message: network errors get a fixed text, other errors get the message, or a generic
            // text when it is empty.
            it.consume()?.let { (isNetworkError, message) ->
                if (isNetworkError) {
                    CommonSnackBarDialogFragment.Builder()
                        .setError()
                        .setDescription(getString(R.string.app_common_network_error_dialog_description))
                        .build()
                        .show(supportFragmentManager)
                } else {
                    CommonSnackBarDialogFragment.Builder()
                        .setWarning()
                        .setDescription(message.ifEmpty { getString(R.string.app_common_generic_error_message) }.toString())
                        .build()
                        .show(supportFragmentManager)
                }
            }
        }

        // A valid amount restores the normal field style. Any error restyles the field and shows
        // the tip; only the two listed error types set new tip text, so other types keep the
        // previous text.
        viewModel.dialogFlow.observe(this) { event ->
            event.consume()?.let { state ->
                when (state) {
                    is AmountValidationError.AmountValid -> {
                        binding.tvAmountTip.isVisible = false
                        binding.layoutFeeAmount.setBackgroundResource(R.drawable.selector_text_input_layout_bg)
                        binding.tvFeeAmountTitle.setTextColor(
                            ContextCompat.getColorStateList(this, R.color.selector_text_input_label_color),
                        )
                    }
                    else -> {
                        when (state) {
                            is AmountValidationError.AmountCannotExceed -> {
                                binding.tvAmountTip.text =
                                    getString(state.stringResId, state.maxAmount)
                            }
                            is AmountValidationError.AmountNotRound -> {
                                binding.tvAmountTip.text =
                                    getString(state.stringResId, state.priceRate)
                            }
                            else -> {}
                        }
                        binding.tvAmountTip.isVisible = true
                        binding.layoutFeeAmount.setBackgroundResource(R.drawable.text_input_layout_error_bg)
                        binding.tvFeeAmountTitle.setTextColor(
                            ContextCompat.getColor(this, R.color.valencia_700),
                        )
                    }
                }
            }
        }
    }

    /**
     * Only afterTextChanged does work: it re-runs amount validation, whose outcome comes back
     * through dialogFlow.
     */
    val amountTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            viewModel.validateAmount()
        }
    }

    /**
     * Shows the receipt sheet with the delete option visible; showSheetWithoutDelete shows it with
     * that option hidden.
     */
    fun showSheetWithDelete() {
        showUploadReceiptSheet(true)
    }

    /**
     * Only a POSITIVE action deletes the fee and closes the screen; any other or missing action
     * leaves it open.
     */
    private fun registerDeleteDialogResult() {
        supportFragmentManager.setFragmentResultListener(showDeleteFeeKey, this) { _, bundle ->
            when (bundle.getParcelable<Parcelable>("action")) {
                GeneralDialogFragment.Action.POSITIVE -> {
                    viewModel.postDeleteFeeItem()
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shown with showDeleteFeeKey as its tag, the same string registerDeleteDialogResult listens
     * on.
     */
    fun showDeleteFeeDialog() {
        val fragment = GeneralDialogFragment.Builder()
            .setMessage(getString(R.string.record_delete_additional_fee))
            .setPositiveButton(getString(R.string.app_common_confirm))
            .setNegativeButton(getString(R.string.app_common_cancel))
            .build()

        fragment.show(supportFragmentManager, showDeleteFeeKey)
    }

    fun showSheetWithoutDelete() {
        showUploadReceiptSheet(false)
    }

    /**
     * Compresses a captured file into "<cacheRoot>/<uptimeMillis>.jpg"; an uptime of 123456 gives
     * ".../123456.jpg". A loading dialog covers the work. On completion any temporary gallery
     * image is removed, then the view model gets the new path and MIME type, or the user gets a
     * warning when no bitmap came back.
     */
    private fun compressFile(path: String) {
        // The cache root is chosen by an indirect runtime check
        val cacheFile = if (DeviceInfoHelper.dispatch(
                arrayOf<Any>(), -2101008905, 2101008906, System.currentTimeMillis().toInt(),
            ) as Boolean
        ) {
            GlobalUtils.getContext().externalCacheDir
        } else {
            GlobalUtils.getContext().filesDir
        }

        Compress.Builder()
            .setmCompressListener(
                object : CompressListener {
                    override fun onCompressPrepare() {
                        showLoadingDialog()
                    }

                    // A failed delete is logged but not rethrown, so the new image is still
                    // handled.
                    override fun onComplete(bitmap: Bitmap?, filePath: String) {
                        hideLoadingDialog()
                        runCatching {
                            pendingImageUri?.let { FileUtils.deleteUri(it) }
                        }.onFailure { error ->
                            appLogger.warn(TAG, error, "Fail to delete temp image")
                        }
                        pendingImageUri = null
                        if (bitmap != null) {
                            viewModel.setImagePath(filePath, PathUtils.getMimeType(filePath))
                        } else {
                            CommonSnackBarDialogFragment.Builder()
                                .setWarning()
                                .setDescription(getString(R.string.app_common_load_imgage_fail))
                                .build()
                                .show(supportFragmentManager)
                        }
                    }
                },
            )
            .setFilePath("$cacheFile/${currentTime.getUptimeMillis()}.jpg")
            .build()
            .compressWithFile(File(path))
    }

    /**
     * Same flow as compressFile, except the source is read from a content URI through the
     * application context.
     */
    private fun compressUri(uri: Uri) {
        // The cache root is chosen by an indirect runtime check
        val cacheFile = if (DeviceInfoHelper.dispatch(
                arrayOf<Any>(), -2101008905, 2101008906, System.currentTimeMillis().toInt(),
            ) as Boolean
        ) {
            GlobalUtils.getContext().externalCacheDir
        } else {
            GlobalUtils.getContext().filesDir
        }

        Compress.Builder()
            .setmCompressListener(
                object : CompressListener {
                    override fun onCompressPrepare() {
                        showLoadingDialog()
                    }

                    override fun onComplete(bitmap: Bitmap?, filePath: String) {
                        hideLoadingDialog()
                        runCatching {
                            pendingImageUri?.let { FileUtils.deleteUri(it) }
                        }.onFailure { error ->
                            appLogger.warn(TAG, error, "Fail to delete temp image")
                        }
                        pendingImageUri = null
                        if (bitmap != null) {
                            viewModel.setImagePath(filePath, PathUtils.getMimeType(filePath))
                        } else {
                            CommonSnackBarDialogFragment.Builder()
                                .setWarning()
                                .setDescription(getString(R.string.app_common_load_imgage_fail))
                                .build()
                                .show(supportFragmentManager)
                        }
                    }
                },
            )
            .setFilePath("$cacheFile/${currentTime.getUptimeMillis()}.jpg")
            .build()
            .compressWithUri(applicationContext, uri)
    }

    /**
     * The sheet is shown before its views are looked up. Each findViewById is null-safe, so an
     * option missing from the layout is simply not wired.
     */
    private fun showUploadReceiptSheet(showDeleteButton: Boolean) {
        val sheetDialog = BottomSheetDialog(this)
        sheetDialog.setContentView(R.layout.record_dialog_upload_receipt)
        sheetDialog.show()

        sheetDialog.findViewById<TextView>(R.id.tv_camera)?.setOnClickListener {
            ClickTracker.trackClick(it)
            sheetDialog.dismiss()
            // Asks for the camera permission after the sheet closes; a needed rationale shows the
            // explanation dialog, and a grant launches the camera.
            cameraPermissionHelper.request(
                onRequestRationale = {
                    CameraPermissionDialogHelper.showCameraPermissionRationale(this)
                },
                onRequestGranted = { launchCamera() },
            )
        }

        sheetDialog.findViewById<TextView>(R.id.tv_photo_library)?.setOnClickListener {
            ClickTracker.trackClick(it)
            sheetDialog.dismiss()
            // Request code 10002 is the one onActivityResult treats as a gallery pick.
            TakePhoto.openPhotoGallery(this, 10002)
        }

        sheetDialog.findViewById<TextView>(R.id.tv_delete)
            ?.let { tvDelete ->
                if (showDeleteButton) {
                    tvDelete.isVisible = true
                } else {
                    tvDelete.isGone = true
                }
                tvDelete.setOnClickListener {
                    ClickTracker.trackClick(it)
                    sheetDialog.dismiss()
                    // An empty path removes the attached receipt.
                    viewModel.setImagePath("")
                }
            }

        sheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            ClickTracker.trackClick(it)
            sheetDialog.dismiss()
        }
    }

    /**
     * When the key store holds the in-app camera key, TakePhotoFragment is added over the content
     * view with a 4:3 ratio and a named back-stack entry that the result listener pops. Otherwise
     * the system camera is started with request 10001, and the file path it returns is kept for
     * onActivityResult.
     */
    private fun launchCamera() {
        if (firebaseRemoteConfigProvider.contains(
                "GLOBAL_DRIVER_ORDER_FLOW_INAPP_CAMERA",
            )
        ) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    TakePhotoFragment.newInstance(
                        Constants.CameraRatio.RATIO_4_3,
                        true,
                        "additional_take_photo_request_key",
                    ),
                )
                .addToBackStack(
                    "TakePhotoFragment",
                )
                .commit()
        } else {
            lastPhotoPath = TakePhoto.openCameraWithFullSize(
                this,
                10001,
                DeviceInfoHelper.dispatch(
                    arrayOf<Any>(), 274798972, -274798968, System.currentTimeMillis().toInt(),
                ) as String,
                null,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        DeviceInfoHelper.hideKeyboard(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unset lateinit throws, so the path is saved only after a camera launch has
        // set it.
        if (::lastPhotoPath.isInitialized) {
            outState.putString(LAST_PHOTO_PATH_KEY, lastPhotoPath)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            // 10001: camera capture, 10002: gallery pick
            when (requestCode) {
                // The system camera wrote its image to the path kept in launchCamera.
                10001 -> compressFile(lastPhotoPath)
                10002 -> {
                    if (data != null && data.data != null) {
                        val uri = data.data!!
                        // The gallery image is converted to JPEG on the IO dispatcher inside
                        // lifecycleScope, so the work stops with the activity; any failure goes to
                        // CompressExceptionHandler instead of crashing.
                        lifecycleScope.launch(CompressExceptionHandler()) {
                            val compressedUri = FileUtils.compressImageToJpeg(
                                appCoroutineDispatchers.ioDispatcher,
                                uri,
                            )
                            compressUri(compressedUri)
                            // Keeps the temporary JPEG URI so that compression completion or
                            // onDestroy can delete it.
                            pendingImageUri = compressedUri
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving with back also tells the view model to drop the draft fee.
        clearDraft()
    }

    private fun clearDraft() {
        viewModel.sendRemoveEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes a temporary gallery image that compression did not clean up; a failure is only
        // logged.
        runCatching {
            pendingImageUri?.let { FileUtils.deleteUri(it) }
        }.onFailure { error ->
            appLogger.warn(TAG, error, "Fail to delete temp image")
        }
        pendingImageUri = null
    }

    /**
     * Inner so it can reach the activity's logger, loading dialog and fragment manager. It is
     * installed only on the gallery coroutine: it logs the failure, hides the loading dialog and
     * warns that the image could not load.
     */
    private inner class CompressExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            appLogger.warn(TAG, exception, "Compression failed")
            hideLoadingDialog()
            CommonSnackBarDialogFragment.Builder()
                .setWarning()
                .setDescription(getString(R.string.app_common_load_imgage_fail))
                .build()
                .show(supportFragmentManager)
        }
    }

    companion object {
        /**
         * Log tag for appLogger, plus the saved-state key for lastPhotoPath.
         */
        private const val TAG = "RecordAdditionalFeeActivity"
        private const val LAST_PHOTO_PATH_KEY = "LAST_PHOTO_PATH"
    }
}
