/*
 * Runs a front-camera face capture screen. After Dagger injection in onCreate, it starts the
 * camera only when the view model reports a detector is available; otherwise it opens the
 * confirmation page straight away. Camera frames arrive through onStateChanged, are turned from
 * YUV into bitmaps on an injected dispatcher and handed to the view model for analysis. The view
 * model answers through observed streams that toggle a loading dialog, show or hide the status
 * text, shut the camera down, animate the title, play a tick animation and route to other screens.
 * Injection must come first, because the camera helper and view model are built lazily from
 * injected factories.
 */
package com.garterio.driver.module_home.face_recognition

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.DaggerFacialRecognitionComponent
import app.driver.EventSink
import app.driver.FaceRecognitionActivityBinding
import app.driver.TextSource
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.ScreenTracking
import app.driver.Triple3Holder
import app.driver.observe
import app.driver.resolveText
import com.garterio.app_common.tracking.sensor.FacialRecognitionEvents
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.common_android.utils.ImgHelper
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.core.context.PLDJSBundle
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen tracking is turned off through the annotation argument. The only events this class sends
 * go through sensorTrackHandler and viewModel.trackFinishState.
 */
@ScreenTracking(enabled = false)
class NewFacialRecognitionActivity : BaseMvvmActivity(), CameraXHelper.CameraStateCallback {

    @Inject
    lateinit var cameraXFactory: CameraXHelper.CameraXHelperFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoroutineDispatchers: Triple3Holder

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * Lazy, because cameraXFactory is a lateinit set only by inject() in onCreate. Reading it
     * earlier would throw UninitializedPropertyAccessException. The first access builds one 4:3
     * helper, and start and shutdown then reuse it.
     */
    private val cameraHelperLazy: Lazy<CameraXHelper> = lazy {
        cameraXFactory.createWithDefaults(CameraXHelper.CameraRatio.RATIO_4_3)
    }

    private val cameraHelper: CameraXHelper
        get() = cameraHelperLazy.value

    /**
     * The factory lambda runs on the first read of viewModel, which happens in onCreate after
     * injection has filled viewModelFactory.
     */
    private val viewModelLazy: Lazy<NewFacialRecognitionViewModel> =
        viewModels { viewModelFactory }

    private val viewModel: NewFacialRecognitionViewModel get() = viewModelLazy.value
    private lateinit var binding: FaceRecognitionActivityBinding

    /**
     * An empty set is returned, so no push notification type is listed as supported for this
     * screen.
     */
    override fun getNotificationSupportList(): Set<PushNotificationType> {
        return emptySet()
    }

    private fun setupCloseButton() {
        binding.backIcon.setOnClickListener {
            finishWithTracking(it)
        }
    }

    /**
     * This override and the empty lifecycle overrides further down only delegate to super.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any read of cameraHelper or viewModel below, since their lazy
        // initializers use injected fields.
        DaggerFacialRecognitionComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = FaceRecognitionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        // Without a detector the camera is never started, but the rest of onCreate still runs, so
        // the observers are registered in both cases.
        if (viewModel.checkDetectorAvailable()) {
            // The activity is passed both as lifecycle owner and as the CameraStateCallback, so
            // results come back through onStateChanged and onStateIdle.
            cameraHelper.start(
                binding.previewView.getPreview(),
                this,
                CameraXHelper.LensOrientation.FRONT,
                this@NewFacialRecognitionActivity
            )
        } else {
            openConfirmationPage()
        }
        // The initial prompt is shown before any analysis, with the preview surface enabled just
        // below, matching what showErrorMessage does.
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text =
            getString(R.string.facial_recognition_error_msg_not_in_center)

        binding.previewView.setSurfaceEnabled(true)

        observeViewModel()

        setupCloseButton()
    }

    private fun finishWithTracking(view: View) {
        // The event is sent before finish() so the back action is recorded while the activity is
        // still alive.
        sensorTrackHandler.sendDescribedEvent(FacialRecognitionEvents.FaceVerificationBack("face_verification"))
        finish()
    }

    private fun observeViewModel() {
        // Loading state: show or hide the loading dialog.
        viewModel.submitResult.observe(this) { submitting ->
            if (submitting) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // Reset signal: shut down the camera.
        viewModel.resetSignal.observe(this) {
            // Shutting the helper down stops the frame listener added in onStateChanged from
            // receiving further frames.
            cameraHelper.shutdown()
        }

        // Message events: hide the status message on retry, otherwise show the given message.
        viewModel.errorEvents.observe(this) { event ->
            when (event) {
                is NewFacialRecognitionViewModel.ErrorEvent.Retry -> {
                    hideStatusMessage()
                }

                is NewFacialRecognitionViewModel.ErrorEvent.ShowMessage -> {
                    showErrorMessage(event.message)
                }
            }
        }

        // Navigation events: open the Paladin confirmation page or return to the main page.
        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is NewFacialRecognitionViewModel.NavigationEvent.Close -> {
                    // Close opens the same confirmation bundle as openConfirmationPage and does
                    // not finish this activity.
                    ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
                        .withSerializable(
                            "PaladinPage",
                            PLDJSBundle("Confirmation-bundle.js", null, "assets:///Confirmation-bundle.js", null)
                        )
                        .withBoolean("PaladinPageGoBack", false)
                        .withBoolean("PaladinShowTopBar", false)
                        .navigation()
                }

                is NewFacialRecognitionViewModel.NavigationEvent.Finish -> {
                    // CLEAR_TASK together with the new-task semantics of ARouter's navigation
                    // makes MainActivity the root of a fresh task, carrying
                    // facial_recognition=true as an extra.
                    ARouter.getInstance().build("/main/MainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withBoolean("facial_recognition", true)
                        .navigation(this)
                }
            }
        }

        // Session end: play tick animation and track lottie loading/finish states.
        viewModel.sessionEndSignal.observe(this) {
            // The status text is hidden and the preview surface disabled before the tick animation
            // is shown.
            hideStatusMessage()
            val animatedBinding = binding.tickAnimation
            animatedBinding.visibility = View.VISIBLE
            // The listeners are attached before setAnimation and playAnimation below, so a failed
            // load or a null composition for this load is still reported.
            animatedBinding.setFailureListener {
                viewModel.trackFinishState(DevEvents.AntiFraudFrFinishState.LOTTIE_RESOURCE_LOADING_FAILED)
            }
            animatedBinding.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // Only the end of the animation is tracked; start, cancel and repeat are
                    // no-ops.
                    viewModel.trackFinishState(DevEvents.AntiFraudFrFinishState.ANIMATION_FINISHED)
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            // Track a null LottieComposition
            animatedBinding.addLottieOnCompositionLoadedListener { composition ->
                if (composition == null) {
                    viewModel.trackFinishState(DevEvents.AntiFraudFrFinishState.LOTTIE_COMPOSITION_NULL)
                }
            }
            // The raw resource is set only after every listener is in place; playAnimation then
            // starts it.
            animatedBinding.setAnimation(R.raw.facial_recognition_tick)
            animatedBinding.playAnimation()
        }

        // Capture start: show capturing animation text.
        viewModel.captureStartSignal.observe(this) {
            // Hiding the message also disables the preview surface while the capture animation
            // runs.
            hideStatusMessage()
            // Both animations come from the shared UI resources module, not this module's R.
            val slideOut = AnimationUtils.loadAnimation(this, com.garterio.common_ui_resources.R.anim.slide_left_out)
            val slideIn = AnimationUtils.loadAnimation(this, com.garterio.common_ui_resources.R.anim.slide_left_in)

            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                // The title text changes only once slide-out has ended, so the old title leaves
                // before the capturing text slides in.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.title.text = getString(R.string.facial_recognition_capturing)
                    binding.title.startAnimation(slideIn)
                }
            })

            // Starting the slide-out triggers the whole sequence, because slide-in is started from
            // its end callback.
            binding.title.startAnimation(slideOut)
        }

        // Dialog events: open Paladin Education dialog with resolved strings.
        viewModel.dialogEvents.observe(this) { dialogContent ->
            ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
                .withSerializable(
                    "PaladinPage",
                    PLDJSBundle(
                        "Education-bundle.js",
                        null,
                        "assets:///Education-bundle.js",
                        mapOf(
                            "needShowDialog" to true,
                            "dialogTitle" to dialogContent.title.resolveText(this),
                            "dialogContent" to dialogContent.content.resolveText(this),
                            "dialogButton" to dialogContent.cta.resolveText(this)
                        )
                    )
                )
                .withBoolean("PaladinPageGoBack", false)
                .withBoolean("PaladinShowTopBar", false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * This and showErrorMessage keep the message's visibility and the preview surface's enabled
     * state in step: hidden means disabled, shown means enabled.
     */
    private fun hideStatusMessage() {
        binding.errorMessage.visibility = View.GONE
        binding.previewView.setSurfaceEnabled(false)
    }

    private fun showErrorMessage(message: TextSource) {
        binding.errorMessage.visibility = View.VISIBLE
        binding.previewView.setSurfaceEnabled(true)
        // The TextSource is resolved against this activity's context at the moment it is
        // displayed.
        binding.errorMessage.text = message.resolveText(this)
    }

    /**
     * These lifecycle overrides add nothing beyond calling super.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStateChanged(state: CameraXHelper.CameraState) {
        when (state) {
            is CameraXHelper.CameraState.Success -> {
                // Each frame launches its own coroutine in lifecycleScope on the injected
                // dispatcher, so conversion runs off the callback thread and pending work is
                // cancelled when the activity is destroyed.
                state.captureSource.addListener { imgFrame ->
                    this.lifecycleScope.launch(appCoroutineDispatchers.dispatcher) {
                        // Frames are not mirrored. When conversion returns null, analysis is
                        // skipped for that frame.
                        ImgHelper.getBitmapFromYuv(
                            imgFrame,
                            flipHorizontal = false
                        )?.let { bitmap ->
                            viewModel.analyzePhoto(bitmap)
                        }
                        // The frame is closed only after conversion has read it, and it is closed
                        // whether or not a bitmap was produced.
                        imgFrame.close()
                    }
                }
            }

            is CameraXHelper.CameraState.Error -> {
                // A camera error falls back to the same confirmation page as the no-detector case
                // in onCreate.
                openConfirmationPage()
            }
        }
    }

    /**
     * Opens the confirmation bundle from assets with no parameters, no go-back and no top bar.
     * This activity stays on the back stack.
     */
    private fun openConfirmationPage() {
        ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
            .withSerializable(
                "PaladinPage",
                PLDJSBundle("Confirmation-bundle.js", null, "assets:///Confirmation-bundle.js", null)
            )
            .withBoolean("PaladinPageGoBack", false)
            .withBoolean("PaladinShowTopBar", false)
            .navigation()
    }

    override fun onStateIdle() {
        // When the helper reports it is idle, the camera is shut down.
        cameraHelper.shutdown()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The preview view is released after super.onDestroy, once the base class has finished its
        // own teardown.
        binding.previewView.release()
    }
    companion object
}
