/*
 * Renders an image as an anti-aliased circle, with an optional stroked ring around it. Any
 * drawable, bitmap, resource or URI that is set becomes a Bitmap, which is painted through a
 * BitmapShader. Each image, border width or size change runs updateShader, which rebuilds the
 * paints, both radii and the image rect. It then calls updateShaderMatrix to center-crop the
 * bitmap into that rect. Scale type is fixed to center crop and adjustViewBounds is refused.
 */
package com.garterio.lib_common_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garterio.app_common.R;

/**
 * An {@link ImageView} that draws its bitmap cropped to a circle, with an optional border.
 * */

public class CircleImageView extends ImageView  {

    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;

    private Bitmap bitmap;
    private BitmapShader bitmapShader;
    private int bitmapWidth;
    private int bitmapHeight;

    private float borderRadius;
    private float imageRadius;

    private ColorFilter colorFilter;

    private boolean isSetupDone;
    /**
     * Set when updateShader runs during the ImageView constructor, before initView, so that the
     * shader is built once setup is done.
     */
    private boolean isShaderPending;

     public CircleImageView(Context context) {
        super(context);
        initView();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both attributes are read in pixels; a border width of 0 turns the ring off in onDraw.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = array.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderColor = array.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
        array.recycle();

        initView();
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void initView(){
        // Calls the base setter directly, because the overridden setScaleType only validates its
        // argument and never forwards the value.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        isSetupDone = true;
        // An image set by the base constructor, such as one given in XML, reached updateShader too
        // early; its shader is built here instead.
        if(isShaderPending){
            updateShader();
            isShaderPending = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }

    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        // Integer halves give the center, for example 50 for a width of 101; the ring's inner edge
        // meets the disk's edge, as traced in updateShader.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and the image rect depend on the view size, so they are recomputed each time
        // layout changes it.
        updateShader();
    }



    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // The same color returns early to skip a redraw; only the paint is updated, since neither
        // radius depends on color.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        // A new width moves both radii and the image rect as well as the stroke, so the full
        // shader update runs instead of just a repaint.
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void  setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each image setter mirrors the new image into bitmap, which is what the shader paints.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter is compared by reference, so an equal but distinct filter is still applied.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // A ColorDrawable, like any drawable without an intrinsic size, reports -1, so a
                // fixed 2x2 bitmap is used; CLAMP then stretches it to fill the circle.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        if (!isSetupDone) {
            isShaderPending = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(bitmapShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // The stroke is centered on this radius. With a 100x80 view and a border of 4, the radius
        // is min(38, 48) = 38, so the stroke spans 36 to 40 and touches the view edge.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

        // Insetting by the full border gives a 92x72 rect in that example and an image radius of
        // 36, exactly the ring's inner edge.
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateShaderMatrix();
        invalidate();
    }


    // Scales and centers the bitmap shader so that it fills the image rect (center crop).
    private void updateShaderMatrix() {
        final float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Cross-multiplied aspect test: a 200x100 bitmap in a 92x72 rect gives 14400 > 9200. The
        // bitmap is relatively wider, so height sets the scale to 0.72, with dx = (92 - 144) / 2 =
        // -26.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
                scale = imageRect.height() / bitmapHeight;
                dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
                scale = imageRect.width() / bitmapWidth;
                dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offset is rounded with a cast that truncates toward zero, so -26 + 0.5 becomes -25.
        // The border is then added so the bitmap lines up with imageRect rather than the view
        // origin.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        bitmapShader.setLocalMatrix(shaderMatrix);
    }
}
