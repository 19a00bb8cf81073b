package app.driver;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.ArrayList;

/**
 * Drawable that draws an animated circular progress ring with an optional arrow.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator materialInterpolator = new FastOutSlowInInterpolator();
    private final ArrayList<Animation> animators = new ArrayList<>();
    /* For the animation we need to loop the colors. */
    private final int[] colors = new int[]{Color.BLACK};
    /**
     * Forwards ring invalidation and scheduling to this drawable, so ring changes trigger a redraw
     * of the host.
     */
    private final Callback callback = new Callback() {
        @Override
        public void invalidateDrawable(Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            unscheduleSelf(what);
        }
    };
    /**
     * Cycles 0 to 4 and is reset when the animation starts; it sets the base of the canvas
     * rotation.
     */
    private float rotationCounter;
    /**
     * True while the short pass that finishes a leftover arc runs.
     */
    boolean restarting;
    private Resources resources;
    private View view;
    private double width;
    private double height;
    private final ProgressRing ring;
    private float rotation;
    private Animation finishAnimation;

    /**
     * The ring must get its colors before setSizeType, because updateSizes calls setColorIndex(0),
     * which reads colors[0].
     */
    public CircularProgressDrawable(Context context, View parent) {
        this.view = parent;
        resources = context.getResources();
        ring = new ProgressRing(callback);
        ring.setColors(colors);
        // Most of the time it will have the default values, we allow to override them.
        setSizeType(1);
        setupAnimators();
    }

    /**
     * Update the progress bar ring size and its elements, scaled by the screen density.
     *
     * @param width        ring external width in dp.
     * @param height       ring external height in dp.
     * @param ringSize     ring radius in dp.
     * @param strokeWidth  ring stroke width in dp.
     * @param arrowWidth   arrow width in dp.
     * @param arrowHeight  arrow length in dp.
     */
    private void updateSizes(double width, double height, double ringSize, double strokeWidth, float arrowWidth, float arrowHeight) {
        // Example at density 2 with the default size: 80x80 px, stroke 5, radius 17.5, arrow
        // 20x10.
        final ProgressRing ring = this.ring;
        final float screenDensity = resources.getDisplayMetrics().density;

        this.width = width * screenDensity;
        this.height = height * screenDensity;
        ring.setStrokeWidth((float) strokeWidth * screenDensity);
        ring.setRingRadius(ringSize * screenDensity);
        ring.setColorIndex(0);
        ring.setArrowDimensions(arrowWidth * screenDensity, arrowHeight * screenDensity);
        // Must come last: the inset reads the radius and stroke width set just above.
        ring.computeStrokeInset((int) this.width, (int) this.height);
    }

    /**
     * 0 picks the large size; any other value picks the default.
     */
    public void setSizeType(int type) {
        if (type == 0) { // large
            updateSizes(56d, 56d, 12.5, 3d, 12f, 6f);
        } else { // default
            updateSizes(40d, 40d, 8.75, 2.5d, 10f, 5f);
        }
    }

    /**
     * Update the scale of the arrow.
     */
    public void setStartTrim(float start) {
        ring.setArrowScale(start);

    }

    /**
     * Trims are fractions of a full turn; draw2 multiplies them by 360.
     */
    public void setTrimOffsets(float start, float end) {
        ring.setStartTrim(start);
        ring.setEndTrim(end);
    }

    /**
     * Set the rotation of the ring.
     */
    public void setEndTrim(float end) {
        ring.setRotation(end);
    }

    /**
     * Update the remaining color of the background where the drawable is not drawn.
     */
    public void setBackgroundColor(int backgroundColor) {
        ring.setBackgroundColor(backgroundColor);
    }

    /**
     * Update the colors that the object will use.
     */
    public void setColors(int... colors) {
        // Needs at least one color, because index 0 is read at once.
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    /**
     * Height of the drawable.
     */
    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    /**
     * Width of the drawable.
     */
    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    /**
     * Draw each element of the drawable (now circular progress view).
     */
    @Override
    public void draw(Canvas c) {
        final Rect bounds = getBounds();
        // Saving and restoring also undoes the rotation drawArrow applies, so nothing leaks into
        // later drawing on this canvas.
        final int saveCount = c.save();

        // Rotate the canvas by the current rotation value.
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw2(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.setAlpha2(alpha);
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha2();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter2(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * In degrees, applied around the bounds center in draw.
     */
    void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animators = this.animators;
        final int N = animators.size();
        for (int i = 0; i < N; i++) {
            final Animation animator = animators.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * To start the animation we need to reset it first, there is only the trick of the finish animation to keep in mind.
     */
    @Override
    public void start() {
        // finishAnimation is the looping ring animation; resetting it lets it run again from time
        // 0.
        finishAnimation.reset();
        // First of all we need to store some of the values so we can use them later.
        ring.storeOriginals();
        // If part of the ring is still drawn, finish it with the shorter animation first.
        if (ring.getEndTrim() != ring.getStartTrim()) {
            restarting = true;
            // After this 666 ms pass, onAnimationRepeat sets the duration back to 1332 ms and
            // clears restarting.
            finishAnimation.setDuration(666L);
            view.startAnimation(finishAnimation);
        } else {
            // If we try to do the whole animation we need to reset it completely.
            ring.setColorIndex(0);
            ring.resetOriginals();
            finishAnimation.setDuration(1332L);
            view.startAnimation(finishAnimation);
        }
    }

    /**
     * To stop the animation we need to clear the animation from the view.
     */
    @Override
    public void stop() {
        view.clearAnimation();
        setRotation(0);
        // Hide the arrow and reset the color and trims.
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.resetOriginals();
    }

    /**
     * Example: stroke 5 and radius 17.5 give 5 / 109.96 ≈ 0.0455, which Math.toRadians turns into
     * ≈ 0.00079.
     */
    private float getStartRadians(ProgressRing ring) {
        return (float) Math.toRadians(ring.getStrokeWidth() / (ring.getRingRadius() * 2 * Math.PI));
    }

    /**
     * Blend two ARGB colors by the given fraction.
     *
     * @param fraction     how much of the second color you want.
     * @param startValue   first color.
     * @param endValue     second color.
     * @return integer value of the transformed color.
     */
    private int interpolateColor(float fraction, int startValue, int endValue) {
        // fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F, since each channel adds
        // (int)(0.5*255) = 127.
        final int startA = (startValue >> 24) & 0xff;
        final int startR = (startValue >> 16) & 0xff;
        final int startG = (startValue >> 8) & 0xff;
        final int startB = startValue & 0xff;
        final int endA = (endValue >> 24) & 0xff;
        final int endR = (endValue >> 16) & 0xff;
        final int endG = (endValue >> 8) & 0xff;
        final int endB = endValue & 0xff;
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }

    private void updateRingColor(float interpolatedTime, ProgressRing ring) {
        // Blend towards the next color in the last quarter of the cycle.
        if (interpolatedTime > 0.75f) {
            ring.setColor(interpolateColor((interpolatedTime - 0.75f) / 0.25f, ring.getCurrentColor(), ring.getNextColor()));
        }
    }

    private void applyRingStep(float interpolatedTime, ProgressRing ring) {
        updateRingColor(interpolatedTime, ring);

        // Update the drawable base on the design.
        float targetRotation = (float) (Math.floor(ring.getStoredRotation() / 0.8f) + 1);
        float startRadians = getStartRadians(ring);
        // At time 1 the start trim sits startRadians short of the stored end trim, leaving the
        // shortest arc.
        float startTrim = ring.getStoredStartTrim() + (ring.getStoredEndTrim() - startRadians - ring.getStoredStartTrim()) * interpolatedTime;
        ring.setStartTrim(startTrim);
        ring.setEndTrim(ring.getStoredEndTrim());
        // Update the rotation so when the trim values are adjusted for the next ring we have a nice transition.
        float rotation = ring.getStoredRotation() + (targetRotation - ring.getStoredRotation()) * interpolatedTime;
        ring.setRotation(rotation);
    }

    /**
     * Create the looping ring animation.
     */
    private void setupAnimators() {
        final ProgressRing ring = this.ring;
        Animation materialAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the finish pass the arc shrinks and the canvas rotation is not advanced.
                if (restarting) {
                    applyRingStep(interpolatedTime, ring);
                } else {
                    float minProgressArc = getStartRadians(ring);
                    float startingEndTrim = ring.getStoredEndTrim();
                    float startingTrim = ring.getStoredStartTrim();
                    float startingRotation = ring.getStoredRotation();

                    updateRingColor(interpolatedTime, ring);

                    // Update the trim base on the design.
                    if (interpolatedTime <= 0.5f) {
                        final float t1 = interpolatedTime / 0.5f;
                        final float startTrim = startingTrim + (0.8f - minProgressArc) * materialInterpolator.getInterpolation(t1);
                        ring.setStartTrim(startTrim);
                    }

                    if (interpolatedTime > 0.5f) {
                        float t1 = (interpolatedTime - 0.5f) / 0.5f;
                        float endTrim = startingEndTrim + (0.8f - minProgressArc) * materialInterpolator.getInterpolation(t1);
                        ring.setEndTrim(endTrim);
                    }

                    // Update the drawable base on the design.
                    float rotation = startingRotation + (0.25f * interpolatedTime);
                    ring.setRotation(rotation);

                    // Each cycle sweeps 216 degrees from a base of 216 times the counter. Counter
                    // 2 at time 0.5 gives 108 + 432 = 540. Counter 4 ends at 1080, a whole number
                    // of turns, so wrapping to 0 has no jump.
                    float groupRotation = (216 * interpolatedTime) + (rotationCounter / 5.0f) * 1080.0f;
                    setRotation(groupRotation);
                }
            }
        };

        // Linear timing keeps interpolatedTime proportional to elapsed time; the easing comes only
        // from materialInterpolator on the trims.
        materialAnimation.setRepeatCount(Animation.INFINITE);
        materialAnimation.setRepeatMode(Animation.RESTART);
        materialAnimation.setInterpolator(linearInterpolator);
        materialAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rotationCounter = 0;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Order matters: the originals are stored before startTrim is moved, so the stored
                // start trim keeps its end-of-cycle value.
                ring.goToNextColor();
                ring.storeOriginals();
                ring.setStartTrim(ring.getEndTrim());
                if (restarting) {
                    // The counter does not advance after the finish pass, and the arrow is hidden
                    // from then on.
                    restarting = false;
                    animation.setDuration(1332L);
                    ring.setShowArrow(false);
                } else {
                    // Float modulo keeps the counter in 0, 1, 2, 3, 4.
                    rotationCounter = (rotationCounter + 1) % 5.0f;

                }
            }
        });

        animators.add(materialAnimation);
        finishAnimation = materialAnimation;
    }

    /**
     * The code that paints the grey ring is set within this class.
     */
    static class ProgressRing {
        // Paint for the ring.
        private final Paint ringPaint = new Paint();
        // Paint for the arrow.
        private final Paint arrowPaint = new Paint();
        private final RectF ringBounds = new RectF();
        private final Callback ringCallback;
        private float rotationAngle = 0.0f;
        private float startTrim = 0.0f;
        private float endTrim = 0.0f;
        // Alpha of the ring: below 255 the background circle is drawn over it.
        private int alpha = 255;
        // stroke width for the grey ring
        private float strokeWidth = 5.0f;
        // stroke inset to position the grey ring on his space.
        private float strokeInset = 2.5f;
        // Radius of the ring.
        private double ringRadius;
        private int backgroundColor;
        private int color;
        // Colors for the drawable.
        private int[] colors;
        // Current index of the colors.
        private int colorIndex;
        // Paint for the background circle drawn over the ring.
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean arrowShown;
        private float arrowScale;
        private float storedRotation;
        private float storedStartTrim;
        private float storedEndTrim;
        private int arrowWidth;
        private int arrowHeight;
        // Arrow path.
        private Path arrowPath;

        public ProgressRing(Callback callback) {
            ringCallback = callback;
            // Configure the drawable.
            ringPaint.setStrokeCap(Paint.Cap.SQUARE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        /**
         * Set the color to paint the background behind the progress view. This color
         * is used together with the alpha value of the ring.
         *
         * @param color new value for the background color behind the trimmed ring
         */
        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        /**
         * Set the dimensions of the arrow.
         *
         * @param width  Width of the hypotenuse of the arrow shape
         * @param height Height of the arrow point
         */
        public void setArrowDimensions(float width, float height) {
            arrowWidth = (int) width;
            arrowHeight = (int) height;
        }

        /**
         * Draw the progress we are painting on the screen.
         *
         * @param c      canvas object to draw into
         * @param bounds current window bounds
         */
        public void draw2(Canvas c, Rect bounds) {
            final RectF arcBounds = ringBounds;
            arcBounds.set(bounds);
            // Insetting by strokeInset keeps the stroke inside the bounds.
            arcBounds.inset(strokeInset, strokeInset);

            // Example: start trim 0.1 plus rotation 0.25 gives 126 degrees.
            final float startAngle = (startTrim + rotationAngle) * 360;
            final float endAngle = (endTrim + rotationAngle) * 360;
            final float sweepAngle = endAngle - startAngle;

            ringPaint.setColor(color);
            c.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);

            // The arrow is drawn before the covering circle, so the circle covers it too.
            drawArrow(c, startAngle, sweepAngle, bounds);

            // Cover the ring with the background color according to the alpha.
            if (alpha < 255) {
                circlePaint.setColor(backgroundColor);
                circlePaint.setAlpha(255 - alpha);
                c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2, circlePaint);
            }
        }

        private void drawArrow(Canvas c, float startAngle, float sweepAngle, Rect bounds) {
            if (arrowShown) {
                if (arrowPath == null) {
                    arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    arrowPath.reset();
                }

                // Adjust the position of the arrow relative to the center of the drawable.
                final float inset = (int) strokeInset / 2 * arrowScale;
                // cos(0) = 1 and sin(0) = 0 put the point ringRadius to the right of center; the
                // canvas rotation below moves it to the arc's end.
                final float x = (float) (ringRadius * Math.cos(0) + bounds.exactCenterX());
                final float y = (float) (ringRadius * Math.sin(0) + bounds.exactCenterY());

                // Build the arrow triangle.
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(arrowWidth * arrowScale, 0);
                arrowPath.lineTo((arrowWidth * arrowScale / 2), (arrowHeight * arrowScale));
                arrowPath.offset(x - inset, y);
                arrowPath.close();

                // Draw the arrow with the correct colors.
                arrowPaint.setColor(color);
                // This rotation is not restored here; draw's restoreToCount undoes it. The
                // background circle drawn after it is not changed by rotation.
                c.rotate(startAngle + sweepAngle - 5.0f, bounds.exactCenterX(), bounds.exactCenterY());
                c.drawPath(arrowPath, arrowPaint);
            }
        }

        /**
         * Set the colors the progress view will use to animate.
         *
         * @param colors Integer array with the colors.
         */
        public void setColors(int[] colors) {
            this.colors = colors;
            setColorIndex(0);
        }

        /**
         * Set the absolute color of the progress view, ideally the ring that we are painting.
         */
        public void setColor(int color) {
            this.color = color;
        }

        /**
         * The index is not wrapped here; callers keep it within colors.
         */
        public void setColorIndex(int index) {
            colorIndex = index;
            color = colors[index];
        }

        public int getNextColor() {
            return colors[getNextColorIndex()];
        }

        private int getNextColorIndex() {
            // With a single color this is always 0.
            return (colorIndex + 1) % (colors.length);
        }

        public void goToNextColor() {
            setColorIndex(getNextColorIndex());
        }

        /**
         * Change the color filter of our paint.
         */
        public void setColorFilter2(ColorFilter filter) {
            // Only the ring paint gets the filter; the arrow and background circle do not.
            ringPaint.setColorFilter(filter);
            invalidate();
        }

        /**
         * Change the alpha of the paint.
         */
        public void setAlpha2(int alpha) {
            // Stored only; draw2 uses it to fade the background circle, not the ring paint.
            this.alpha = alpha;
        }

        public int getAlpha2() {
            return alpha;
        }

        /**
         * Thickness of the grey ring.
         */
        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            ringPaint.setStrokeWidth(strokeWidth);
            invalidate();
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        /**
         * The initial point from the circle from when to draw the grey ring.
         */
        public void setStartTrim(float start) {
            startTrim = start;
            invalidate();
        }

        public float getStartTrim() {
            return startTrim;
        }

        public float getStoredStartTrim() {
            return storedStartTrim;
        }

        public float getStoredEndTrim() {
            return storedEndTrim;
        }

        public int getCurrentColor() {
            return colors[colorIndex];
        }

        /**
         * The final point from the circle from when to draw the grey ring.
         */
        public void setEndTrim(float end) {
            endTrim = end;
            invalidate();
        }

        public float getEndTrim() {
            return endTrim;
        }

        /**
         * Update the rotation of the drawable body.
         */
        public void setRotation(float rotation) {
            rotationAngle = rotation;
            invalidate();
        }

        /**
         * Sets the size of the strokeInset.
         *
         * @param viewportWidth  view width
         * @param viewportHeight view height
         */
        public void computeStrokeInset(int viewportWidth, int viewportHeight) {
            float minViewportEdge = Math.min(viewportWidth, viewportHeight);
            // Fallback when no radius is set: half the stroke rounded up, so a stroke of 5 gives
            // 3.
            if (ringRadius <= 0 || minViewportEdge < 0) {
                strokeInset = (float) Math.ceil(strokeWidth / 2.0f);
            } else {
                // Example: an 80 px viewport with radius 17.5 gives 40 - 17.5 = 22.5.
                strokeInset = (float) (minViewportEdge / 2.0f - ringRadius);
            }
        }

        /**
         * Set the radius of the middle ring.
         */
        public void setRingRadius(double radius) {
            ringRadius = radius;
        }

        public double getRingRadius() {
            return ringRadius;
        }

        /**
         * Set whether the arrow is shown.
         */
        public void setShowArrow(boolean show) {
            // Redraws only when the value actually changes.
            if (arrowShown != show) {
                arrowShown = show;
                invalidate();
            }
        }

        /**
         * Set the scale of the arrow.
         *
         * @param scale set the scale of the arrows we will draw, this is the actual value.
         */
        public void setArrowScale(float scale) {
            if (scale != arrowScale) {
                arrowScale = scale;
                invalidate();
            }
        }

        public float getStoredRotation() {
            return storedRotation;
        }

        /**
         * Store the current trims and rotation.
         */
        public void storeOriginals() {
            // The animation interpolates from these values during the next cycle.
            storedStartTrim = startTrim;
            storedEndTrim = endTrim;
            storedRotation = rotationAngle;
        }

        /**
         * Reset the stored and current trims and rotation.
         */
        public void resetOriginals() {
            storedStartTrim = 0f;
            storedEndTrim = 0f;
            storedRotation = 0f;
            setStartTrim(0f);
            setEndTrim(0f);
            setRotation(0f);
        }

        /**
         * Notify the callback the drawable needs to be redrawn.
         */
        private void invalidate() {
            // The drawable argument is null; the callback above ignores it.
            ringCallback.invalidateDrawable(null);
        }
    }
}
