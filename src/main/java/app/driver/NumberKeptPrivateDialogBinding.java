package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateViewModel;

/**
 * Abstract binding for the number-kept-private dialog. viewModel is null until setViewModel is
 * called.
 */
public abstract class NumberKeptPrivateDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CommonButton callCustomerButton;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    protected NumberKeptPrivateViewModel viewModel;

    /**
     * Subclasses must pass the views in this order, which does not match their slot numbers in the
     * layout.
     */
    protected NumberKeptPrivateDialogBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             CommonButton callCustomerButton,
                                             AppCompatTextView contentText,
                                             AppCompatImageView imageView,
                                             AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.callCustomerButton = callCustomerButton;
        this.contentText = contentText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @NonNull
    public static NumberKeptPrivateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the global default component, which may be null.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NumberKeptPrivateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The returned binding is cast to this type, so the layout must produce a
        // NumberKeptPrivateDialogBinding.
        return (NumberKeptPrivateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_dialog_number_kept_private, root, attachToParent, bindingComponent);
    }

    /**
     * Implementations store the model; whether they rebind is up to them.
     */
    public abstract void setViewModel(@Nullable NumberKeptPrivateViewModel viewModel);

    /** The model last set, as data binding's generated getter gives it (null until set). */
    @Nullable
    public NumberKeptPrivateViewModel getViewModel() {
        return viewModel;
    }

}
