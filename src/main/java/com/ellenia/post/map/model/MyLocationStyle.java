package com.ellenia.post.map.model;

/**
 * 我的位置图层样式. The Google map takes no style for its location layer (setMyLocationStyle is
 * not supported there), so the style carries nothing yet.
 */
public class MyLocationStyle {
}
