/*
 * Copies the four values of a platform BackEvent into plain fields and renders them in toString.
 * They can be passed in directly or read through BackEventExtractor by the secondary constructor.
 */
package app.driver

import android.window.BackEvent

class BackEventCompat(
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    val progress: Float,
    @JvmField val swipeEdge: Int,
) {
    /**
     * Each value is read once, here, through the matching BackEventExtractor getter.
     */
    constructor(backEvent: BackEvent) : this(
        touchX = BackEventExtractor.extractTouchX(backEvent),
        touchY = BackEventExtractor.extractTouchY(backEvent),
        progress = BackEventExtractor.extractProgress(backEvent),
        swipeEdge = BackEventExtractor.extractSwipeEdge(backEvent),
    )

    override fun toString(): String =
        "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'

    companion object
}
