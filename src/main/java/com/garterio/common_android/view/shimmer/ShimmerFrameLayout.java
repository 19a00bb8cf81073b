/*
 * Draws a shimmer effect over the children of a FrameLayout by painting a ShimmerDrawable after
 * they are drawn. The configuration comes from XML attributes when present and from a default
 * builder otherwise, and it decides whether a hardware layer is used. The animation starts when
 * the view is attached, stops when it is detached, pauses while the view is hidden and resumes
 * when it becomes visible again.
 */
package com.garterio.common_android.view.shimmer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garterio.app_common.R;

import app.driver.ShimmerConfig;
import app.driver.ShimmerDrawable;

public class ShimmerFrameLayout extends FrameLayout {

    private final Paint shimmerPaint = new Paint();
    private final ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
    /**
     * Checked on every draw pass to decide whether the shimmer overlay is painted.
     */
    private boolean drawShimmer = true;
    /**
     * Remembers that the animation was running when the view was hidden, so it can be restarted
     * when the view is shown again.
     */
    private boolean wasAnimatingBeforeHidden = false;

    public ShimmerFrameLayout(Context context) {
        super(context);
        initShimmer(context, null);

    }

    public ShimmerFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initShimmer(context, attributeSet);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initShimmer(context, attributeSet);
    }

    private void initShimmer(Context context, AttributeSet attrs) {
        // A layout normally skips its own drawing; turning that off makes dispatchDraw paint the
        // overlay, and the callback lets the drawable invalidate this view.
        setWillNotDraw(false);
        shimmerDrawable.setCallback(this);

        if (attrs == null) {
            setShimmer(new ShimmerConfig.Builder().build());
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0);
        try {
            // The colored builder is used only when the attribute is present and true; the array
            // is recycled in finally even if building the config throws.
            setShimmer((typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored) &&
                    typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)
                    ? new ShimmerConfig.ColoredBuilder()
                    : new ShimmerConfig.Builder()).fromTypedArray(typedArray).build());
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * A null config or one without hardwareLayer switches the layer off; the method returns this
     * so calls can be chained.
     */
    public ShimmerFrameLayout setShimmer(ShimmerConfig config) {
        shimmerDrawable.setConfig(config);
        if (config != null && config.hardwareLayer) {
            setLayerType(LAYER_TYPE_HARDWARE, this.shimmerPaint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
        return this;
    }

    public ShimmerConfig getShimmer() {
        return this.shimmerDrawable.getConfig();
    }

    public void stopShimmer() {
        // Clears the flag, so onVisibilityChanged must set it after calling this method.
        this.wasAnimatingBeforeHidden = false;
        this.shimmerDrawable.stop();
    }

    public boolean isShimmerStarted() {
        return this.shimmerDrawable.isRunning();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getWidth();
        int height = this.getHeight();
        // The bounds use the view's own coordinates, so the overlay covers the whole layout.
        this.shimmerDrawable.setBounds(0, 0, width, height);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Field initializers run only after the FrameLayout constructor returns, so a call during
        // that constructor finds the drawable still null.
        if (this.shimmerDrawable == null) {
            return;
        }
        if (visibility != VISIBLE) {
            if (this.isShimmerStarted()) {
                this.stopShimmer();
                // Set after stopShimmer, which clears it, so the later VISIBLE change restarts the
                // animation.
                this.wasAnimatingBeforeHidden = true;
            }
        } else if (this.wasAnimatingBeforeHidden) {
            this.shimmerDrawable.startAnimatorIfNeeded();
            this.wasAnimatingBeforeHidden = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.shimmerDrawable.startAnimatorIfNeeded();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopShimmer();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the shimmer appears on top of them.
        super.dispatchDraw(canvas);
        if (this.drawShimmer) {
            this.shimmerDrawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the shimmer drawable lets its invalidation requests redraw this view.
        return super.verifyDrawable(who) || who == this.shimmerDrawable;
    }

    public void setStaticAnimationProgress(float progress) {
        // Sets the drawable's progress directly, giving a fixed shimmer frame.
        shimmerDrawable.setProgress(progress);
    }

    public void setRepeatCount(int repeatCount) {
        shimmerDrawable.setRepeatCount(repeatCount);
    }

    public int getRepeatCount() {
        return shimmerDrawable.getRepeatCount();
    }
}
