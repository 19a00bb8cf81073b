/*
 * Forwards TabLayout selections to an OnPositionChanged listener as the tab's position. Unselect
 * and reselect events are ignored, and a null listener adds nothing. Each call adds another
 * listener rather than replacing an earlier one.
 */
@file:JvmName("TabSelectionBinder")

package app.driver

import com.google.android.material.tabs.TabLayout

fun bindTabSelected(layout: TabLayout, listener: OnPositionChanged?) {
    if (listener != null) {
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    listener.onPosition(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
