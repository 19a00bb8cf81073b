/*
 * Reads the sticker camera parameters from SavedStateHandle and exposes them to the instruction
 * activity. The title, example URL and help URL are getters that read the handle on every access.
 * Navigation to the camera is a one-shot event sent through a conflated channel and exposed as a
 * flow.
 */
package com.garterio.app_common.activity.sticker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garterio.app_common.R
import app.driver.TextSource
import app.driver.ViewModelFactory as ViewModelAssistedFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class StickerInstructionViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    interface ViewModelFactory :
        ViewModelAssistedFactory<StickerInstructionViewModel>

    data class AiCameraArgs(
        val imgKey: String,
        val flag: Boolean,
        val timeout: Long,
        val exampleUrl: String,
        val angle: String,
    )

    /**
     * CONFLATED means trySend never fails for lack of space: an uncollected value is replaced by
     * the newer one, so rapid taps before collection lead to a single navigation.
     */
    private val mutableEvents: Channel<AiCameraArgs> = Channel(Channel.CONFLATED)

    val events: Flow<AiCameraArgs> = mutableEvents.receiveAsFlow()

    val helpUrl: String
        get() = savedStateHandle["help_url"] ?: "about:blank"

    val title: TextSource
        get() = resolveTitle(savedStateHandle["ai_camera_angle"])

    val exampleUrl: String
        get() = savedStateHandle["ai_camera_example_url"] ?: "about:blank"

    /**
     * Missing keys fall back to defaults: empty image key and angle, flag false, timeout 10, and
     * about:blank for the example URL.
     */
    fun emitCameraArgs() {
        mutableEvents.trySend(
            AiCameraArgs(
                imgKey = savedStateHandle["ai_camera_img_key"] ?: "",
                flag = savedStateHandle["ai_camera_flag"] ?: false,
                timeout = savedStateHandle["ai_camera_timeout"] ?: 10L,
                exampleUrl = savedStateHandle["ai_camera_example_url"]
                    ?: "about:blank",
                angle = savedStateHandle["ai_camera_angle"] ?: "",
            )
        )
    }

    /**
     * Only three angles map to string resources; for example "front" or null yields an empty
     * Value.
     */
    private fun resolveTitle(angle: String?): TextSource {
        return when (angle) {
            "back" -> {
                TextSource.Resource(R.string.sticker_instruction_title_back)
            }

            "left" -> {
                TextSource.Resource(R.string.sticker_instruction_title_left)
            }

            "right" -> {
                TextSource.Resource(R.string.sticker_instruction_title_right)
            }

            else -> {
                TextSource.Value("")
            }
        }
    }

    companion object
}
