/*
 * Runs a front-camera face check: onCreate injects dependencies, waits for the preview to be laid
 * out, passes its measured size to the view model and starts the camera helper with this activity
 * as its state callback. When the helper reports success, the capture source goes to the view
 * model, whose flows then drive the screen. Detection results set the guidance text and surface
 * state, a capture event slides in a new title, and a final result plays a tick animation before
 * routing to the main screen. A reset, or a camera IllegalArgumentException, opens the same
 * confirmation page instead.
 */
package com.garterio.driver.module_home.face_recognition

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.face_recognition.FacialRecognitionViewModel.DetectResult
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.core.context.PLDJSBundle
import app.driver.FaceRecognitionActivityBinding
import app.driver.DaggerFacialRecognitionComponent
import com.garterio.app_common.tracking.sensor.FacialRecognitionEvents
import app.driver.EventTracker
import app.driver.observe
import javax.inject.Inject

class FacialRecognitionActivity : BaseMvvmActivity(), CameraXHelper.CameraStateCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sensorTrackHandler: EventTracker

    @Inject
    lateinit var cameraXFactory: CameraXHelper.CameraXHelperFactory

    private lateinit var binding: FaceRecognitionActivityBinding

    /**
     * Lazy so that cameraXFactory is read only on first use, which happens in the post callback
     * after injection has filled it.
     */
    private val cameraHelper by lazy {
        cameraXFactory.createWithDefaults(CameraXHelper.CameraRatio.RATIO_4_3)
    }

    /**
     * The factory lambda runs on first access of viewModel, in initObservers after inject;
     * touching viewModel before injection would fail on the uninitialized lateinit factory.
     */
    private val viewModel by viewModels<FacialRecognitionViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before binding and initObservers, because viewModel and cameraHelper both read
        // fields set by this inject call.
        DaggerFacialRecognitionComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = FaceRecognitionActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.lifecycleOwner = this
            // If the activity is below STARTED when this callback runs, the camera is not started
            // here, and nothing later in this class retries it.
            it.previewView.getPreview().post {
                // The preview size is only known once the view has been laid out
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    viewModel.setFrameSize(it.previewView.getPreview().measuredWidth, it.previewView.getPreview().measuredHeight)
                    cameraHelper.start(it.previewView.getPreview(), this, CameraXHelper.LensOrientation.FRONT, this)
                }
            }
            // The screen opens with the same text and surface state that a FACE_IS_NOT_IN_CENTER
            // result would set.
            it.errorMessage.visibility = View.VISIBLE
            it.errorMessage.text = getString(R.string.facial_recognition_error_msg_not_in_center)
            it.previewView.setSurfaceEnabled(true)
        }
        initObservers()
    }

    override fun getNotificationSupportList(): Set<PushNotificationType> {
        // Returns no types, so this screen declares support for no push notification types.
        return emptySet()
    }

    private fun initObservers() {
        // The confirmation page opens with going back and the top bar turned off; this activity is
        // not finished here.
        viewModel.resetFlow.observe(this) {
            ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
                .withSerializable(
                    "PaladinPage",
                    PLDJSBundle("Confirmation-bundle.js", null, "assets:///Confirmation-bundle.js", null)
                )
                .withBoolean("PaladinPageGoBack", false)
                .withBoolean("PaladinShowTopBar", false)
                .navigation()
        }

        viewModel.successFlow.observe(this) {
            // A true value shows the loading dialog and false hides it, so the flow's latest value
            // decides the dialog state.
            if (it) showLoadingDialog() else hideLoadingDialog()
        }

        viewModel.detectResultFlow.observe(this) {
            // These two lines run for every result. A guidance result after SUCCESS therefore
            // shows the message and enables the surface again. Results handled by the else branch
            // keep the previous text but leave it visible.
            binding.errorMessage.visibility = View.VISIBLE
            binding.previewView.setSurfaceEnabled(true)
            when (it) {
                DetectResult.MORE_THAN_ONE_FACE -> binding.errorMessage.text =
                    getString(R.string.facial_recognition_error_msg_more_than_one_face)

                DetectResult.FACE_IS_NOT_IN_CENTER -> binding.errorMessage.text =
                    getString(R.string.facial_recognition_error_msg_not_in_center)

                DetectResult.FACE_IS_TOO_CLOSE -> binding.errorMessage.text =
                    getString(R.string.facial_recognition_error_msg_too_close)

                DetectResult.FACE_IS_TOO_FAR -> binding.errorMessage.text =
                    getString(R.string.facial_recognition_error_msg_too_far)

                DetectResult.SUCCESS -> {
                    binding.errorMessage.visibility = View.GONE
                    binding.previewView.setSurfaceEnabled(false)
                }

                else -> {}
            }
        }

        viewModel.captureFlow.observe(this) {
            // Both animations are loaded again on each emission. The title text changes only when
            // slideOut ends, so the new text appears while it slides in.
            val slideOut = AnimationUtils.loadAnimation(this, com.garterio.common_ui_resources.R.anim.slide_left_out)
            val slideIn = AnimationUtils.loadAnimation(this, com.garterio.common_ui_resources.R.anim.slide_left_in)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.title.text = getString(R.string.facial_recognition_capturing)
                    binding.title.startAnimation(slideIn)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            binding.title.startAnimation(slideOut)
        }

        viewModel.resultFlow.observe(this) {
            binding.errorMessage.visibility = View.GONE
            binding.previewView.setSurfaceEnabled(false)
            binding.tickAnimation.also { lottie ->
                lottie.visibility = View.VISIBLE
                lottie.playAnimation()
                // Navigation waits for the tick animation to end. CLEAR_TASK together with
                // CLEAR_TOP starts MainActivity in a cleared task, which removes this activity,
                // and passes facial_recognition as true.
                lottie.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        lottie.visibility = View.GONE
                        ARouter.getInstance().build("/main/MainActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .withBoolean("facial_recognition", true)
                            .navigation(this@FacialRecognitionActivity)
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }
        }
    }

    override fun onStateChanged(result: CameraXHelper.CameraState) {
        when (result) {
            is CameraXHelper.CameraState.Success -> {
                // Only a successful camera start hands the capture source to the view model, so
                // frame analysis never begins without it.
                viewModel.prepareDetection(result.captureSource)
            }

            is CameraXHelper.CameraState.Error -> {
                // Only IllegalArgumentException leads to the confirmation page; any other
                // throwable, and any other camera state, leaves the screen unchanged.
                when (result.throwable) {
                    is IllegalArgumentException -> ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
                        .withSerializable(
                            "PaladinPage",
                            PLDJSBundle("Confirmation-bundle.js", null, "assets:///Confirmation-bundle.js", null)
                        )
                        .withBoolean("PaladinPageGoBack", false)
                        .withBoolean("PaladinShowTopBar", false)
                        .navigation()

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Frame analysis stops when the helper reports the screen stopped; the helper unbinds the
     * camera itself when the lifecycle is destroyed.
     */
    override fun onStateIdle() {
        cameraHelper.shutdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview after the base class has finished its own destroy handling.
        binding.previewView.release()
    }

    /**
     * The View parameter fits a layout onClick handler. The back event is tracked before finish so
     * that it is recorded for every exit through this button.
     */
    fun goBack(view: View) {
        sensorTrackHandler.track(FacialRecognitionEvents.FaceVerificationBack("face_verification"))
        finish()
    }

}
