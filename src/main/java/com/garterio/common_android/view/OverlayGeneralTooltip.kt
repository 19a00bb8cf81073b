/*
 * Wraps a GeneralTooltipView in a Balloon popup that is shown beside an anchor view. The
 * constructor copies the caller's config with the view's own animation and timer turned off and
 * its close callback replaced. Closing from inside the view then dismisses the balloon and calls
 * the caller's listener, while Balloon itself fades and auto-dismisses. Each show call works out a
 * height in dp, builds a fresh Balloon, and aligns it to the anchor by AlignPosition before
 * passing the anchor to the view. Builder gathers the settings into Params.
 */
package com.garterio.common_android.view

import android.content.Context
import android.view.View
import com.skydoves.balloon.Balloon
import androidx.lifecycle.LifecycleOwner
import app.driver.dpToPx
import app.driver.screenWidth
import app.driver.pxToDp
import com.garterio.app_common.R
import com.skydoves.balloon.BalloonAnimation

class OverlayGeneralTooltip(
    private val context: Context,
    private val params: Params,
) {

    private val tooltipView: GeneralTooltipView
    private val balloonBuilder: Balloon.Builder
    private var balloon: Balloon? = null
    /**
     * Readable from outside but set only from the config; the internal listener reads it at close
     * time, not at construction.
     */
    var onCloseListener: (() -> Unit)? = params.config.onCloseListener
        private set

    /**
     * Dismisses first, then notifies the caller; if show was never called, balloon is null and
     * only the caller's listener runs.
     */
    private val internalOnCloseListener: () -> Unit = {
        balloon?.dismiss()
        onCloseListener?.invoke()
    }

    init {
        // The inner view gets no animation and a zero duration, so only Balloon fades the popup
        // and only Balloon's timer below can dismiss it.
        val tooltipConfig = params.config.copy(
            animation = GeneralTooltipView.Animation.NONE,
            duration = 0L,
            onCloseListener = internalOnCloseListener
        )
        tooltipView = GeneralTooltipView(
            context,
            tooltipConfig
        )

        // Outside touches do not dismiss, the popup takes no focus, and the balloon is tied to the
        // anchor's lifecycle; Params.height is used here as the horizontal margin.
        balloonBuilder = Balloon.Builder(context)
            .setWidth(0)
            .setElevation(0)
            .setDismissWhenTouchOutside(false)
            .setPadding(0)
            .setLayout(tooltipView)
            .setLifecycleOwner(params.anchor)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setMarginHorizontal(params.height)
            .setFocusable(false)
            .apply {
                // A duration of 0 or less sets no timer, so the tooltip stays until closed or
                // dismissed.
                if (params.config.duration > 0) {
                    setAutoDismissDuration(params.config.duration)
                }
                if (params.config.clickable) {
                    // A clickable tooltip gets the full screen width, converted to dp, as its
                    // minimum width.
                    setMinWidth(context.screenWidth.pxToDp(context))
                } else {
                    setMinWidth(Integer.MIN_VALUE)
                }
            }
    }

    @JvmOverloads
    fun show(view: View, offsetX: Int = 0, offsetY: Int = 0) {
        val resources = context.resources
        // The extra buffer and both content paddings give the height shared by all four
        // alignments.
        val sizeAdjustment = resources.getDimensionPixelOffset(R.dimen.tooltip_height_calculation_buffer)

        // Content padding counted twice: top and bottom
        val tooltipFullHeight = (
            sizeAdjustment.pxToDp(context) +
                resources.getDimensionPixelOffset(R.dimen.tooltip_content_paddings).pxToDp(context).times(2)
            )

        // Above or below the anchor, the measured text height and the arrow height are added. For
        // example, on a 1080 px screen with a margin of 16 dp at density 3 (48 px), the text is
        // measured at 1080 - 96 - 12 = 972 px. Left and right use only the base height.
        val finalHeight = when (params.alignPosition) {
            AlignPosition.ALIGN_ANCHOR_TOP, AlignPosition.ALIGN_ANCHOR_BOTTOM -> {
                val maxTextBoxWidth =
                    context.screenWidth - params.height.dpToPx(context) * 2 - 12
                val textHeight = tooltipFullHeight +
                    tooltipView.calculateTextHeight(maxTextBoxWidth).pxToDp(context) +
                    resources.getDimensionPixelOffset(R.dimen.tooltip_arrow_height).pxToDp(context)
                textHeight
            }

            else -> tooltipFullHeight
        }

        // A new Balloon is built on each call and replaces the reference, so dismiss() and the
        // close listener act on the latest one.
        balloon = balloonBuilder.setHeight(finalHeight).build()
        balloon?.let { builtBalloon ->
            if (!builtBalloon.isShowing) {
                when (params.alignPosition) {
                    AlignPosition.ALIGN_ANCHOR_TOP -> {
                        builtBalloon.showAlignTop(view, offsetX, offsetY)
                    }

                    AlignPosition.ALIGN_ANCHOR_BOTTOM -> {
                        builtBalloon.showAlignBottom(view, offsetX, offsetY)
                    }

                    AlignPosition.ALIGN_ANCHOR_LEFT -> {
                        builtBalloon.showAlignLeft(view, offsetX, offsetY)
                    }

                    AlignPosition.ALIGN_ANCHOR_RIGHT -> {
                        builtBalloon.showAlignRight(view, offsetX, offsetY)
                    }
                }
                // The view gets the anchor only after the balloon is shown.
                tooltipView.updateAnchor(view)
            }
        }
    }

    /**
     * Does nothing until show has built a balloon.
     */
    fun dismiss() {
        balloon?.dismiss()
    }

    enum class AlignPosition {
        ALIGN_ANCHOR_TOP,
        ALIGN_ANCHOR_BOTTOM,
        ALIGN_ANCHOR_LEFT,
        ALIGN_ANCHOR_RIGHT
    }

    /**
     * height is not a tooltip height: it is applied as the horizontal margin in dp and subtracted
     * twice from the text measuring width.
     */
    data class Params(
        val anchor: LifecycleOwner,
        val alignPosition: AlignPosition,
        val height: Int,
        val config: GeneralTooltipView.Config
    )

    /**
     * Fields that are not set keep the defaults declared here, so the text defaults to empty and
     * the tooltip sits above the anchor.
     */
    class Builder(private val context: Context, private val anchor: LifecycleOwner) {
        private var alignPosition: AlignPosition = AlignPosition.ALIGN_ANCHOR_TOP
        private var text: String = ""
        private var arrowPosition: GeneralTooltipView.ArrowPosition = GeneralTooltipView.ArrowPosition.TOP
        private var offsetX: Int = 0
        private var offsetY: Int = 0
        private var margin: Int = 0
        private var padding: Int = 0
        private var animation: GeneralTooltipView.Animation = GeneralTooltipView.Animation.FADE
        private var clickable = false
        private var duration: Long = 0
        private var autoDismiss: Boolean = true
        private var onDismissListener: (() -> Unit)? = null
        private var onCloseListener: (() -> Unit)? = null
        /**
         * Passed to Params as height, so it becomes the horizontal margin.
         */
        private var width: Int = 0

        fun setAlignPosition(alignPosition: AlignPosition): Builder {
            this.alignPosition = alignPosition
            return this
        }

        fun setText(text: String): Builder {
            this.text = text
            return this
        }

        fun setArrowPosition(arrowPosition: GeneralTooltipView.ArrowPosition): Builder {
            this.arrowPosition = arrowPosition
            return this
        }

        fun setMargin(margin: Int): Builder {
            this.margin = margin
            return this
        }

        fun setPadding(padding: Int): Builder {
            this.padding = padding
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        /** A drawable shown before the text; 0 shows none. */
        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        /** The icon's tint as a colour value; 0 keeps the drawable's own colours. */
        fun setIconColor(iconColor: Int): Builder {
            this.iconColor = iconColor
            return this
        }

        private var icon: Int = 0
        private var iconColor: Int = 0

        fun setOnCloseListener(listener: (() -> Unit)): Builder {
            this.onCloseListener = listener
            return this
        }

        /**
         * Builds a new tooltip from the current field values on each call. The offsets stored here
         * go into the view config and are separate from the offsets given to show.
         */
        fun build(): OverlayGeneralTooltip {
            return OverlayGeneralTooltip(
                context,
                Params(
                    anchor,
                    alignPosition,
                    width,
                    GeneralTooltipView.Config(
                        text,
                        arrowPosition,
                        offsetX,
                        offsetY,
                        margin,
                        padding,
                        animation,
                        clickable,
                        duration,
                        autoDismiss,
                        onCloseListener,
                        onDismissListener,
                        icon,
                        iconColor,
                    )
                )
            )
        }
    }
}
