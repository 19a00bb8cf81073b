package com.ellenia.post.mb.global_order.model;

/**
 * Where a marker's info bubble is anchored, as fractions of the marker icon (the info window
 * anchor). It starts above the icon's top centre.
 */
public class MarkerBubblePosition {

    private float x = 0.5f;
    private float y = 0f;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
