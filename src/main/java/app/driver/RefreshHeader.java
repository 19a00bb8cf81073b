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
    void onPull(float fraction, float maxHeadHeight, float headHeight);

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
    void reset();

    /**
     * 更新偏移高度
     *
     * @param offset
     * @param headHeight
     */
    void setOffset(float offset, float headHeight);

    /**
     * 设置刷新完成的监听
     */
    void setFinishListener(RefreshCompleteListener completeListener);

}
