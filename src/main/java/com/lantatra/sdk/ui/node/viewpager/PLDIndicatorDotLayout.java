/*
 * Draws one filled, anti-aliased circle of the given radius centred at (radius, radius), so it
 * fills a square twice the radius wide. The container sets its colour through getPaint.
 */
package com.lantatra.sdk.ui.node.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PLDIndicatorDotLayout extends View {
    private Paint dotPaint;

    private int radius;

    /**
     * Only this constructor sets the radius and creates the paint that onDraw and getPaint rely
     * on.
     */
    public PLDIndicatorDotLayout(Context context, int radius) {
        super(context);
        this.radius = radius;
        initPaint();
    }

    public PLDIndicatorDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLDIndicatorDotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(radius, radius, radius, dotPaint);
    }

    private void initPaint() {
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public Paint getPaint() {
        return dotPaint;
    }
}
