/*
 * A tooltip card with an optional icon, heading, message and close button, and an arrow on one
 * fixed side that points at an anchor view. It is built either from XML attributes or in code, and
 * the code form starts hidden. show() and hide() fade the card in and out. Once the fade-in ends,
 * an optional timer calls hide() through the host's lifecycle. After each measure pass, the
 * arrow's offset is recomputed from the on-screen positions of the tooltip and the anchor. At run
 * time that uses margins; in the layout preview it sets the arrow's bounds directly. The host is
 * taken from the context on attach, and both the auto-dismiss and the positioning need it.
 */
package com.components.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.components.R
import app.driver.CommonTooltipBinding
import app.driver.FragmentTracking as EnableTracking
import app.driver.whenStarted

@EnableTracking(false)
class CommonTooltip : ConstraintLayout {
    /**
     * Property initializers run before either constructor body, so updateView can use the binding.
     */
    private val binding = CommonTooltipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in onAttachedToWindow. Reading it earlier, or ever in edit mode, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostActivity: LifecycleOwner
    /**
     * A value of 0 or less turns auto-dismiss off.
     */
    private var autoDismissDelayMillis: Long = 0L
    private var onCloseListener: (() -> Unit)? = null
    private var onCloseButtonClickListener: (() -> Unit)? = null
    /**
     * Fixed at construction. Both constructors assign it before calling updateView, which reads
     * it.
     */
    val arrowPosition: ArrowPosition
    private var anchor: Anchor = Anchor.None
    /**
     * Reused buffers that getLocationOnScreen fills right before each offset calculation, so no
     * array is allocated per measure pass.
     */
    private val tooltipCoords = IntArray(2)
    private val anchorCoords = IntArray(2)

    enum class ArrowPosition {
        TOP,
        BOTTOM,
        START,
        END
    }

    /**
     * Id is looked up lazily in the parent, so it only finds the parent or its descendants. View
     * is used as given, and None skips arrow positioning.
     */
    sealed class Anchor {
        data class Id(val id: Int) : Anchor()

        data class View(val view: android.view.View) : Anchor()

        object None : Anchor()
    }

    companion object {
        private const val NO_ICON = -1
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val attrsArray = context.obtainStyledAttributes(
            attrs, R.styleable.CommonTooltip, defStyleAttr, 0
        )
        // The default of -1, and any value other than 0 to 3, gives BOTTOM.
        arrowPosition = arrowPositionFromInt(attrsArray.getInt(R.styleable.CommonTooltip_tooltipArrow, -1))
        updateView()
        val anchorId = attrsArray.getResourceId(R.styleable.CommonTooltip_tooltipAnchor, NO_ID)
        // NO_ID (View.NO_ID) means the attribute was not set.
        anchor=if(anchorId!=NO_ID) Anchor.Id(anchorId) else Anchor.None
        val icon = attrsArray.getResourceId(R.styleable.CommonTooltip_tooltipIcon, NO_ICON)
        val title = attrsArray.getString(R.styleable.CommonTooltip_tooltipHeading).orEmpty()
        val message = attrsArray.getString(R.styleable.CommonTooltip_tooltipMessage).orEmpty()
        setContent(icon, title, message)
        // Read as milliseconds; the default 0 means no auto-dismiss.
        setAutoDismissDuration(
            attrsArray.getInteger(R.styleable.CommonTooltip_tooltipAutoDismiss, 0).toLong()
        )
        setShowCloseButton(attrsArray.getBoolean(R.styleable.CommonTooltip_tooltipShowCloseButton, false))
    }

    /**
     * The code constructor has no anchor and no content and stays gone until show(). Its close
     * button visibility comes from the layout.
     */
    constructor(context: Context, arrowPosition: ArrowPosition) : super(context) {
        this.arrowPosition = arrowPosition
        updateView()
        this.isGone = true
    }

    /**
     * All four arrows are hidden first, so exactly one is visible afterwards.
     */
    private fun updateView() {
        binding.apply {
            arrowTop.isGone = true
            arrowBottom.isGone = true
            arrowStart.isGone = true
            arrowEnd.isGone = true

            when (arrowPosition) {
                ArrowPosition.TOP -> {
                    binding.arrowTop.isVisible = true
                }

                ArrowPosition.BOTTOM -> {
                    binding.arrowBottom.isVisible = true
                }

                ArrowPosition.START -> {
                    binding.arrowStart.isVisible = true
                }

                ArrowPosition.END -> {
                    binding.arrowEnd.isVisible = true
                }
            }

            // The close button listener runs right away, while onCloseListener only runs after
            // hide's fade-out ends, so the button callback fires first.
            closeButton.setOnClickListener {
                hide()
                onCloseButtonClickListener?.invoke()
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Throws if the context is not a LifecycleOwner (either base activity is); skipped in edit
        // mode so the layout preview still renders.
        hostActivity = context as LifecycleOwner
    }


    /**
     * With a heading the message is limited to 2 lines; without one it gets 3.
     */
    fun setContent(@DrawableRes icon: Int = NO_ICON, title: String = "", message: String) {
        if (title.isNotBlank()){
            binding.heading.apply {
                isVisible = true
                text = title
            }
            binding.message.maxLines=2
        }else{
            binding.heading.isGone=true
            binding.message.maxLines=3
        }
        binding.message.text = message
        if (icon != NO_ICON) {
            // The icon is tinted with secondary_700 before it is shown.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, icon)?.also {
                it.setTint(ContextCompat.getColor(context, R.color.secondary_700))
            })
            binding.icon.isVisible=true
        }else{
            binding.icon.isVisible=false
        }
    }


    /**
     * Nothing is requested here: the new anchor is only used at the next measure or layout pass.
     */
    fun setAnchor(anchor: Anchor) {
        this.anchor=anchor
    }

    fun setAutoDismissDuration(delayMillis: Long) {
        autoDismissDelayMillis = delayMillis
    }

    fun setShowCloseButton(show: Boolean) {
        binding.closeButton.isVisible = show
    }

    fun setOnCloseListener(callback: () -> Unit) {
        onCloseListener = callback
    }

    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        onCloseButtonClickListener = listener
    }

    private fun arrowPositionFromInt(index: Int): ArrowPosition {
        return when (index) {
            0 -> ArrowPosition.TOP
            1 -> ArrowPosition.BOTTOM
            2 -> ArrowPosition.START
            3 -> ArrowPosition.END
            else -> ArrowPosition.BOTTOM
        }
    }

    /**
     * The call does nothing while the card is visible, and that includes a fade-out in progress,
     * because hide() only sets GONE when its fade ends.
     */
    fun show() {
        if (isVisible) return
        isVisible = true
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The timer starts after the fade-in, not at the call. Because hostActivity is
                // read here, the view must be attached by then.
                if (autoDismissDelayMillis > 0) {
                    postDelayed({
                        hostActivity.whenStarted {
                            hide()
                        }
                    }, autoDismissDelayMillis)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(fadeIn)
    }

    /**
     * Visibility stays on during the fade-out. Only its end sets GONE and calls onCloseListener.
     */
    fun hide() {
        if (!isVisible) return
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                this@CommonTooltip.isGone = true
                onCloseListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(fadeOut)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            return
        }
        // The two nested posts wait for the anchor's queue and then the tooltip's. Both views have
        // been laid out by then, so screen positions and measured sizes are current.
        resolveAnchorView(anchor)?.let { anchorView ->
            anchorView.post {
                post {
                    positionWhenLaidOut(anchorView)
                }
            }
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // In edit mode the arrow's bounds are set directly in the same pass, because the run-time
        // path needs hostActivity, which is never set in preview.
        if (isInEditMode) {
            resolveAnchorView(anchor)?.let { anchorView ->
                positionArrowInLayout(anchorView)
            }
        }
    }

    private fun positionWhenLaidOut(anchorView: View) {
        hostActivity.whenStarted {
            positionArrow(anchorView)
        }
    }

    /**
     * TOP and BOTTOM arrows move along the x axis through their left margin, and START and END
     * arrows move along the y axis through their top margin.
     */
    private fun positionArrow(anchorView: View) {
        this.getLocationOnScreen(tooltipCoords)
        anchorView.getLocationOnScreen(anchorCoords)
        when (arrowPosition) {
            ArrowPosition.TOP -> binding.arrowTop.setLeftMargin(calcHorizontalOffset(binding.arrowTop, anchorView))
            ArrowPosition.BOTTOM -> binding.arrowBottom.setLeftMargin(
                calcHorizontalOffset(
                    binding.arrowBottom,
                    anchorView
                )
            )

            ArrowPosition.START -> binding.arrowStart.setTopMargin(calcVerticalOffset(binding.arrowStart, anchorView))
            ArrowPosition.END -> binding.arrowEnd.setTopMargin(calcVerticalOffset(binding.arrowEnd, anchorView))
        }
    }

    /**
     * The same offsets as positionArrow, written straight into the arrow's bounds instead of its
     * layout params.
     */
    private fun positionArrowInLayout(anchorView: View) {
        this.getLocationOnScreen(tooltipCoords)
        anchorView.getLocationOnScreen(anchorCoords)
        when (arrowPosition) {
            ArrowPosition.TOP -> binding.arrowTop.setHorizontalBounds(calcHorizontalOffset(binding.arrowTop, anchorView))
            ArrowPosition.BOTTOM -> binding.arrowBottom.setHorizontalBounds(
                calcHorizontalOffset(
                    binding.arrowBottom,
                    anchorView
                )
            )

            ArrowPosition.START -> binding.arrowStart.setVerticalBounds(
                calcVerticalOffset(
                    binding.arrowStart,
                    anchorView
                )
            )

            ArrowPosition.END -> binding.arrowEnd.setVerticalBounds(calcVerticalOffset(binding.arrowEnd, anchorView))
        }
    }

    /**
     * Centres the arrow on the anchor, relative to the tooltip's left edge. Example: anchor x=500
     * and width 100, tooltip x=300, arrow width 20 gives 200+50-10 = 240.
     */
    private fun calcHorizontalOffset(arrow: View, anchorView: View): Int {
        return (anchorCoords[0] - tooltipCoords[0]) +
                (anchorView.measuredWidth / 2) -
                (arrow.measuredWidth / 2)
    }

    /**
     * Example: anchor y=800 and height 48, tooltip y=760, arrow height 16 gives 40+24-8 = 56.
     */
    private fun calcVerticalOffset(arrow: View, anchorView: View): Int {
        return (anchorCoords[1] - tooltipCoords[1]) +
                (anchorView.measuredHeight / 2) -
                (arrow.measuredHeight / 2)
    }

    /**
     * A missing parent or an id that is not found gives null, and the arrow then keeps its current
     * place.
     */
    private fun resolveAnchorView(anchor: Anchor): View? {
        return when (anchor) {
            is Anchor.Id -> {
                (parent as? ViewGroup)?.findViewById(anchor.id)
            }

            is Anchor.View -> anchor.view
            Anchor.None -> null
        }
    }

    /**
     * Throws ClassCastException unless the layout params are MarginLayoutParams. Reassigning them
     * requests a layout so the margin takes effect.
     */
    private fun View.setLeftMargin(leftMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.leftMargin = leftMargin
        }.also {
            layoutParams = it
        }
    }

    private fun View.setTopMargin(topMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin
        }.also {
            layoutParams = it
        }
    }


    /**
     * Keeps the measured width and moves only the position.
     */
    private fun View.setHorizontalBounds(start: Int) {
        left = start
        right = left + measuredWidth
    }

    private fun View.setVerticalBounds(top: Int) {
        this.top = top
        this.bottom = this.top+ measuredHeight
    }
}
