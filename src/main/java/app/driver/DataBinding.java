package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The name two binding bases give data binding's ViewDataBinding: they extend it and call its
 * inflateInternal and IncludedLayouts through it.
 */
public abstract class DataBinding extends ViewDataBinding {
    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
