/*
 * Moves a view to offset times progress plus initialOffset and sets its alpha to progress plus
 * one.
 */
package app.driver;

import android.view.View;

public class ViewTransitions {
    public static void applyOffsetAndAlpha(View view, int offset, int initialOffset, float progress) {
        float y = offset * progress + initialOffset;
        view.setY(y);
        view.setAlpha(progress + 1);
    }
}
