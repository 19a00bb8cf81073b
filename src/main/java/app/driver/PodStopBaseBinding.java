/*
 * Base binding for a POD stop row: it holds two icons and two text views that the subclass
 * constructor fills from its mapped view array.
 */
package app.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PodStopBaseBinding extends ViewDataBinding {

    public final ImageView selectedIcon;
    public final ImageView typeIcon;
    public final TextView detailText;
    public final TextView titleText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass registers.
     */
    protected PodStopBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView selectedIcon, ImageView typeIcon, TextView detailText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.selectedIcon = selectedIcon;
        this.typeIcon = typeIcon;
        this.detailText = detailText;
        this.titleText = titleText;
    }
}
