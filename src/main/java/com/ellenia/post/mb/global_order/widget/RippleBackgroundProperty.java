/*
 * A mutable holder for ripple-effect settings: colour, stroke width, type, timing, radius, scale
 * factors, ripple count and a circle drawable value. Each field has a plain getter and setter with
 * no validation or derived values, so a field never set keeps 0 or 0.0f.
 */
package com.ellenia.post.mb.global_order.widget;

/**
 * 波纹效果实体类.
 */
public class RippleBackgroundProperty {

    /**
     * Timing fields are ints and size or scale fields are floats; each keeps its declared type
     * through its getter and setter.
     */
    private int rippleColor;
    private float rippleStrokeWidth;
    private int rippleType;
    private int rippleDuration;
    private float rippleRadius;
    private float rippleScale;
    private int rippleDelay;

    /**
     * Like the fields above, these have no link to one another in this class; any relation between
     * them is left to the code that reads them.
     */
    private int rippleAmount;
    private float rippleBiggerScale;
    private int rippleAlphaDelay;
    private int rippleRepeatDuration;

    /**
     * Stored as a plain int, which stays 0 until setCircleDrawable is called.
     */
    private int circleDrawable;

    public int getCircleDrawable() {
        return circleDrawable;
    }

    public int getRippleAlphaDelay() {
        return rippleAlphaDelay;
    }

    public int getRippleAmount() {
        return rippleAmount;
    }

    public float getRippleBiggerScale() {
        return rippleBiggerScale;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public int getRippleDelay() {
        return rippleDelay;
    }

    public int getRippleDuration() {
        return rippleDuration;
    }

    public float getRippleRadius() {
        return rippleRadius;
    }

    public int getRippleRepeatDuration() {
        return rippleRepeatDuration;
    }

    public float getRippleScale() {
        return rippleScale;
    }

    public float getRippleStrokeWidth() {
        return rippleStrokeWidth;
    }

    public int getRippleType() {
        return rippleType;
    }

    /**
     * Like every setter here, it stores any value unchecked, including 0 or negative numbers.
     */
    public void setCircleDrawable(int circleDrawable) {
        this.circleDrawable = circleDrawable;
    }

    public void setRippleAlphaDelay(int rippleAlphaDelay) {
        this.rippleAlphaDelay = rippleAlphaDelay;
    }

    public void setRippleAmount(int rippleAmount) {
        this.rippleAmount = rippleAmount;
    }

    public void setRippleBiggerScale(float rippleBiggerScale) {
        this.rippleBiggerScale = rippleBiggerScale;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setRippleDelay(int rippleDelay) {
        this.rippleDelay = rippleDelay;
    }

    public void setRippleDuration(int rippleDuration) {
        this.rippleDuration = rippleDuration;
    }

    public void setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
    }

    public void setRippleRepeatDuration(int rippleRepeatDuration) {
        this.rippleRepeatDuration = rippleRepeatDuration;
    }

    public void setRippleScale(float rippleScale) {
        this.rippleScale = rippleScale;
    }

    public void setRippleStrokeWidth(float rippleStrokeWidth) {
        this.rippleStrokeWidth = rippleStrokeWidth;
    }

    /**
     * rippleType is an unchecked int, so any value is accepted and returned unchanged.
     */
    public void setRippleType(int rippleType) {
        this.rippleType = rippleType;
    }
}
