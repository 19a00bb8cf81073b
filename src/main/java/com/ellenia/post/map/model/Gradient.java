package com.ellenia.post.map.model;

/**
 * Colors and start points pair up by index. Both arrays are stored as given, so later edits to
 * them show through.
 */
public class Gradient {

    /** The colors */
    private final int[] colors;

    /**
     * The starting positions of the colors on the gradient bar, relative to the overall length of
     * the gradient bar
     */
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }

    /** Get the colors in the gradient. */
    public int[] getColors() {
        return colors;
    }

    /** Get the starting points of the colors in the gradient bar. */
    public float[] getStartPoints() {
        return startPoints;
    }
}
