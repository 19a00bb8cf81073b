/*
 * Abstract data binding for the typography demo layout, holding a text input, a TopAppBar and a
 * TypoDemoViewModel variable.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TypoDemoBinding extends ViewDataBinding {

    public final TextInputEditText etText;

    public final TopAppBar topAppBar;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns it as is.
     */
    protected TypoDemoViewModel viewModel;

    protected TypoDemoBinding(Object bindingComponent, View root, int localFieldCount,
                              TextInputEditText etText, TopAppBar topAppBar) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.topAppBar = topAppBar;
    }

    /**
     * Abstract, so each concrete binding supplies how the view model is stored.
     */
    public abstract void setViewModel(TypoDemoViewModel vm);

    public TypoDemoViewModel getViewModel() {
        return viewModel;
    }
}
