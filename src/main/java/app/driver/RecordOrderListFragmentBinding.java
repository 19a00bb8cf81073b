/*
 * Abstract data-binding base for the order list fragment layout. It exposes a scroll view, two
 * refresh layouts, an empty-state text, a progress indicator and a RecyclerView as public fields.
 * It holds the fragment and view model as protected variables that subclasses fill in through the
 * abstract setters. inflate goes through inflateInternal for the fragment layout, and the
 * three-argument form supplies the default component. Setting both variables after inflating is
 * what lets the layout's expressions read them.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.GlobalCarRefreshLayout;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecordOrderListFragmentBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    public final GlobalCarRefreshLayout refreshLayout;
    public final MaterialTextView tvEmpty;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    /**
     * A second refresh layout of the same type, kept separate from refreshLayout; the two are
     * distinct fields and are not interchangeable.
     */
    public final GlobalCarRefreshLayout refreshLayoutAlt;
    /**
     * Protected so a concrete subclass can read it during its binding pass; outside code changes
     * it only through setFragment.
     */
    protected OrderListFragment fragment;
    /**
     * Holds the list view model the layout's expressions read. It stays null until setViewModel is
     * called.
     */
    protected OrderListViewModel viewModel;

    protected RecordOrderListFragmentBinding(Object component,
                                             View root,
                                             int i,
                                             ScrollView scrollView,
                                             GlobalCarRefreshLayout refreshLayout,
                                             MaterialTextView tvEmpty,
                                             CircularProgressIndicator progressIndicator,
                                             RecyclerView recyclerView,
                                             GlobalCarRefreshLayout refreshLayoutAlt) {
        super(component, root, i);

        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.refreshLayoutAlt = refreshLayoutAlt;
    }

    
    @NonNull
    public static RecordOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally registered component so both overloads resolve binding adapters the
        // same way.
        return RecordOrderListFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    
    @NonNull
    public static RecordOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library has registered for the fragment layout id, which honours
        // attachToRoot on the given parent.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.record_order_list_fragment,
                root,
                attachToRoot,
                component);
    }

    /**
     * Subclasses store the value and schedule a rebind; passing null clears the model for later
     * passes.
     */
    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    /**
     * Like setViewModel, implemented by the concrete subclass; null is accepted per the
     * annotation.
     */
    public abstract void setFragment(@Nullable OrderListFragment fragment);

}
