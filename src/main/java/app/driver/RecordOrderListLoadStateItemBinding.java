/*
 * Abstract data-binding base for a paging load-state row. It exposes a group of views, a status
 * text, a progress indicator and a retry button. Its two variables are the owning fragment and a
 * paging LoadState, held in protected fields and set through abstract setters a concrete subclass
 * implements. inflate resolves through inflateInternal for the load-state layout, with the short
 * form filling in the default component.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecordOrderListLoadStateItemBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references at
     * once.
     */
    public final Group loadStateGroup;
    public final MaterialTextView tvLoadState;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton btnRetry;
    protected OrderListFragment fragment;
    /**
     * Although named viewModel, this holds a paging LoadState, so the row is driven by that state.
     */
    protected LoadState viewModel;

    protected RecordOrderListLoadStateItemBinding(Object component,
                                                  View root,
                                                  int i,
                                                  Group loadStateGroup,
                                                  MaterialTextView tvLoadState,
                                                  CircularProgressIndicator progressIndicator,
                                                  MaterialButton btnRetry) {
        super(component, root, i);

        this.loadStateGroup = loadStateGroup;
        this.tvLoadState = tvLoadState;
        this.progressIndicator = progressIndicator;
        this.btnRetry = btnRetry;
    }

    
    @NonNull
    public static RecordOrderListLoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null when none was registered.
        return RecordOrderListLoadStateItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static RecordOrderListLoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned type is whatever binding the library maps to the load-state layout id.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.record_order_list_load_state_item,
                root,
                attachToRoot,
                component);
    }

    /**
     * Subclasses store the state and request a rebind; a new LoadState value takes effect on the
     * next binding pass.
     */
    public abstract void setViewModel(@Nullable LoadState viewModel);

    /**
     * The fragment is kept beside the state so the layout can reach it from the row.
     */
    public abstract void setFragment(@Nullable OrderListFragment fragment);

}
