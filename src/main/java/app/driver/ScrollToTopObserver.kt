/*
 * Watches adapter inserts and calls refresh on the given Refreshable whenever a range is inserted
 * starting at position 0; inserts further down are ignored.
 */
package app.driver

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private var scrollHandler: Refreshable) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (positionStart == 0) {
            scrollHandler.refresh()
        }
    }
}
