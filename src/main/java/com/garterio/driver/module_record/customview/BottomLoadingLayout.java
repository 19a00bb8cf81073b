/*
 * Shows a plain view filled with one fixed background colour. Its loading-view callbacks do
 * nothing, so pulling, moving, releasing and resetting never change how it looks, and getView
 * returns the view itself for the host to place.
 */
package com.garterio.driver.module_record.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garterio.driver.module_record.R;

import app.driver.LoadingView;

public class BottomLoadingLayout extends View implements LoadingView {

    public BottomLoadingLayout(Context context) {
        super(context);
        setupBackground();
    }

    public BottomLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBackground();
    }

    public BottomLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground();
    }

    /**
     * Each constructor calls this, so every instance gets the same colour however it is created.
     */
    private void setupBackground() {
        this.setBackgroundResource(R.color.mine_shaft_300);
    }

    @Override
    public void reset() {

    }

    @Override
    public void onRelease(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onPull(float fraction, float headHeight) {

    }

    @Override
    public void onMove(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public View getView() {
        return this;
    }
}
