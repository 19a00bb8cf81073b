package com.ellenia.post.mb.global_order;

/**
 * The user-side host of the order map: the screen band that the map may use.
 */
public interface IUserProcessViewDelegate {

    /**
     * 地图可视区域上边界, in pixels.
     */
    int getViewTop();

    /**
     * 地图可视区域下边界, in pixels.
     */
    int getViewBottom();
}
