/*
 * Refreshes the fragment's order list tracker whenever the adapter reports a full data change
 * through onChanged; the other observer callbacks keep their default behaviour.
 */
package com.garterio.driver.module_home;

import androidx.recyclerview.widget.RecyclerView;

class HomeMainFragment$3 extends RecyclerView.AdapterDataObserver {
    final HomeMainFragment homeFragment;

     HomeMainFragment$3(HomeMainFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        HomeMainFragment.getOrderListTracker(this.homeFragment).refresh();
    }
}
