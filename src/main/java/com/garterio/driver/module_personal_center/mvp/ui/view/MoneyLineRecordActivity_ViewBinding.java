/*
 * Binds the activity's ButterKnife-annotated view fields: the constructor finds each id in the
 * source view and assigns it to the matching field of the target, and unbind sets those fields
 * back to null.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.driver.module_personal_center.R;

public class MoneyLineRecordActivity_ViewBinding implements Unbinder {
  private MoneyLineRecordActivity target;

  public MoneyLineRecordActivity_ViewBinding(MoneyLineRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type fails with an error that
    // names the field.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.iconLeftBtn, "field 'btn_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_moneyline, "field 'listView'", ListView.class);
    target.tv_emty = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'tv_emty'", TextView.class);
    target.barDivider = Utils.findRequiredView(source, R.id.barDivider, "field 'barDivider'");
  }

  @Override
  public void unbind() {
    MoneyLineRecordActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.tv_title = null;
    target.listView = null;
    target.tv_emty = null;
    target.barDivider = null;
  }
}
