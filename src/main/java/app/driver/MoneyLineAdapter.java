/*
 * List adapter for MoneyLineItem rows that keeps the Context given at construction and creates a
 * MoneyLineHolder with it for each new row; list handling comes from SimpleListAdapter.
 */
package app.driver;

import android.content.Context;

import com.garterio.driver.module_personal_center.mvp.ui.adapter.MoneyLineItem;

import java.util.List;

public class MoneyLineAdapter extends SimpleListAdapter<MoneyLineItem> {

    private Context context;

    public MoneyLineAdapter(List<MoneyLineItem> items, Context context) {
        super(items);
        this.context = context;
    }

    @Override
    public BindableViewHolder<MoneyLineItem> createHolder() {
        return new MoneyLineHolder(context);
    }
}
