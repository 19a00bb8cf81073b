package com.garterio.driver.module_home.customview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

/**
 * The face check's round camera preview: a CameraX PreviewView clipped to a circle. While the
 * surface is disabled the preview is dimmed; release drops the preview once the camera is done.
 */
class RoundPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val preview = PreviewView(context).apply {
        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        scaleType = PreviewView.ScaleType.FILL_CENTER
    }

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    fun getPreview(): PreviewView = preview

    fun setSurfaceEnabled(enabled: Boolean) {
        preview.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun release() {
        removeView(preview)
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
