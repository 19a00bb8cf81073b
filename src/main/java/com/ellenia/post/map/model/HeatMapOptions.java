/*
 * Holds heat map settings that cannot change once built. The private constructor copies each field
 * out of a nested Builder through that Builder's static accessors. A new Builder starts with
 * radius 12, opacity 0.6, a two-stop green-to-red gradient, size 2000, TYPE_NORMAL and null data.
 * The gradient's start points 0.2 and 1.0 place the first color at 20% of the bar and the second
 * at its end.
 */
package com.ellenia.post.map.model;

import android.graphics.Color;

import java.util.List;

/*
 * Options that control the behavior of a heat map overlay.
 */
public class HeatMapOptions {

    private static final int DEFAULT_RADIUS = 12;
    private static final double DEFAULT_OPACITY = 0.6;
    /**
     * Copied from the Builder, whose data is null by default, so getData can return null.
     */
    private final List<WeightedLatLng> data;
    private final Gradient gradient;
    private final double opacity;
    private final int radius;
    private final float size;
    private final int type;

    /**
     * Values for the type field; TYPE_NORMAL is the Builder's default.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_HEXAGON = 2;

    /**
     * Paired by index with the start points below: the first color begins at 0.2 and the second at
     * 1.0.
     */
    private static final int[] DEFAULT_GRADIENT_COLORS = {
            Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)
    };

    private static final float[] DEFAULT_GRADIENT_START_POINTS = {0.2f, 1f};

    private static final float DEFAULT_SIZE = 2000.0f;

    /**
     * Only the Builder's fields are read, so every value here is whatever the Builder held at that
     * moment.
     */
    private HeatMapOptions(Builder builder) {
        this.radius = Builder.getRadius2(builder);
        this.opacity = Builder.getOpacity2(builder);
        this.gradient = Builder.getGradient2(builder);
        this.data = Builder.getData2(builder);
        this.size = Builder.getSize2(builder);
        this.type = Builder.getType2(builder);
    }

    public List<WeightedLatLng> getData(){
        return data;
    }

    public Gradient getGradient(){
        return gradient;
    }

    public double getOpacity(){
        return opacity;
    }

    public int getRadius(){
        return radius;
    }

    public float getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public static class Builder{

        private List<WeightedLatLng> data;
        private Gradient gradient;
        private double opacity;
        private int radius;
        private float size;
        private int type;

        public Builder() {
            this.radius = DEFAULT_RADIUS;
            this.opacity = DEFAULT_OPACITY;
            // Every default Gradient references the same two static arrays rather than its own
            // copies.
            this.gradient = new Gradient(DEFAULT_GRADIENT_COLORS, DEFAULT_GRADIENT_START_POINTS);
            this.size = DEFAULT_SIZE;
            this.type = TYPE_NORMAL;
        }

        /**
         * These static accessors let the outer constructor read the Builder's private fields.
         */
        static Gradient getGradient2(Builder builder) {
            return builder.gradient;
        }

        static int getRadius2(Builder builder) {
            return builder.radius;
        }

        static float getSize2(Builder builder) {
            return builder.size;
        }

        static int getType2(Builder builder) {
            return builder.type;
        }

        static List getData2(Builder builder){
            return builder.data;
        }

        static double getOpacity2(Builder builder){
            return builder.opacity;
        }
    }
}
