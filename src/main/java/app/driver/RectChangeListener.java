package app.driver;

import android.graphics.RectF;

public interface RectChangeListener {
    /**
     * Callback on a rect change
     */
    void onRectChanged(final RectF rect);
}
