/*
 * Callback for a fling, given two MotionEvents and both velocities.
 */
package app.driver;

import android.view.MotionEvent;

public interface FlingListener {
    /**
     * Callback on fling
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
