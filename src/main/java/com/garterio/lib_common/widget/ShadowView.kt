/*
 * A FrameLayout that paints a rounded, padding-inset rectangle with a shadow layer behind its
 * children. The XML attribute shadowStyle picks one of five preset blur, colour and offset sets,
 * and cornerRadius sets the corner size. The constructor resolves those resources into fields,
 * then builds the Paint and RectF. onDraw draws only when both exist, so the one-argument
 * constructor, edit mode, a missing style or an unknown style leaves the view with no shadow.
 */
package com.garterio.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.garterio.app_common.R

class ShadowView : FrameLayout {

    /**
     * Blur radius in pixels, passed to setShadowLayer together with the offsets and colour below.
     */
    private var mShadowRadius: Int = 0

    private var mShadowDx: Int = 0

    private var mShadowDy: Int = 0

    private var mShadowColor: Int = 0

    private var mRoundRadius: Int = 0

    /**
     * Stays null unless initPaint ran; onDraw checks it, so null means nothing is drawn.
     */
    private var rectF: RectF? = null

    private var paint: Paint? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Skipped in the layout editor preview, so the shadow only appears at runtime.
        if (!isInEditMode) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.ShadowView, 0, 0)
            if (typedArray.hasValue(R.styleable.ShadowView_shadowStyle)) {
                // Read only when a style is set; it defaults to 0 px, which gives square corners.
                val cornerRadius =
                        typedArray.getDimensionPixelSize(R.styleable.ShadowView_cornerRadius, 0)
                // The default -1, and any value outside 0..4, match no branch, so no paint is
                // created.
                when (typedArray.getInt(R.styleable.ShadowView_shadowStyle, -1)) {
                    0 -> initPaint(
                            R.dimen.switch_shadow_blur_radius,
                            R.color.switchShadowColour,
                            cornerRadius,
                            R.dimen.shadow_dx,
                            R.dimen.switch_shadow_dy,
                    )
                    1 -> initPaint(
                            R.dimen.card_shadow_blur_radius,
                            R.color.cardShadowColour,
                            cornerRadius,
                            R.dimen.shadow_dx,
                            R.dimen.card_shadow_dy,
                    )
                    2 -> initPaint(
                            R.dimen.bottom_sheet_shadow_blur_radius,
                            R.color.bottomSheetShadowColour,
                            cornerRadius,
                            R.dimen.shadow_dx,
                            R.dimen.bottom_sheet_shadow_dy,
                    )
                    3 -> initPaint(
                            R.dimen.dialog_shadow_blur_radius,
                            R.color.dialogShadowColour,
                            cornerRadius,
                            R.dimen.shadow_dx,
                            R.dimen.dialog_shadow_dy,
                    )
                    // Uses the same colour as style 1, but with its own blur radius and vertical
                    // offset.
                    4 -> initPaint(
                            R.dimen.card_low_blur_shadow_radius,
                            R.color.cardShadowColour,
                            cornerRadius,
                            R.dimen.shadow_dx,
                            R.dimen.card_low_blur_shadow_dy,
                    )
                }
            }
        }
    }

    /**
     * radius, color, dx and dy are resource ids, while cornerRadius is already in pixels.
     */
    private fun initPaint(
            radius: Int,
            color: Int,
            @Px cornerRadius: Int,
            dx: Int,
            dy: Int
    ) {
        // A ViewGroup skips onDraw by default; without this call the shadow would never be
        // painted.
        setWillNotDraw(false)
        val resources = context.resources
        // Uses a software layer so setShadowLayer takes effect on a rectangle, not only on text,
        // under hardware rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mRoundRadius = cornerRadius
        // The radius is rounded to whole pixels, while the offsets are truncated by toInt, so 2.6
        // px becomes 2.
        mShadowRadius = context.resources.getDimensionPixelSize(radius)
        mShadowDx = resources.getDimension(dx).toInt()
        mShadowDy = resources.getDimension(dy).toInt()
        mShadowColor = ContextCompat.getColor(context, color)

        paint = Paint().apply {
            // The fill colour is fully transparent, so the rectangle itself adds no colour of its
            // own.
            this.color = 0
            setShadowLayer(
                    mShadowRadius.toFloat(),
                    mShadowDx.toFloat(),
                    mShadowDy.toFloat(),
                    mShadowColor
            )
        }
        rectF = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Recomputed on every draw from the current size. For example, width 200 with padding 16
        // on each side gives left 16 and right 184, leaving the padding as room for the blur.
        rectF?.also { rect ->
            rect.left = paddingLeft.toFloat()
            rect.right = (width - paddingRight).toFloat()
            rect.top = paddingTop.toFloat()
            rect.bottom = (height - paddingBottom).toFloat()

            paint?.also { paint ->
                canvas.drawRoundRect(
                    rect,
                    mRoundRadius.toFloat(),
                    mRoundRadius.toFloat(),
                    paint
                )
            }
        }
    }
}
