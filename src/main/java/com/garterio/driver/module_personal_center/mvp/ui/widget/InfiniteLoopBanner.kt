/*
 * Shows up to ten images in a ViewPager2 that pages endlessly, with dot indicators and a
 * five-second auto-advance. setData pads the list with a copy of the last image in front and of
 * the first at the end. Whenever scrolling settles on a copy, the banner jumps silently to the
 * real page. The page callback maps padded positions back to real indices for the dots and the
 * listener. Detaching from the window stops the timer and unregisters the callback, and attaching
 * restarts both while the adapter and URL list stay. A single image gets no padding, dots or
 * timer.
 */
package com.garterio.driver.module_personal_center.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.driver.FragmentLifecycleHooks
import com.bumptech.glide.Glide
import com.garterio.driver.module_personal_center.R
import com.garterio.lib_common.tracking.appLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class InfiniteLoopBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved on first use, which comes after init has inflated the layout into this view.
     */
    private val viewPager: ViewPager2 by lazy {
        findViewById(R.id.cycle_view_pager)
    }

    private val indicatorLayout: LinearLayout by lazy {
        findViewById(R.id.cycle_indicator)
    }

    /**
     * One dot per real image, in order, so a dot's index equals the real (unpadded) page index.
     */
    private val indicatorViews: MutableList<ImageView> = ArrayList()

    private var listener: OnBannerPageListener? = null

    private var autoScrollJob: Job? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Real index of the selected dot; -1 means none, as after clearIndicators.
     */
    private var currentIndicatorPosition: Int = -1

    /**
     * The last list passed to setData. setData uses it to skip an identical list, and
     * onAttachedToWindow uses it to decide whether there is anything to restart.
     */
    private var imageUrls: List<String>? = null

    interface OnBannerPageListener {
        fun onPageChanged(position: Int)
        fun onItemClick(position: Int)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.personal_custom_view_cycle_viewpager, this, true)
    }

    fun setData(urls: List<String>, listener: OnBannerPageListener?) {
        appLogger.debug("InfiniteImageBanner", "===========setData")
        // List equality compares contents, so a new list with the same URLs also returns here,
        // keeping the current page and timer.
        if(urls==imageUrls) {
            appLogger.debug("InfiniteImageBanner", "imageUrlList == lastList, so do not need to refresh")
            return
        }
        imageUrls = urls
        // Reset runs before the empty check, so an emptied banner keeps no timer, callback or
        // dots.
        resetBanner()
        if (urls.isEmpty()) {
            appLogger.debug("InfiniteImageBanner", "imageUrlList is empty.")
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.listener = listener

        // Only the first ten URLs are shown; for example, 12 URLs give 10 pages and 10 dots.
        val maxItems = 10
        val imageUrlListTop = if (urls.size > maxItems) urls.subList(0, maxItems) else urls
        val hasMultipleItems = hasMultipleItems(imageUrlListTop.size)
        // Pad with the last item in front and the first item at the end so paging can wrap around
        val newImageUrls = if (hasMultipleItems) {
            // For [A, B, C] the pager list is [C, A, B, C, A]: positions 1 to 3 are the real
            // pages, and 0 and 4 are the copies.
            listOf(imageUrlListTop.last()) + imageUrlListTop + listOf(imageUrlListTop.first())
        } else {
            imageUrlListTop
        }

        setupViewPager(hasMultipleItems, newImageUrls)

        if (hasMultipleItems) {
            addIndicators(imageUrlListTop.size)
            // The timer gets the padded size, 5 for three images.
            startAutoScroll(newImageUrls.size)
        }

        // Starts on the first real image without animation; the callback is already registered, so
        // handlePageSelected maps position 1 to index 0.
        viewPager.setCurrentItem(if (hasMultipleItems) 1 else 0, false)
    }

    private fun resetBanner() {
        stopAutoScroll()
        unregisterPageCallback()
        clearIndicators()
    }

    private fun clearIndicators() {
        indicatorViews.clear()
        indicatorLayout.removeAllViews()
        currentIndicatorPosition = -1
    }

    /**
     * The field keeps its old value here; setupViewPager overwrites it with a new callback.
     */
    private fun unregisterPageCallback() {
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
    }

    /**
     * One image is not looped: it gets no padding, dots or timer.
     */
    private fun hasMultipleItems(itemCount: Int) = itemCount > 1

    private fun addIndicators(size: Int) {
        for (i in 0 until size) {
            val indicator = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // These margins are raw pixels, not dp.
                    setMargins(10, 0, 10, 0)
                }
                setBackgroundResource(R.mipmap.personal_ic_banner_point_unselected)
            }
            indicatorViews.add(indicator)
            indicatorLayout.addView(indicator)
        }

        // This selects the first dot but leaves currentIndicatorPosition at -1; handlePageSelected
        // sets it.
        updateIndicator(0)
    }

    /**
     * Unselects the dot at currentIndicatorPosition and selects the dot at page, but does not
     * store page, so callers must update currentIndicatorPosition afterwards. An out-of-range page
     * is only logged.
     */
    private fun updateIndicator(page: Int) {
        if (page in indicatorViews.indices) {
            if (currentIndicatorPosition != -1) {
                indicatorViews[currentIndicatorPosition].setBackgroundResource(R.mipmap.personal_ic_banner_point_unselected)
            }
            indicatorViews[page].setBackgroundResource(R.mipmap.personal_ic_banner_point_selected)
        } else {
            appLogger.warn("InfiniteImageBanner", "Invalid indicator position: $page, size: ${indicatorViews.size}")
        }
    }

    private fun setupViewPager(loop: Boolean, imageUrlList: List<String>) {
        // Reads the listener field, so setData must assign it before this call.
        val adapter = ImageBannerAdapter(imageUrlList, listener)
        viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 3

        // The callback captures loop and the padded list, so each setData needs a new one;
        // resetBanner unregisters the old one first.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                handleScrollStateChanged(loop, state, imageUrlList)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handlePageSelected(loop, position, imageUrlList)
            }
        }

        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * Once a swipe or auto-scroll settles on a copy, this jumps without animation to the real page
     * that the copy shows. With [C, A, B, C, A], settling on 4 (a copy of A) jumps to 1, and
     * settling on 0 (a copy of C) jumps to 3.
     */
    fun handleScrollStateChanged(
        hasMultipleItems: Boolean,
        state: Int,
        imageUrlList: List<String>
    ) {
        if (hasMultipleItems && state == ViewPager2.SCROLL_STATE_IDLE) {
            appLogger.debug("InfiniteImageBanner", "onPageScrollStateChanged idle, ${viewPager.currentItem}")
            val currentItem = viewPager.currentItem
            if (currentItem == imageUrlList.size - 1) {
                viewPager.setCurrentItem(1, false)
            } else if (currentItem == 0) {
                viewPager.setCurrentItem(imageUrlList.size - 2, false)
            } else {
                appLogger.debug("InfiniteImageBanner", "onPageScrollStateChanged idle, nothing to do")
            }
        }
    }

    /**
     * Copy positions are ignored, because the idle jump selects the matching real page next. Real
     * positions shift down by one: position 2 in [C, A, B, C, A] is B, index 1. Repeats of the
     * same index are dropped. Without looping, the position is passed through unchanged.
     */
    fun handlePageSelected(
        hasMultipleItems: Boolean,
        position: Int,
        imageUrlList: List<String>
    ) {
        appLogger.debug("InfiniteImageBanner", "page selected, position: $position")
        if (hasMultipleItems) {
            if (isIntermediatePosition(imageUrlList.size, position)) {
                val pos = position - 1
                if (pos != currentIndicatorPosition) {
                    updateIndicator(pos)
                    listener?.onPageChanged(pos)
                    currentIndicatorPosition = pos
                }
            }
        } else {
            listener?.onPageChanged(position)
        }
    }

    /**
     * True only for real pages, from 1 to itemsSize - 2.
     */
    private fun isIntermediatePosition(itemsSize: Int, position: Int) = position > 0 && position < itemsSize - 1

    /**
     * The job runs in the lifecycle scope of the view tree's owner, so it ends with that owner. If
     * no owner is found, no job starts and autoScrollJob stays null, which lets onAttachedToWindow
     * start it later.
     */
    private fun startAutoScroll(size: Int) {
        autoScrollJob = findViewTreeLifecycleOwner()?.lifecycleScope
            ?.launch {
                if (!isActive) return@launch

                while (true) {
                    delay(5000L)

                    // Skips a tick while the user is dragging or the pager is settling.
                    if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                        // With a padded size of 5, moving from 3 lands on 4, the copy of A, and
                        // the idle handler then jumps to 1. The modulo wraps only if the pager is
                        // still on the last copy.
                        val nextItem = (viewPager.currentItem + 1) % size
                        viewPager.setCurrentItem(nextItem, true)
                    }

                    if (!isActive) break
                }
            }
    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    private fun detachBanner() {
        stopAutoScroll()
        // Detaching stops the timer and unregisters the callback, but keeps the adapter and
        // imageUrls. Reattaching registers the callback and starts the timer again.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
    }

    /**
     * Unregistering first means the callback is never registered twice. Auto-scroll restarts only
     * when no job is running and the adapter has more than one item. The adapter count is the
     * padded size, the same value setData passed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (imageUrls.isNullOrEmpty()) return
        pageChangeCallback?.let {
            viewPager.unregisterOnPageChangeCallback(it)
            viewPager.registerOnPageChangeCallback(it)
        }
        val count = viewPager.adapter?.itemCount ?: 0
        if (autoScrollJob == null && hasMultipleItems(count)) {
            startAutoScroll(count)
        }
    }

    /**
     * Without this, the lifecycle-scoped job would keep scrolling the detached pager until its
     * owner ends.
     */
    override fun onDetachedFromWindow() {
        detachBanner()
        super.onDetachedFromWindow()
    }

    /**
     * Binds each entry of the padded list to a page, so every position it sees is a padded
     * position.
     */
    private class ImageBannerAdapter(
        private val imageUrls: List<String>,
        private val listener: OnBannerPageListener?
    ) : RecyclerView.Adapter<ImageBannerAdapter.BannerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
            BannerViewHolder.create(parent)

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.bind(imageUrls[position], listener, itemCount, position)
        }

        override fun getItemCount(): Int = imageUrls.size

        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            companion object {
                fun create(parent: ViewGroup): BannerViewHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.personal_custom_view_cycle_viewpager_item, parent, false)
                    return BannerViewHolder(view)
                }
            }

            /**
             * Clicks depend on the padded position. In a looped list, only real positions from 1
             * to itemCount - 2 get a listener, and copies get none. With a single item, position 0
             * is reported as it is. When listener is null, no click handler is set.
             */
            fun bind(
                url: String,
                listener: OnBannerPageListener?,
                itemCount: Int,
                position: Int
            ) {
                val imageView = itemView.findViewById<ImageView>(R.id.tv_banner_image)
                Glide.with(itemView.context).load(url).into(imageView)

                if (listener != null) {
                    if (itemCount > 1) {
                        if (position > 0 && position < (itemCount - 1)) {
                            this.itemView.setOnClickListener {
                                FragmentLifecycleHooks.untrackView(it)

                                clickPrevious(
                                    listener,
                                    position,
                                    it
                                )
                            }
                        }
                    } else {
                        this.itemView.setOnClickListener {
                            FragmentLifecycleHooks.untrackView(it)

                            clickCurrent(
                                listener,
                                position,
                                it
                            )
                        }
                    }
                }
            }

            private fun clickCurrent(
                listener: OnBannerPageListener,
                position: Int,
                view: View?
            ) {
                listener.onItemClick(position)
            }

            private fun clickPrevious(
                listener: OnBannerPageListener,
                position: Int,
                view: View?
            ) {
                // Converts a padded position to a real index; for example, padded position 2
                // reports index 1.
                listener.onItemClick(position - 1)
            }
        }
    }
}
