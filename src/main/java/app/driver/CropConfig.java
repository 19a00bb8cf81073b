/*
 * Holds crop limits: an aspect ratio, a minimum width, and maximum width and height, assembled
 * through the nested Builder. The Builder takes the ratio and minimum width up front and lets the
 * two maximums be set by chained calls. Its build step passes the ratio to a null check before
 * creating the value, which callers then read only through getters.
 */
package app.driver;

import android.util.Rational;

public final class CropConfig {
    private Rational aspectRatio;
    private int minWidth;
    private int maxWidth;
    private int maxHeight;

    /**
     * Parameters arrive as maxWidth, aspectRatio, minWidth, maxHeight, not in field order, so
     * build must pass them in exactly this sequence.
     */
    CropConfig(int maxWidth, Rational aspectRatio, int minWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.aspectRatio = aspectRatio;
        this.minWidth = minWidth;
        this.maxHeight = maxHeight;
    }


    public Rational getAspectRatio() {
        return aspectRatio;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public static final class Builder {

        /**
         * These defaults apply when setMaxWidth or setMaxHeight is never called: 1 for width and 0
         * for height.
         */
        private int maxWidth = 1;
        private final int minWidth;
        private int maxHeight = 0;
        private final Rational aspectRatio;

        public Builder(Rational aspectRatio, int minWidth) {
            this.aspectRatio = aspectRatio;
            this.minWidth = minWidth;
        }


        public CropConfig.Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public CropConfig.Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Builds a {@link CropConfig} object. */
        public CropConfig build() {
            Preconditions.checkNotNull(aspectRatio, "The crop aspect ratio must be set.");
            return new CropConfig(maxWidth, aspectRatio, minWidth, maxHeight);
        }
    }
}
