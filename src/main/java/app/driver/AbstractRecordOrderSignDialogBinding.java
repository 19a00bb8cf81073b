package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;

/**
 * Base for the order-sign dialog. viewModel stays null until a subclass sets it.
 */
public abstract class AbstractRecordOrderSignDialogBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    // variables
    protected RecordOrderSignViewModel viewModel;

    /**
     * The parameter order here is negative, positive, subtitle, title, which differs from
     * AbstractRecordDialogBinding. Implementations must match this order.
     */
    protected AbstractRecordOrderSignDialogBinding(Object bindingComponent,
                                                   View root,
                                                   int localFieldCount,
                                                   Button negativeButton,
                                                   Button positiveButton,
                                                   TextView subTitleText,
                                                   TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }
}
