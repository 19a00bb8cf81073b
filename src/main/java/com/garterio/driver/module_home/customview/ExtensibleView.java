/*
 * A horizontal bar with an icon and a one-line text whose painted background grows from its
 * collapsed width to almost the screen width, and shrinks back again. show() widens the layout and
 * starts a thread that runs an ExpandRunnable. That runnable raises drawWidth frame by frame and
 * posts invalidate messages to the handler, which runs on a looper thread. It then fades the text
 * in and, if asked, later posts a shorten message. getShorter() fades the text out and starts a
 * ShrinkRunnable that lowers drawWidth to fullWidth. activeRunnable holds the newest animation,
 * and every loop checks it, so starting a new animation stops the older thread.
 */
package com.garterio.driver.module_home.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garterio.driver.module_home.R;

import java.util.concurrent.CopyOnWriteArrayList;

import app.driver.DensityKt;

public class ExtensibleView extends LinearLayout {
    private final int MSG_INVALIDATE = 1;
    private final int MSG_SHOW_TEXT = 2;
    private final int MSG_HIDE_TEXT = 3;
    private final int MSG_SHORTEN = 4;
    private final int MSG_EXTEND = 5;
    /**
     * Time budget in the same units as the step sizes below; steps grow each frame, so an
     * animation takes far fewer frames than 3500 / 20.
     */
    private final int DURATION = 3500;
    private Drawable backgroundDrawable;

    /**
     * Painted background width in px; worker threads write it and onDraw reads it.
     */
    private int drawWidth;
    private float progress = 0;
    private ImageView iconView;
    private TextView rightTextView;
    /**
     * Expanded width: screen width minus 16 dp, set at 147.
     */
    private int maxWidth;
    /**
     * Collapsed width, measured once on the first show(); it is the lower limit for drawWidth in
     * both animations.
     */
    private int fullWidth;
    /**
     * Set true by show() and false by getShorter(); MSG_SHOW_TEXT is dropped while it is false, so
     * a late expand message cannot reveal text after a shrink has begun.
     */
    private boolean expanded = false;
    private Context context;
    private CopyOnWriteArrayList<ExpandRunnable> runnables = new CopyOnWriteArrayList<>();
    /**
     * Volatile so worker threads see the newest value written on the main thread; a loop ends when
     * this no longer refers to it.
     */
    private volatile Runnable activeRunnable;

    public ExtensibleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    @SuppressLint("ResourceAsColor")
    public ExtensibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        backgroundDrawable = context.getResources().getDrawable(R.drawable.gps_bg);

        iconView = new ImageView(context);
        LinearLayout.LayoutParams iconViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(iconViewLayoutParams);

        RelativeLayout rightLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        rightLayout.setLayoutParams(rightLayoutParams);

        rightTextView = new TextView(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int horizontalMarign = DensityKt.dpToPx(12, context);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setTextSize(18);
        rightTextView.setPadding(horizontalMarign, 0, horizontalMarign, 0);
        textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightTextView.setSingleLine();
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        rightTextView.setLayoutParams(textViewLayoutParams);
        rightTextView.setVisibility(View.GONE);
        rightLayout.addView(rightTextView);
        addView(iconView);
        addView(rightLayout);

        int screenWidth = DensityKt.getScreenWidth(context);
        int padding = DensityKt.dpToPx(16, context);
        maxWidth = screenWidth - padding;
    }

    public void setRightText(String text) {
        if(rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    public void setLeftIcon(int drawableId) {
        if(iconView != null) {
            iconView.setImageResource(drawableId);
        }
    }

    public void show(boolean autoHidden) {
        expanded = true;

        // The text stays hidden while the background grows; it comes back only through
        // MSG_SHOW_TEXT once expansion ends.
        rightTextView.setVisibility(View.GONE);

        // fullWidth is measured before the width is set to maxWidth below, so it keeps the
        // collapsed content width.
        if(fullWidth == 0) {
            measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fullWidth = this.getMeasuredWidth();
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The layout jumps to maxWidth at once; only the painted part grows over time, through
        // drawWidth in onDraw.
        layoutParams.width = maxWidth;
        setBackgroundColor(0);
        setLayoutParams(layoutParams);

        invalidate();

        ExpandRunnable expandRunnable = new ExpandRunnable(autoHidden);
        runnables.add(expandRunnable);
        // Set before the thread starts, so any running expand or shrink loop quits at its next
        // check.
        activeRunnable = expandRunnable;
        Thread expandThread = new Thread(expandRunnable);
        expandThread.start();
    }

    /**
     * Leaves the layout width at maxWidth; only the painted width shrinks.
     */
    public void getShorter() {
        expanded = false;

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.abc_fade_out);
        rightTextView.startAnimation(fadeOutAnimation);
        rightTextView.setVisibility(View.GONE);

        ShrinkRunnable shrinkRunnable = new ShrinkRunnable();
        activeRunnable = shrinkRunnable;
        Thread shrinkThread = new Thread(
                shrinkRunnable);
        shrinkThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SHOW_TEXT:
                    // Skipped if getShorter() ran while the expand thread was waiting.
                    if(!expanded) break;
                    Animation show = AnimationUtils.loadAnimation(context, R.anim.abc_fade_in);
                    rightTextView.startAnimation(show);
                    rightTextView.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_TEXT:
                    rightTextView.setVisibility(View.GONE);
                    break;
                case MSG_SHORTEN:
                    getShorter();
                    break;
                case MSG_EXTEND:
                    show(false);
                    break;
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // Only drawWidth px of the background are painted, at full height.
        backgroundDrawable.setBounds(0, 0, drawWidth, getMeasuredHeight());
        backgroundDrawable.draw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if(l != null && iconView != null) {
            iconView.setOnClickListener(l);
        }
    }

    public class ShrinkRunnable implements Runnable {
        @Override
        public void run() {
            float timeLeft = DURATION;
            float growthRate = 0;
            int interval = 20;

            while(timeLeft > 0) {
                if(activeRunnable != this) return;
                growthRate += 1;
                // Steps are 50, 100, 150 and so on, so timeLeft reaches -400 after 12 frames,
                // about 240 ms of sleeping.
                timeLeft -= 50 * growthRate;
                progress = (timeLeft / (float) DURATION) * 100;
                // Scales down from the measured width, which is maxWidth after show(); the 0.5
                // rounds to the nearest pixel.
                drawWidth = (int) ((getMeasuredWidth() * progress / 100f) + 0.5F);

                // On the last frame progress is negative, so the clamp brings drawWidth to
                // fullWidth.
                drawWidth = (drawWidth < fullWidth) ? fullWidth : drawWidth;
                handler.sendEmptyMessage(MSG_INVALIDATE);
                SystemClock.sleep(interval);
            }
            if(activeRunnable == this) handler.sendEmptyMessage(MSG_HIDE_TEXT);
        }
    }

    public class ExpandRunnable implements Runnable {
        private boolean autoHidden;
        private boolean running = false;
        private boolean cancelled = false;

        ExpandRunnable(boolean autoHidden) {
            this.autoHidden = autoHidden;
        }

        @Override
        public void run() {
            running = true;
            float passedTime = 0;

            float timeLeft = DURATION;
            float growthRate = 0;
            int interval = 20;

            while(timeLeft > 0) {
                if(activeRunnable != this) { running = false; return; }
                growthRate += 0.5;
                // Steps are 25, 50, 75 and so on; after 17 frames passedTime is 3825, which is why
                // progress is capped at 100 below.
                float step = 50 * growthRate;
                timeLeft -= step;
                passedTime += step;
                progress = (passedTime / (float) DURATION) * 100;
                if(progress > 100) progress = 100;
                // For example, with maxWidth 1000 and progress 50, drawWidth is 500.
                drawWidth = (int) (maxWidth * progress / 100f);

                drawWidth = (drawWidth < fullWidth) ? fullWidth : drawWidth;
                handler.sendEmptyMessage(MSG_INVALIDATE);
                SystemClock.sleep(interval);
            }

            if(activeRunnable != this) { running = false; return; }
            handler.sendEmptyMessage(MSG_SHOW_TEXT);
            // display the text a little longer
            SystemClock.sleep(DURATION);

            if(autoHidden) {
                // cancelled is never set in the code shown here; a newer show() or getShorter()
                // also stops this runnable from shortening the view.
                if(!cancelled && activeRunnable == this) {
                    handler.sendEmptyMessage(MSG_SHORTEN);
                }
            }

            running = false;
        }
    }
}
