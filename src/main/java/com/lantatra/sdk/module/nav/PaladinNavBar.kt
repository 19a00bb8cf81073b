/*
 * A navigation bar view that inflates paladin_navigator into itself and keeps references to the
 * title, left and right containers. It implements NavBar so callers can set the title, the left
 * item, the right items, the background color and visibility. The back button untracks the clicked
 * view and then finishes the host Activity.
 */
package com.lantatra.sdk.module.nav

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import app.driver.PaladinCollectionUtils
import app.driver.ColorUtils
import app.driver.FragmentLifecycleHooks
import app.driver.NavBar
import app.driver.DisplayUtils
import app.driver.TitleConfig
import app.driver.ViewTracking
import com.lantatra.sdk.R

@ViewTracking(enabled = false)
internal class PaladinNavBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
): FrameLayout(context, attrs), NavBar {

  private var navLayout: View? = null
  private var titleContainer: ViewGroup? = null
  private var leftContainer: ViewGroup? = null
  private var rightContainer: ViewGroup? = null
  private var titleView: TextView? = null

  /**
   * Runs from init, so the child views and the back listener exist before any NavBar setter is
   * called.
   */
  init {
    initViews()
  }

  private fun initViews() {
    LayoutInflater.from(context).inflate(R.layout.paladin_navigator, this)
    navLayout = findViewById(R.id.nav_layout)
    titleContainer = findViewById(R.id.container_title)
    leftContainer = findViewById(R.id.container_left)
    rightContainer = findViewById(R.id.container_right)
    titleView = findViewById(R.id.tv_title)

    findViewById<View>(R.id.tv_back).setOnClickListener { onBackClicked(this, it) }
  }

  /**
   * Only a context that is itself an Activity gets finished. Any other context makes back do
   * nothing beyond untracking.
   */
  private fun finishHost(navigator: PaladinNavBar, v: View) {
    when (navigator.context) {
      is Activity -> (navigator.context as Activity).finish()
    }
  }

  override fun setBarHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
  }

  override fun setTitle(title: TitleConfig, onClickListener: OnClickListener?) {
    titleView?.text = title.title
    // When titleColor is null, the previous text color stays.
    title.titleColor?.let {
      titleView?.setTextColor(ColorUtils.parseColor(it))
    }
    // A null listener leaves any earlier title listener in place.
    if (onClickListener != null) {
      titleView?.setOnClickListener(onClickListener)
    }
  }

  override fun setRightItems(rightItems: Array<TitleConfig>, onClickListener: OnClickListener) {
    // Every call rebuilds the right side from scratch.
    val container = rightContainer ?: return
    container.removeAllViews()

    if (PaladinCollectionUtils.isEmpty(rightItems)) return
    // A single LayoutParams with an 8dp left margin is shared by every right item.
    val childLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    childLp.leftMargin = DisplayUtils.dp2px(context, 8f)
    // Items are added last to first. With three items, the container holds indices 2, 1, 0 from
    // start to end. Each view's paladin_nav_index tag keeps its original index for the shared
    // click listener.
    for (i in rightItems.indices.reversed()) {
      val item = rightItems[i]
      val itemView = NavigationItemView(context)
      itemView.setOnClickListener(onClickListener)
      itemView.setTag(R.id.paladin_nav_index, i)
      // 右侧的按钮就是要反排
      itemView.bind(item)
      container.addView(itemView, childLp)
    }
    requestLayout()
  }

  override fun setLeftItem(leftItem: TitleConfig, onClickListener: OnClickListener) {
    val container = leftContainer ?: return
    container.removeAllViews()

    val childLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val itemView = NavigationItemView(context)
    itemView.setOnClickListener(onClickListener)
    itemView.bind(leftItem)
    container.addView(itemView, childLp)
    requestLayout()
  }

  /**
   * Colors only the inner nav_layout, not this FrameLayout.
   */
  override fun setBackgroundColor(color: Int) {
    navLayout?.setBackgroundColor(color)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
  }

  private fun onBackClicked(navigator: PaladinNavBar, v: View) {
    FragmentLifecycleHooks.untrackView(v)
    finishHost(navigator, v)
  }
}
