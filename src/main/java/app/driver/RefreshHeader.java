package app.driver;

import android.view.View;

/**
 * 刷新view
 */
public interface RefreshHeader {

    /**
     * 获取View
     */
    View getView();

    /**
     * 拉动
     *
     * @param fraction
     * @param maxHeadHeight
     * @param headHeight
     */
    void onDrag(float fraction, float maxHeadHeight, float headHeight);

    /**
     * Starts the refresh animation once a pull has gone far enough.
     */
    void onPull(float fraction, float maxHeadHeight);

    /**
     * 释放
     *
     * @param fraction
     * @param maxHeadHeight
     * @param headHeight
     */
    void onRelease(float fraction, float maxHeadHeight, float headHeight);

    /**
     * 恢复初始状态
     */
    void resetCarPosition();

    /**
     * 更新偏移高度
     *
     * @param offset
     * @param headHeight
     */
    default void setOffset(float offset, float headHeight) {
    }

    /**
     * 设置刷新完成的监听
     */
    void finishRefresh(RefreshCompleteListener completeListener);

}
