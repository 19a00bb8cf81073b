/*
 * Schedules a Runnable to run on a view's next animation frame via View.postOnAnimation.
 */
package app.driver;

import android.view.View;

class AnimationHelper {

    public static void postNextFrame(View view, Runnable runnable) {
        postOnAnimation(view, runnable);
    }

    private static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
