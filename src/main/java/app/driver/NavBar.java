package app.driver;

import android.view.View;

/**
 * 导航栏文案设置
 */
public interface NavBar {
    /**
     * 设置中间的标题文案
     *
     * @param title    {@link TitleConfig}
     * @param listener {@link View.OnClickListener}
     */
    void setTitle(TitleConfig title, View.OnClickListener listener);

    /**
     * 设置左侧的标题文案
     *
     * @param item     {@link TitleConfig}
     * @param listener {@link View.OnClickListener}
     */
    void setLeftItem(TitleConfig item, View.OnClickListener listener);

    /**
     * 设置右侧的标题文案
     *
     * @param item     {@link TitleConfig}
     * @param listener {@link View.OnClickListener}
     */
    void setRightItems(TitleConfig[] item, View.OnClickListener listener);

    /**
     * 设置是否隐藏导航栏
     *
     * @param hidden true:隐藏；false:显示
     */
    void setBarHidden(boolean hidden);

    /**
     * 设置导航栏背景色
     *
     * @param color 背景色
     */
    void setBackgroundColor(int color);
}
