package com.garterio.app_common.activity.sticker

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.StickerInstructionViewModelFactory
import app.driver.TextSource
import com.garterio.app_common.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sticker instruction: the angle picks the title, and the camera gets every argument, defaults filling the gaps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerInstructionViewModelTest {

    private fun viewModel(vararg extras: Pair<String, Any?>) =
        StickerInstructionViewModelFactory.create().createViewModel(SavedStateHandle(mapOf(*extras)))

    @Test
    fun angleTitleAndCameraArgsDefaults() = runBlocking {
        assertEquals(TextSource.Resource(R.string.sticker_instruction_title_left), viewModel("ai_camera_angle" to "left").title)
        assertEquals(TextSource.Value(""), viewModel("ai_camera_angle" to "front").title)

        val vm = viewModel("ai_camera_img_key" to "k1", "ai_camera_angle" to "back")
        vm.emitCameraArgs()
        assertEquals(
            StickerInstructionViewModel.AiCameraArgs("k1", false, 10L, "about:blank", "back"),
            vm.events.first(),
        )
        assertEquals("about:blank", vm.helpUrl)
    }
}
