/*
 * Abstract data-binding base for an order list screen that exposes only a RecyclerView and an
 * empty-message text as public fields. It has no variables, inflate or bind methods of its own; a
 * concrete subclass supplies the views through the protected constructor.
 */
package app.driver;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordOrderListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView tvEmptyMessage;

    protected RecordOrderListBaseBinding(Object component,
                                         View root,
                                         int i,
                                         RecyclerView recyclerView,
                                         TextView tvEmptyMessage) {
        super(component, root, i);

        this.recyclerView = recyclerView;
        this.tvEmptyMessage = tvEmptyMessage;
    }

}
