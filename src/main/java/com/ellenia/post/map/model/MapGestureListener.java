/*
 * Receives map touch gestures as callbacks; each callback gets the event's x and y as floats.
 */
package com.ellenia.post.map.model;

public interface MapGestureListener {

    void onScroll(float x, float y);

    void onSingleTap(float x, float y);

    void onDoubleTap(float x, float y);

    void onDown(float x, float y);

    void onFling(float x, float y);

    void onLongPress(float x, float y);

    void onUp(float x, float y);
}
