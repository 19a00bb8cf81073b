/*
 * Binds the payment-success screen's views: the constructor looks up the back button into
 * target.backBtn and routes confirm-button clicks to onClickView through a debouncing listener.
 * unbind clears both and may run only once per binding.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterio.driver.module_personal_center.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View confirmView;

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iconLeftBtn, "field 'backBtn'", ImageButton.class);
    // Lookup fails with an exception naming onClickView if btn_confirm is absent.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickView'");
    confirmView = view;
    // The debouncing listener drops rapid repeat clicks, so onClickView runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) {
      // A second unbind throws, since the target reference is cleared on the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backBtn = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
