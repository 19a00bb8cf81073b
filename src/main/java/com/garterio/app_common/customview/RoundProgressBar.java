/*
 * Draws a circular progress indicator: a full ring in one colour, optional wrapped text centred
 * inside, and an arc from the top whose sweep is progress / max of a full turn. Its colours,
 * sizes, limits, style and text come from styled XML attributes at construction, and most of them
 * can be changed later through setters. Only setProgress requests a redraw; changes from the other
 * setters show at the next draw. Style 0 draws a stroked arc and style 1 a filled pie slice.
 */
package com.garterio.app_common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garterio.app_common.R;

public class RoundProgressBar extends View {
    /**
     * One Paint is reused for both the background ring and the progress arc and is reconfigured
     * before each.
     */
    private Paint circlePaint;
    private int cricleProgressColor;
    private int cricleColor;

    /**
     * Used as the stroke width of the ring and the arc; the radius is inset by half of it.
     */
    private float roundWidth;//圆环的宽度

    private TextPaint textPaint;//text paint
    /**
     * Replaced by the XML value. getString gives null when the attribute is absent, which onDraw
     * treats as no text.
     */
    private String showText = "";
    private float textSize;//text size
    private int textColor;//text color
    /**
     * 0 selects a stroked arc and 1 a filled wedge; any other value draws no progress.
     */
    private int style; // style
    private int max;
    private float progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundProgressBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        circlePaint = new Paint();
        textPaint = new TextPaint();
        // The attribute array is read once and recycled right after the last value is taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_common_RoundProgressBar);
        this.cricleColor = typedArray.getColor(R.styleable.app_common_RoundProgressBar_app_common_barroundColor, Color.RED);
        this.cricleProgressColor = typedArray.getColor(R.styleable.app_common_RoundProgressBar_app_common_barroundProgressColor, Color.GREEN);
        this.textColor = typedArray.getColor(R.styleable.app_common_RoundProgressBar_app_common_bartextColor, Color.GREEN);
        // The defaults are raw pixel values: 15 px text and a 5 px ring when the attributes are
        // absent.
        this.textSize = typedArray.getDimension(R.styleable.app_common_RoundProgressBar_app_common_bartextSize, 15);
        this.roundWidth = typedArray.getDimension(R.styleable.app_common_RoundProgressBar_app_common_barroundWidth, 5);
        this.max = typedArray.getInteger(R.styleable.app_common_RoundProgressBar_app_common_barmax, 100);
        this.progress = typedArray.getInteger(R.styleable.app_common_RoundProgressBar_app_common_barProgress, 0);
        this.style = typedArray.getInt(R.styleable.app_common_RoundProgressBar_app_common_barstyle, 0);
        this.showText = typedArray.getString(R.styleable.app_common_RoundProgressBar_app_common_barShowText);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width is used as the centre on both axes, so the ring is drawn half the width
        // down from the top.
        int centre = getWidth() / 2;
        // The stroke stays inside the view: width 100 and ring 10 give 50 - 5 = 45.
        int radius = (int) (centre - roundWidth / 2);
        circlePaint.setColor(cricleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(roundWidth);
        circlePaint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, circlePaint);
        circlePaint.setStrokeWidth(0);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT);
        if (!TextUtils.isEmpty(showText)) {
            //StaticLayout can support multiple rows
            int staticLayoutWidth = (int) ((getWidth() - roundWidth * 2) * 0.8);
            // The text wraps within 80% of the width left after two ring widths: width 100 and
            // ring 10 give (100 - 20) * 0.8 = 64 px.
            StaticLayout staticLayout = new StaticLayout(showText, textPaint, staticLayoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
            // These offsets centre the text block. translate moves the canvas origin there, and
            // save/restore undoes the shift before the arc is drawn.
            int textHeight = (getHeight() - staticLayout.getHeight()) / 2;
            int textWidth = (getWidth() - staticLayout.getWidth()) / 2;

            canvas.save();
            canvas.translate(textWidth, textHeight);
            staticLayout.draw(canvas);
            canvas.restore();
        }
        circlePaint.setStrokeWidth(roundWidth);
        circlePaint.setColor(cricleProgressColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // The arc's bounds are the same circle as the background ring, so the arc lies on top of
        // it.
        float leftStart = centre - radius;
        float topStart = centre - radius;
        float leftEnd = centre + radius;
        float topEnd = centre + radius;
        RectF rectF = new RectF(leftStart, topStart, leftEnd, topEnd);
        switch (style) {
            case 0:
                circlePaint.setStyle(Paint.Style.STROKE);
                // -90 degrees is the top of the circle. Progress 25 with max 100 sweeps 90 degrees
                // clockwise.
                canvas.drawArc(rectF, -90, 360 * progress / max, false, circlePaint);
                break;
            case 1:
                circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // This style draws nothing at zero progress.
                if (progress != 0)
                    canvas.drawArc(rectF, -90, 360 * progress / max, true, circlePaint);
                break;
        }
    }

    /**
     * The max and progress accessors are synchronized on the view. postInvalidate in setProgress
     * queues the redraw on the UI thread, so progress can be set from another thread.
     */
    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // Negative limits are rejected; zero is accepted.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Progress is clamped to 0..max: with max 100, -5 becomes 0 and 130 becomes 100.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        // After clamping this test always holds, so every call stores the value and requests a
        // redraw.
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return cricleColor;
    }

    /**
     * This setter, like the other colour and size setters, only stores the value; the change shows
     * at the next draw.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
