package app.driver;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;

/**
 * What a ShimmerDrawable paints and how it moves: a band of highlight colour sweeping left to
 * right over the base colour, once a second, without end. The plain builder masks the children's
 * alpha; the coloured one paints its colours over them.
 */
public class ShimmerConfig {
    /** 0: left to right, 1: top to bottom, 2: right to left, 3: bottom to top. */
    public final int direction;
    /** 0: linear, 1: radial. */
    public final int shape;
    public final int[] colors;
    public final float[] positions;
    public final float tiltDegrees;
    public final boolean alphaMask;
    public final boolean translucent;
    public final boolean autoStart;
    public final boolean hardwareLayer;
    public final long duration;
    public final long repeatDelay;
    public final long startDelay;
    public final int repeatCount;
    public final int repeatMode;
    private final float widthRatio;
    private final float heightRatio;

    ShimmerConfig(Builder builder) {
        direction = 0;
        shape = 0;
        colors = new int[]{builder.baseColor, builder.highlightColor, builder.highlightColor, builder.baseColor};
        // The highlight takes the middle of the band and fades to the base colour over the dropoff.
        float half = builder.dropoff / 2f;
        positions = new float[]{Math.max(0f, 0.5f - half), 0.5f, 0.5f, Math.min(1f, 0.5f + half)};
        tiltDegrees = 20f;
        alphaMask = builder.alphaMask;
        translucent = (builder.baseColor >>> 24) != 0xFF || (builder.highlightColor >>> 24) != 0xFF;
        autoStart = true;
        hardwareLayer = false;
        duration = 1000L;
        repeatDelay = 0L;
        startDelay = 0L;
        repeatCount = ValueAnimator.INFINITE;
        repeatMode = ValueAnimator.RESTART;
        widthRatio = 1f;
        heightRatio = 1f;
    }

    public int resolveWidth(int width) {
        return Math.round(widthRatio * width);
    }

    public int resolveHeight(int height) {
        return Math.round(heightRatio * height);
    }

    /** Masks the children: only the colours' alpha counts, the base lets 30% through. */
    public static class Builder {
        int baseColor = 0x4CFFFFFF;
        int highlightColor = 0xFFFFFFFF;
        float dropoff = 0.5f;
        boolean alphaMask = true;

        /**
         * The ShimmerFrameLayout styleable holds only shimmer_colored, which picks the builder,
         * so there is nothing more to read.
         */
        public Builder fromTypedArray(TypedArray typedArray) {
            return this;
        }

        public ShimmerConfig build() {
            return new ShimmerConfig(this);
        }
    }

    /** Paints a white highlight over a light grey base on top of the children. */
    public static class ColoredBuilder extends Builder {
        public ColoredBuilder() {
            baseColor = 0xFFDDDDDD;
            highlightColor = 0xFFFFFFFF;
            alphaMask = false;
        }
    }
}
