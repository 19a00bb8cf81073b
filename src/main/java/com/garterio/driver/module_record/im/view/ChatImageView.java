/*
 * Image view that masks any image it is given with a chat bubble shape. The mask comes from the
 * Type constructor or a styled attribute; init decodes it once and wraps it as a NinePatchDrawable
 * when it carries nine-patch data. Each image setter stores the image as sourceBitmap and, when a
 * mask exists, calls redraw. redraw centre-crops the source into a cached bitmap the size of the
 * view, keeps only the pixels under the mask, and shows the result. Without a mask, the setters
 * act like a plain ImageView.
 */
package com.garterio.driver.module_record.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garterio.driver.module_record.R;

/**
 * Image view that clips its image to a chat bubble mask.
 */
public class ChatImageView extends ImageView {

    /**
     * In the code constructor, RECEIVER selects the receive mask, and any other value, null
     * included, selects the send mask.
     */
    public enum Type {
        SEND, RECEIVER
    }

    private int maskResId;
    private Bitmap ninePatchBitmap;
    private NinePatchDrawable ninePatchDrawable;

    private Matrix imageMatrix;
    private Paint maskPaint;
    private Paint bitmapPaint;

    /**
     * The last image passed to a setter, kept so redraw can mask it again when the size changes.
     */
    private Bitmap sourceBitmap;
    private Bitmap cacheBitmap;

    public ChatImageView(Context context, Type type) {
        super(context);

        if(type == Type.RECEIVER)
            maskResId = R.mipmap.bg_receive;
        else
            maskResId = R.mipmap.bg_send;
        init();
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordChatImageView, 0, 0);

        if (a != null) {
            maskResId = a.getResourceId(R.styleable.RecordChatImageView_record_chat_image_mask, 0);
            a.recycle();
        }
        init();
    }

    private void init() {
        imageMatrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Without a mask, the nine-patch fields stay null and redraw always returns early.
        if (maskResId <= 0)
            return;
        
        ninePatchBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
        byte[] chunk = ninePatchBitmap.getNinePatchChunk();

        // Only a bitmap with a valid nine-patch chunk can be stretched to the view; otherwise the
        // raw bitmap is kept for the fallback mask path in redraw.
        if (chunk != null && NinePatch.isNinePatchChunk(chunk))
            ninePatchDrawable = new NinePatchDrawable(getResources(), ninePatchBitmap, chunk, new Rect(), null);
        // Masks any image already stored. Before layout the size is zero, so this returns early
        // and onSizeChanged does the work later.
        redraw();
    }

    private void redraw() {
        if (maskResId <= 0)
            return;

        if (sourceBitmap == null)
            return;

        int width = getWidth();
        int height = getHeight();

        // Until the view has been measured, nothing is drawn and the displayed image stays as it
        // was.
        if (width > 0 && height > 0) {
            boolean reuseBitmap = cacheBitmap != null && cacheBitmap.getWidth() == width && cacheBitmap.getHeight() == height;
            if (!reuseBitmap) {
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(cacheBitmap);
            if (reuseBitmap)
                canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

            imageMatrix.reset();

            int srcWidth = sourceBitmap.getWidth();
            int srcHeight = sourceBitmap.getHeight();
            float scale;
            float dx = 0, dy = 0;

            // Compares aspect ratios by cross-multiplying: scale fills the smaller dimension and
            // the overflow is centred. For a 400x200 source in a 100x100 view, 40000 > 20000, so
            // scale is 0.5, the scaled width is 200, and dx is (100 - 200) * 0.5 = -50.
            if (srcWidth * height > width * srcHeight) { // wide image
                scale = (float) height / srcHeight;
                dx = (width - srcWidth * scale) * 0.5f;
            } else {
                // tall image
                scale = (float) width / srcWidth;
                dy = (height - srcHeight * scale) * 0.5f;
            }

            imageMatrix.setScale(scale, scale);
            // Offsets are rounded by adding 0.5 and casting, and the cast truncates toward zero,
            // so -50 becomes -49.
            imageMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

            canvas.save();
            canvas.concat(imageMatrix);
            canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
            canvas.restore();

            if (ninePatchDrawable != null) {
                // DST_IN keeps the image only where the mask is opaque, weighted by the mask's
                // alpha. The nine-patch is first stretched to the whole view.
                ninePatchDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                ninePatchDrawable.setBounds(0, 0, width, height);
                ninePatchDrawable.draw(canvas);
            } else if (ninePatchBitmap != null) {
                if (maskPaint == null) {
                    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                }
                // A plain bitmap mask is drawn at its own size from the top-left corner, not
                // stretched to the view.
                canvas.drawBitmap(ninePatchBitmap, 0, 0, maskPaint);
            }



            // Calls super so the overridden setImageDrawable is bypassed and the masked result is
            // not stored as a new source image.
            super.setImageDrawable(new BitmapDrawable(getResources(), cacheBitmap));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        sourceBitmap = bm;
        if (maskResId <= 0 || bm == null) {
            super.setImageBitmap(bm);
        } else {
            redraw();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // If the drawable cannot become a bitmap, sourceBitmap is null and the masked path leaves
        // the current image unchanged.
        sourceBitmap = toBitmap(getResources().getDrawable(resId));
        if (maskResId <= 0)
            super.setImageResource(resId);
        else
            redraw();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Bitmap bm = toBitmap(drawable);
        // Without a mask, or when the same bitmap is passed again, the drawable is set directly
        // without re-masking.
        if (maskResId <= 0 || sourceBitmap == bm) {
            sourceBitmap = bm;
            super.setImageDrawable(drawable);
        } else {
            sourceBitmap = bm;
            redraw();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        redraw();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A colour has no intrinsic size, so it is drawn into a 2x2 bitmap that the
                // centre-crop then scales to the view.
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            } else {
                // Drawables with no intrinsic size report -1, and createBitmap then throws
                // IllegalArgumentException, which is caught below.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            // Out of memory or a size-less drawable gives null, so the view keeps its previous
            // cached image rather than crashing.
            return null;
        }
    }
}
