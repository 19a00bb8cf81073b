/*
 * Reads progress, touch coordinates and swipe edge from a platform BackEvent, one getter per
 * value.
 */
package app.driver

import android.window.BackEvent

object BackEventExtractor {
    fun extractProgress(extractFrom: BackEvent): Float = extractFrom.progress
    fun extractTouchX(extractFrom: BackEvent): Float = extractFrom.touchX
    fun extractTouchY(extractFrom: BackEvent): Float = extractFrom.touchY
    fun extractSwipeEdge(extractFrom: BackEvent): Int = extractFrom.swipeEdge
}
