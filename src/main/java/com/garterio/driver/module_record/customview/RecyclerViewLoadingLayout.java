/*
 * Refresh header that plays a car animation: a car image slides toward the middle, a background
 * image scrolls left in a loop, and the car's frame animation runs until the refresh ends.
 * startRefreshAnimation stores the refresh callback and layout, then runs onPull; when the car's
 * slide ends, its frames start and the callback fires. finishRefresh slides the car off to the
 * right and, once that ends, notifies the given listener and then stops the scroll and the frames.
 */
package com.garterio.driver.module_record.customview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garterio.driver.module_record.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.driver.OnRefreshListener;
import app.driver.RefreshCompleteListener;
import app.driver.RefreshHeader;

public class RecyclerViewLoadingLayout extends FrameLayout implements RefreshHeader {
    private View headerView;
    private ImageView backgroundImage;
    private ImageView carImage;
    private TwinklingRefreshLayout refreshLayout;
    private OnRefreshListener refreshCallback;
    private int screenWidth;
    private AnimationDrawable frameAnimation;
    /**
     * Shared by all instances: both the slide-in and the slide-out last this many milliseconds.
     */
    private static int animationDuration = 500;

    public RecyclerViewLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RecyclerViewLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RecyclerViewLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        headerView = View.inflate(context, R.layout.record_recyclerview_header, null);
        backgroundImage = headerView.findViewById(R.id.ivBg);
        carImage = headerView.findViewById(R.id.ivCar);
        // The car image's drawable must be an AnimationDrawable, or construction fails on this
        // cast.
        frameAnimation = (AnimationDrawable) carImage.getDrawable();
        this.addView(headerView);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display, read once here and used as the distance for every slide
        // and scroll.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
    }

    public void startRefreshAnimation(float fraction, float maxHeadHeight, OnRefreshListener callback, TwinklingRefreshLayout refreshLayout) {
        this.refreshCallback = callback;
        this.refreshLayout = refreshLayout;
        // The fields are set before onPull because the end of its animation reads them. If onPull
        // runs before any startRefreshAnimation, the callback is skipped.
        onPull(fraction, maxHeadHeight);
    }

    @Override
    public void onPull(float fraction, float maxHeadHeight) {
        animateCarToCenter();
        startBackgroundScroll();
    }

    @Override
    public void finishRefresh(RefreshCompleteListener listener) {
        animateCarOutAndFinish(listener);
    }

    private void animateCarToCenter() {
        // Snapping back to zero first makes each pull start from the same spot, even after a
        // slide-out left the car off screen.
        carImage.setTranslationX(0);
        // Moves the car by half the leftover width using integer division: with a 1080-pixel
        // screen and a 200-pixel car, it ends at 440.
        carImage.animate().translationX((screenWidth - carImage.getMeasuredWidth()) / 2).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The refresh callback fires only after the car has arrived, so loading starts
                // after the slide-in rather than at pull time.
                frameAnimation.start();
                if (refreshCallback != null && refreshLayout != null) {
                    refreshCallback.onRefresh(refreshLayout);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void startBackgroundScroll() {
        // move the background to left
        TranslateAnimation translateAnim = new TranslateAnimation(0, -screenWidth, 0, 0);
        // Travels one full screen width in 5 seconds at constant speed and repeats without end
        // until clearAnimation in the slide-out stops it.
        translateAnim.setDuration(5000);
        translateAnim.setRepeatMode(1);
        translateAnim.setRepeatCount(Animation.INFINITE);
        translateAnim.setInterpolator(new LinearInterpolator());
        backgroundImage.startAnimation(translateAnim);
    }

    @Override
    public void resetCarPosition() {
        // Jumps the car back to its start without animation and leaves the frames and the
        // background scroll running.
        carImage.setTranslationX(0);
    }

    private void animateCarOutAndFinish(RefreshCompleteListener listener) {
        carImage.animate().translationX(screenWidth).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is told first; only afterwards are the background scroll and the
                // car frames stopped.
                if (listener != null) {
                    listener.onFinished();
                }
                backgroundImage.clearAnimation();
                frameAnimation.stop();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @Override
    public void onRelease(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onDrag(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public View getView() {
        return this;
    }

}
