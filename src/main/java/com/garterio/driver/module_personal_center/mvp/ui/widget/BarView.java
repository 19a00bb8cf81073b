/*
 * Draws one rounded bar, centred horizontally and resting on the bottom edge of the view. XML
 * attributes give its height, width, corner radius and normal and selected colours. The paint is
 * created once and recoloured by setIsSelect, while onSizeChanged records the size that onDraw
 * uses. Both setters redraw after a short delay rather than at once.
 */
package com.garterio.driver.module_personal_center.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garterio.driver.module_personal_center.R;

public class BarView extends View {

    private int viewWidth = 0;//view的宽度
    private int viewHeight = 0;//view的高度

    /**
     * The initial 8 never survives construction: every constructor path runs readAttributes, which
     * defaults the radius to 4.
     */
    private int barHeight, barWidth, barRadius = 8;

    private int selectColor, normalColor;

    private Paint paint = null;

    private RectF rect = new RectF();

    private void readAttributes(TypedArray a) {
        // Dimensions are truncated to whole pixels; the default height of 0 draws an empty bar
        // until setBarHeight is called.
        barHeight = (int) a.getDimension(R.styleable.personal_BarChar_personal_barhight, 0);
        barWidth = (int) a.getDimension(R.styleable.personal_BarChar_personal_barwith, 12);
        barRadius = (int) a.getDimension(R.styleable.personal_BarChar_personal_barradius, 4);

        normalColor = a.getColor(R.styleable.personal_BarChar_personal_normalcolor, getResources().getColor(R.color.personal_color_bar_normal));
        selectColor = a.getColor(R.styleable.personal_BarChar_personal_selectcolor, getResources().getColor(R.color.white));

        // The array is recycled here, so it must not be read after this call.
        a.recycle();
    }


    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null (the one-argument constructor), every attribute falls back to its
        // default.
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.personal_BarChar));
        initPaint(context);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.personal_BarChar));
        initPaint(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿，paint刷的圆或多边形会圆滑一些
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // readAttributes must run first, since it sets the normalColor used here.
        paint.setColor(normalColor);
        paint.setStyle(Paint.Style.FILL);

        // Screens under 1280 px tall force radius 20, overriding the XML value; a screen exactly
        // 1280 px tall keeps it.
        if (getScreenHeight(context) < 1280) {
            barRadius = 20;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 100 and barWidth 12 give left 44 and right 56; height 200 and barHeight
        // 150 give top 50 and bottom 200.
        float left = viewWidth / 2.0F - barWidth / 2.0F;
        float top = viewHeight - barHeight;
        float right = left + barWidth;
        float bottom = viewHeight;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, barRadius, barRadius, paint);
    }

    /**
     * 状态操作
     */
    public void setIsSelect(boolean issSelect) {

        if (issSelect) {
            paint.setColor(selectColor);
        } else {
            paint.setColor(normalColor);
        }

        // The paint colour has already changed, so the delayed invalidate only schedules the
        // redraw that shows it.
        postDelayed(this::invalidate, 100);

    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        // The new height takes effect on the redraw queued 200 ms later, or on any earlier one.
        postDelayed(this::invalidate, 200);
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

}
