package com.garterio.driver.module_home.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Shows or hides the view once the animation has finished.
class HomeOrderDetailActivity$2 extends AnimatorListenerAdapter {
    final HomeOrderDetailActivity activity;
    final Boolean isVisible;
    final View view;

    /**
     * The Boolean is unboxed when the animation ends, so a null passed here fails there, not at
     * construction.
     */
    HomeOrderDetailActivity$2(HomeOrderDetailActivity homeOrderDetailActivity, View view, Boolean bool) {
        this.activity = homeOrderDetailActivity;
        this.view = view;
        this.isVisible = bool;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A hidden view is GONE, so it also gives up its layout space.
        this.view.setVisibility(this.isVisible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
