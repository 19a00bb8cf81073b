/*
 * Receives touch gestures: a press, a scroll with distances, a fling with velocities, and
 * intercepted touches.
 */
package app.driver;

import android.view.MotionEvent;

public interface GestureListener {
    void onDown(MotionEvent ev);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onInterceptTouch(MotionEvent ev, boolean dispatchEvent);
}
