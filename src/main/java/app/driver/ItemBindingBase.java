/*
 * Base for the item layout's binding: it passes construction straight to ViewDataBinding and holds
 * the nullable ItemModel that ItemBinding's setViewModel fills.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ItemBindingBase extends ViewDataBinding {
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @Nullable
    protected ItemModel viewModel;
}
