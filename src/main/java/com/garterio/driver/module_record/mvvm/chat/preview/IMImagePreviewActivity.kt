/*
 * Shows a local image before it is sent in a chat and hands its path back to the calling screen.
 * The activity injects its dependencies, builds the view model from its intent extras, subscribes
 * to view-model events and then asks the view model to check the path. The view model answers each
 * check or send with an event. The activity then updates the views, shows an error, or sets a
 * result and finishes.
 */
package com.garterio.driver.module_record.mvvm.chat.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel.ViewEvent
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.DriverLogger as AppLogger
import app.driver.ClickTracker
import app.driver.DaggerImImagePreviewComponent as DaggerActivityComponent
import app.driver.ImagePreviewBinding
import javax.inject.Inject
import app.driver.SavedStateProviderFactory
import app.driver.TrackingConfig as Tracking
import app.driver.observe

@Tracking(enabled = false)
class IMImagePreviewActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: IMImagePreviewViewModel.ViewModelFactory

    private lateinit var binding: ImagePreviewBinding
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then. The
     * intent extras go to the factory alongside it, and the view model looks up the image path
     * under "im_image_path" in its SavedStateHandle.
     */
    private val viewModel: IMImagePreviewViewModel by viewModels {
        SavedStateProviderFactory(
            viewModelFactory,
            this,
            intent.extras
        )
    }

    @Inject
    lateinit var appLogger: AppLogger

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything touches viewModel or appLogger, because both rely
        // on the injected fields.
        DaggerActivityComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        // The subscription is set up before checkImagePath, so the first event (EmptyPath or
        // LoadImage) already has a collector.
        observeViewModel()
        viewModel.checkImagePath()
    }

    private fun setupClickListeners() {
        binding.toolbar.leftIconButton.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        // The send button hides itself once tapped so the send cannot be started twice. Only
        // FileNotFound makes it visible again.
        binding.toolbar.rightTextButton.setOnClickListener {
            ClickTracker.trackClick(it)
            binding.progressBar.visibility = View.VISIBLE
            viewModel.sendImage()
            binding.toolbar.rightTextButton.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // Collected with STARTED as the lifecycle state. Each event type maps to exactly one
        // branch below.
        viewModel.events.observe(this, Lifecycle.State.STARTED) {
            when (it) {
                is ViewEvent.EmptyPath -> {
                    appLogger.error("ImagePreviewActivity", "onCreate: image path is null")
                    finish()
                }

                is ViewEvent.LoadImage -> {
                    // The size is the already formatted string from the view model, filled into
                    // the original_image_text resource.
                    binding.checkBox.text =
                        getString(R.string.original_image_text, it.image.size)
                    Glide.with(this)
                        .load(it.image.path)
                        .into(binding.imageView)
                }

                is ViewEvent.ImageSend -> {
                    binding.progressBar.visibility = View.GONE
                    // The path goes back under the same key the view model reads, on this
                    // activity's own launching intent. So the caller's result also carries the
                    // extras it originally passed in.
                    intent.putExtra(
                        "im_image_path", it.path
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }

                is ViewEvent.FileNotFound -> {
                    // Logs the error, shows a generic warning and restores the send button so the
                    // user can retry or leave.
                    appLogger.error("ImagePreviewActivity", "sendImage: file not exists or empty")
                    CommonSnackBarDialogFragment.Builder()
                        .setWarning()
                        .setDescription(getString(R.string.app_common_generic_error_message))
                        .build()
                        .show(supportFragmentManager)
                    binding.toolbar.rightTextButton.visibility = View.VISIBLE

                }

            }
        }
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }


    public override fun onStart() {
        super.onStart()
    }

    companion object

}

/** The layout's views under the names this screen uses (record_activity_image_preview's ids). */
private val ImagePreviewBinding.toolbar get() = appBar
private val ImagePreviewBinding.progressBar get() = waitingBar
private val ImagePreviewBinding.checkBox get() = isOri
private val ImagePreviewBinding.imageView get() = image
