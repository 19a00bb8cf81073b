package com.lantatra.sdk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.util.List;

import app.driver.ResourceUtils;

/**
 * The list's pull-down header of style "2": frame animations instead of the classic arrow and text.
 * While the list is pulled it shows the pulling frames, once a release would refresh the
 * will-refresh frames, and while refreshing the refreshing frames, each set looping. A frame is
 * named as a drawable resource, else as an image file path; a name that is neither is skipped.
 */
public class PLDPullRefreshViewWithFrameAnimation extends SimpleComponent implements RefreshHeader {

    private final ImageView imageView;
    private final AnimationDrawable pullingAnimation;
    private final AnimationDrawable willRefreshAnimation;
    private final AnimationDrawable refreshingAnimation;

    public PLDPullRefreshViewWithFrameAnimation(Context context,
                                                List<String> pullingImages,
                                                List<String> willRefreshImages,
                                                int willRefreshAnimationDuration,
                                                List<String> refreshingImages,
                                                int refreshingAnimationDuration) {
        super(context, null, 0);
        imageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(imageView, params);
        setGravity(Gravity.CENTER);
        // The pulling frames follow the finger, so they have no duration of their own: they
        // share the will-refresh pace.
        pullingAnimation = frames(context, pullingImages, willRefreshAnimationDuration);
        willRefreshAnimation = frames(context, willRefreshImages, willRefreshAnimationDuration);
        refreshingAnimation = frames(context, refreshingImages, refreshingAnimationDuration);
        show(pullingAnimation);
    }

    /** One looping animation with the given total duration spread evenly over the frames. */
    private static AnimationDrawable frames(Context context, List<String> names, int duration) {
        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);
        if (names == null || names.isEmpty()) {
            return animation;
        }
        int frameDuration = Math.max(1, duration / names.size());
        for (String name : names) {
            Drawable drawable = null;
            int id = ResourceUtils.loadDrawable(context, name);
            if (id != 0) {
                drawable = ContextCompat.getDrawable(context, id);
            } else if (name != null) {
                drawable = Drawable.createFromPath(name);
            }
            if (drawable != null) {
                animation.addFrame(drawable, frameDuration);
            }
        }
        return animation;
    }

    private void show(AnimationDrawable animation) {
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
        }
        imageView.setImageDrawable(animation);
        if (animation.getNumberOfFrames() > 0) {
            animation.start();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                show(pullingAnimation);
                break;
            case ReleaseToRefresh:
                show(willRefreshAnimation);
                break;
            case RefreshReleased:
            case Refreshing:
                show(refreshingAnimation);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        show(pullingAnimation);
        return 0;
    }
}
