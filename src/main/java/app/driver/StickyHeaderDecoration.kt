/*
 * Keeps a separate container view showing the section header for the top of a RecyclerView and
 * updates it in onDrawOver on every frame. Each draw asks the StickyHeaderAdapter for the header
 * of the first visible item, reuses or recreates one cached holder and rebinds it only when the
 * header position changes. It then shifts the container so the next section can push it up. A data
 * observer uses the same cached holder and position. The container is held weakly, so each step
 * does nothing once it is gone.
 */
package app.driver

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * adapter 需要实现 StickyHeaderAdapter 接口
 * @param <VH> 用于支持前端展示的 VH 类型
 */
internal class StickyHeaderDecoration<VH : RecyclerView.ViewHolder>(
    group: ViewGroup,
    adapter: StickyHeaderAdapter<VH>
) : RecyclerView.ItemDecoration() {

    private val adapter: StickyHeaderAdapter<VH> = adapter
    private val containerRef : WeakReference<ViewGroup> = WeakReference(group)

    // 当前做展示的 item 的 VH
    private var currentHolder: VH? = null

    // 当前做展示的 item 的 position
    private var currentPosition: Int = -1

    init {
        adapter.registerDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // Nothing happens when no holder exists yet, since the first draw creates and
                // binds one.
                if (currentPosition in positionStart until (positionStart + itemCount) && currentHolder != null) {
                    // 变化数据可能为当前 header 则需要 refresh
                    containerRef.get()?.let { bindHeader(it, currentHolder!!, currentPosition) }
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // Setting -1 makes the next draw see a different position and rebind; e.g. header
                // at 5 with 4 items removed from 3 covers 3 until 7.
                if (currentPosition in positionStart until (positionStart + itemCount)) {
                    // 可能 header 被移除了, 设置为 -1
                    currentPosition = -1
                }
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        containerRef.get()?.let { container ->
            val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
            // Headers are shown only with a LinearLayoutManager, which supplies the first visible
            // position; any other layout hides the container.
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                if (firstPosition == RecyclerView.NO_POSITION) {
                    setHeaderVisible(false)
                    return // 没有item的时候直接返回
                }
                val headerPosition: Int = adapter.findHeaderPosition(firstPosition)
                if (headerPosition == -1) {
                    setHeaderVisible(false)
                    return // 无法找到 header，直接返回
                }
                // If we don't have anything to show or the type has changed, create the header view holder
                if (currentHolder == null || currentHolder!!.getItemViewType() != adapter.getHeaderItemViewType(headerPosition)) {
                    // Creates a holder on first use or when the header's view type differs from
                    // the cached holder's; createHolder already binds it.
                    currentHolder = createHolder(parent, headerPosition)
                }
                if (currentPosition != headerPosition) {
                    // Only rebind the header if the position has changed
                    currentPosition = headerPosition
                    bindHeader(container, currentHolder!!, currentPosition)
                }
                // 需要展示一下 header
                setHeaderVisible(true)
                val centerY: Int = container.getHeight()
                // Probes the row at the horizontal centre at the header's bottom edge, the row the
                // header now overlaps.
                val next: View? = parent.findChildViewUnder((parent.getWidth() / 2).toFloat(), centerY.toFloat())

                // A missing row or a non-pushing one resets the header to parent.top. Otherwise,
                // because offsetTopAndBottom takes a delta, the header moves so its bottom meets
                // the next row's top; e.g. parent.top 0, height 100 and next.top 60 put the header
                // top at -40.
                if (next == null) {
                    container.offsetTopAndBottom(parent.top - container.top)
                } else if (adapter.shouldPushHeader(parent.getChildAdapterPosition(next)) ) {
                    // 需要将当前的 header 往上顶
                    container.offsetTopAndBottom(next.top + parent.top - container.getHeight() - container.top)
                } else {
                    container.offsetTopAndBottom(parent.top - container.top)
                }
            } else {
                setHeaderVisible(false)
            }
        }
    }

    private fun createHolder(parent: RecyclerView, headerPosition: Int): VH {
        val type: Int = adapter.getHeaderItemViewType(headerPosition)
        val holder = adapter.createHeaderViewHolder(parent, type)
        adapter.bindViewHolder(holder, headerPosition)

        return holder
    }

    private fun bindHeader(container: ViewGroup, holder: VH, currentPosition: Int) {
        adapter.onHeaderAttached(holder, currentPosition)
        adapter.onHeaderBound(holder, currentPosition)
        // Clearing first detaches a reused itemView from this container, so addView does not fail
        // on a view that already has a parent.
        container.removeAllViews()
        // The view is added only when isHeaderType is false for the position; otherwise the
        // container stays empty.
        if (!adapter.isHeaderType(currentPosition)) {
            container.addView(holder.itemView)
        }

    }

    /**
     * Called with true on every draw that shows a header, so the adapter hears about visibility on
     * each frame, not only when it changes.
     */
    private fun setHeaderVisible(visible: Boolean) {
        containerRef.get()?.let {
            container ->
            container.setVisibility(if (visible) View.VISIBLE else View.GONE)
            adapter.onHeaderVisibilityChanged(visible)
        }
    }

    //外部必须实现的 adapter 接口
    interface StickyHeaderAdapter<VH> {

        fun getHeaderItemViewType(headerPosition: Int): Int

        fun createHeaderViewHolder(parent: ViewGroup, type: Int): VH

        /**
         * Returns the header position for the given item position, or -1 when there is none, which
         * hides the container.
         */
        fun findHeaderPosition(restrainItemPosition: Int): Int

        fun registerDataObserver(observer: RecyclerView.AdapterDataObserver)

        /**
         * onHeaderAttached 是一个设置, 告诉你它获取到哪一行数据了
         */
        fun onHeaderAttached(holder: VH, headerPosition: Int)

        /**
         * onHeaderBound 后为 onBindHeaderViewHolder, 这才是填数据
         */
        fun onHeaderBound(holder: VH, headerPosition: Int)

        /**
         * 为了绑定数据之类的
         */
        fun bindViewHolder(holder: VH, headerPosition: Int)

        fun isHeaderType(position: Int): Boolean

        /**
         * Receives the adapter position of the row under the header's bottom edge.
         */
        fun shouldPushHeader(nextHeaderPosition: Int): Boolean

        /**
         * Visibility notification
         */
        fun onHeaderVisibilityChanged(visible: Boolean)

    }
}
