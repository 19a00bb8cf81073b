package com.ellenia.post.map.animation;

/**
 * 标记动画. The Google map does not animate markers (startAnimation is not supported there), so
 * an animation carries nothing yet.
 */
public class Animation {
}
