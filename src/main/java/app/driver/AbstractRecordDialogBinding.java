package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base for record dialogs that bind two buttons and two text views. Subclasses pass the views in
 * the constructor's parameter order.
 */
public abstract class AbstractRecordDialogBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subTitleText;

    protected AbstractRecordDialogBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          Button positiveButton,
                                          Button negativeButton,
                                          TextView titleText,
                                          TextView subTitleText) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
    }
}
