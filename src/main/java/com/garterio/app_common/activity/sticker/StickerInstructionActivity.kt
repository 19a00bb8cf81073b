/*
 * Shows an instruction screen before the sticker AI camera and passes that camera's result back to
 * whoever opened this screen. In onCreate it injects dependencies, inflates the layout, subscribes
 * to the view model's events and then fills the title, example image and app bar. A tap on the
 * capture button makes the view model emit an AiCameraArgs, and the observer turns it into an
 * ARouter navigation to the camera screen for a result. When that screen returns, onActivityResult
 * may forward its callback extra and then always closes this activity.
 */
package com.garterio.app_common.activity.sticker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.components.topAppBar.CommonTopAppBar
import com.garterio.app_common.R
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.ActivityComponents
import app.driver.ActivityInjector
import app.driver.ActivityStickerInstructionBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SavedStateProviderFactory
import app.driver.WebNavigator
import app.driver.observe
import app.driver.resolveText
import app.driver.FragmentTracking
import javax.inject.Inject

@FragmentTracking(enabled = false)
class StickerInstructionActivity : BaseMvvmActivity() {
    private lateinit var binding: ActivityStickerInstructionBinding

    @Inject
    lateinit var viewModelFactory: StickerInstructionViewModel.ViewModelFactory

    /**
     * Created lazily through the injected factory on first access, so nothing may read viewModel
     * before inject(this) has run in onCreate.
     */
    private val viewModel: StickerInstructionViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first: observeEvents and setupViews below both touch viewModel,
        // which needs viewModelFactory set.
        val injectorBuilder: ActivityComponents.Builder = ActivityInjector.builder()
        val component: AppComponent = GlobalUtils.obtainAppComponentFromContext(this)
        injectorBuilder.appComponent(component)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = ActivityStickerInstructionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        observeEvents()
        setupCaptureButton()
        setupViews()
    }

    private fun setupViews() {
        binding.topAppBar.apply {
            endSection.setOnClickListener { onFaqClicked(this) }
            startSection.setOnClickListener { onCloseClicked() }
        }
        // Gives empty text when the angle extra is anything other than back, left or right.
        binding.titleText.text = viewModel.title.resolveText(this)
        Glide.with(this)
            .load(viewModel.exampleUrl)
            .into(binding.contentBinding.image)
    }

    private fun observeEvents() {
        viewModel.events.observe(this) {
            // Copies every field of the emitted AiCameraArgs into extras and starts the camera
            // screen for a result with request code 1000.
            ARouter.getInstance().build("/appcommon/StickerAiCameraActivity")
                .withString("ai_camera_img_key", it.imgKey)
                .withBoolean("ai_camera_flag", it.flag)
                .withLong("ai_camera_timeout", it.timeout)
                .withString("ai_camera_example_url", it.exampleUrl)
                .withString("ai_camera_angle", it.angle)
                .navigation(this@StickerInstructionActivity, 1000)
        }
    }

    private fun setupCaptureButton() {
        binding.button.setButtonOnClickListener { onCaptureButtonClicked() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the sticker check result from the camera screen to the caller
        if (data != null && resultCode == 1000) {
            // Runs only when the camera screen returned result code 1000 with data. The
            // serializable callback is copied into a fresh Intent and returned with code 1000. If
            // the result code differs or the extra is missing, no result is set, so the caller
            // receives Android's default cancelled result.
            val stickerResultCallback = data.extras?.getSerializable(
                "sticker_check_callback_key"
            )
            if (stickerResultCallback != null) {
                val intent = Intent()
                intent.putExtra(
                    "sticker_check_callback_key",
                    stickerResultCallback
                )
                setResult(1000, intent)
            }
        }

        // Called for every result this activity receives, so the instruction screen closes as soon
        // as the camera screen returns.
        finish()
    }

    private fun onCaptureButtonClicked() {
        viewModel.emitCameraArgs()
    }

    private fun onCloseClicked() {
        finish()
    }

    /**
     * Opens the help URL in a web view titled with the FAQ string; without a help_url extra the
     * page is about:blank.
     */
    private fun onFaqClicked(topAppBarView: CommonTopAppBar) {
        WebNavigator.openWebView(
            this,
            viewModel.helpUrl,
            topAppBarView.resources.getString(R.string.personal_text_faq),
        )
    }

    companion object
}
