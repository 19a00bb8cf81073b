/*
 * Shows one chat photo full screen and lets the user save it to the gallery. The view model
 * decides what happens: a no-image action closes the screen, a load action starts Glide, and a
 * saved action shows a success snackbar. Glide decodes the image into BitmapTarget, which puts it
 * on screen and keeps the bitmap on the activity for a later long-press save. Saving first asks
 * for permission and checks storage access; if access is still missing, a dialog can send the user
 * to the system permission page.
 */
package com.garterio.driver.module_record.mvvm.chat.preview

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.PermissionPageUtils
import app.driver.AppCoroutineDispatchers
import app.driver.DriverLogger as AppLogger
import app.driver.PermissionChecker as PermissionHelper
import app.driver.PermissionRequester
import app.driver.PhotoPreviewBinding
import app.driver.PhotoPreviewComponent
import app.driver.SavedStateProviderFactory
import app.driver.TrackingOptions
import app.driver.observe
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject

@TrackingOptions(enabled = false)
class PhotoPreviewActivity : BaseMvvmActivity() {

    private lateinit var binding: PhotoPreviewBinding
    @Inject lateinit var viewModelFactory: PhotoPreviewViewModel.AssistedFactory
    @Inject lateinit var permissionHelper: PermissionHelper
    @Inject lateinit var appCoroutineDispatchers: AppCoroutineDispatchers
    @Inject lateinit var appLogger: AppLogger

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * intent extras go to the factory.
     */
    private val viewModel by viewModels<PhotoPreviewViewModel> {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    /**
     * Stays null until Glide delivers the image, so a long press before loading finishes saves
     * nothing.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before observeViewModel and checkImagePath, since both reach the
        // lazily built view model whose factory is injected here.
        PhotoPreviewComponent.newBuilder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = PhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Positive answer in the storage permission dialog opens the system permission page
        supportFragmentManager.setFragmentResultListener(DIALOG_STORAGE_PERMISSION, this) { _, bundle ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older versions fall back to the untyped
                // call below.
                bundle.getParcelable("action", GeneralDialogFragment.Action::class.java)
            } else {
                // The safe cast turns a missing or foreign value into null rather than throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("action") as? GeneralDialogFragment.Action
            }
            // Null, negative or any other action leaves the screen as it is.
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                PermissionPageUtils(this).jumpPermissionPage()
            }
        }

        setupClickListeners()
        observeViewModel()
        // Runs after the observer is registered, so the action it produces is handled once the
        // activity is at least STARTED.
        viewModel.checkImagePath()
    }

    private fun setupClickListeners() {
        binding.photoView.setOnClickListener {
            // A single tap anywhere on the photo closes the preview.
            finish()
        }

        binding.photoView.setOnLongClickListener {
            checkPermissionAndSave()
            // Returning false reports the long press as not consumed.
            false
        }
    }

    private fun observeViewModel() {
        // Events are collected only while the lifecycle is at least STARTED, so dialogs and
        // snackbars are never shown to a stopped activity.
        viewModel.actions.observe(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is PhotoPreviewViewModel.PreviewAction.NoImage -> {
                    appLogger.error(TAG, "onCreate: image path and url are null")
                    finish()
                }
                is PhotoPreviewViewModel.PreviewAction.LoadImage -> {
                    appLogger.info(TAG, "initObserver: loadImageEvent $event")
                    loadImageFromUrl(event.image)
                }
                is PhotoPreviewViewModel.PreviewAction.ImageSaved -> {
                    CommonSnackBarDialogFragment.Builder()
                        .setSuccess()
                        .setDescription(getString(R.string.record_chat_save_image_success))
                        .build()
                        .show(supportFragmentManager)
                }
            }
        }
    }

    private fun checkPermissionAndSave() {
        val bitmapToSave = bitmap
        // Both checks are needed: with no bitmap there is nothing to save, and a dialog must not
        // be shown through the fragment manager of an activity that is not started.
        if (bitmapToSave == null || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            appLogger.error(TAG, "showDialog: bitmap is null or activity is not started")
            return
        }

        val permissionRequester = PermissionRequester(this)
        permissionRequester.setListener(object : PermissionRequester.Listener {
            override fun onGranted() {
                // Storage access is checked again after the request; if it is still missing, the
                // dialog shown below reports its answer to the listener set up in onCreate.
                if (permissionHelper.hasStoragePermission()) {
                    bitmap?.let { viewModel.saveImageToGallery(it) }
                } else {
                    GeneralDialogFragment.Builder()
                        .setTitle(getString(R.string.photo_access_dialog_header))
                        .setMessage(getString(R.string.photo_access_dialog_text))
                        .setPositiveButton(getString(R.string.photo_access_dialog_cta))
                        .setNegativeButton(getString(R.string.photo_access_dialog_dismiss))
                        .build()
                        .show(supportFragmentManager, DIALOG_STORAGE_PERMISSION)
                }
            }

            override fun onDenied() {
            }
        })
        permissionRequester.requestPermission()
    }

    private fun loadImageFromUrl(url: String) {
        val requestBuilder = Glide.with(this)
            .asBitmap()
            .load(url)
            .downsample(DownsampleStrategy.FIT_CENTER)
        // Any bitmap from an earlier load is replaced when the new one arrives in onResourceReady.
        requestBuilder.into(BitmapTarget(this, binding.photoView))
    }

    // Keeps the loaded bitmap so a long press can save it
    class BitmapTarget(
        private val activity: PhotoPreviewActivity,
        view: com.garterio.driver.module_record.im.view.photoview.PhotoView,
    ) : BitmapImageViewTarget(view) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val binding = activity.binding
            binding.photoView.scaleType = ImageView.ScaleType.FIT_CENTER
            // This is the only place bitmap is assigned; it happens before super displays the
            // image.
            activity.bitmap = resource
            super.onResourceReady(resource, transition)
        }
    }

    companion object {
        private const val TAG = "PhotoPreviewActivity"
        /**
         * The same string is both the permission dialog's fragment tag and the request key the
         * result listener waits on.
         */
        private const val DIALOG_STORAGE_PERMISSION = "storage_permission_dialog"
    }
}
