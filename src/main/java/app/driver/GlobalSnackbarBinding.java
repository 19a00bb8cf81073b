package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding base for the global snackbar layout. rootLayout is public here, while other
 * bindings keep it private in the implementation class.
 */
public abstract class GlobalSnackbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    // views
    @NonNull
    public final MaterialTextView globalSnackText;

    protected GlobalSnackbarBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ConstraintLayout rootLayout,
                                    MaterialTextView globalSnackText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.globalSnackText = globalSnackText;
    }

    @NonNull
    public static GlobalSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast assumes that R.layout.record_dialog_global_snackbar maps to a
        // GlobalSnackbarBinding subclass.
        return (GlobalSnackbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_dialog_global_snackbar, root, attachToParent, bindingComponent);
    }

}
