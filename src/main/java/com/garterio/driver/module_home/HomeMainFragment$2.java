/*
 * Scroll listener for the fragment's order list. While the list moves it refreshes the order list
 * tracker unless the fragment says to skip. When scrolling goes idle it refreshes again, clears
 * the scrolling flag and stores the first visible position in the view model.
 */
package com.garterio.driver.module_home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class HomeMainFragment$2 extends RecyclerView.OnScrollListener {
    final HomeMainFragment homeFragment;

     HomeMainFragment$2(HomeMainFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!HomeMainFragment.shouldSkipScrollUpdate(homeFragment)) {
            HomeMainFragment.getOrderListTracker(this.homeFragment).refresh();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0) {
            HomeMainFragment.getOrderListTracker(this.homeFragment).refresh();
            HomeMainFragment.setListScrolling(this.homeFragment, false);
        }
        // Runs on every state change, not only on idle. The cast fails with ClassCastException if
        // the list's layout manager is not a LinearLayoutManager.
        HomeMainFragment.dispatch(new Object[]{this.homeFragment, (LinearLayoutManager)this.homeFragment.rvOrderList.getLayoutManager()},
                -646085315, 646085367, (int) System.currentTimeMillis());
        // Skips the position update while the fragment has no order layout manager.
        if (HomeMainFragment.getOrderLayoutManager(this.homeFragment) != null) {
            this.homeFragment.viewModel.updateFirstVisiblePosition(HomeMainFragment.getOrderLayoutManager(this.homeFragment).findFirstVisibleItemPosition());
        }
    }
}
