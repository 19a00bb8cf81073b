/*
 * Exposes a view, resets, and receives pull, move and release updates with a fraction and footer
 * heights.
 */
package app.driver;

import android.view.View;

/**
 * 上拉加载更多接口
 */
public interface LoadingView {

    View getView();

    void reset();

    void onPull(float fraction, float footHeight);

    void onMove(float fraction, float footHeight, float extendHeight);

    void onRelease(float fraction, float footHeight, float extendHeight);
}
