/*
 * Base binding for the POD label layout. It holds the icon, root, time and title views and
 * inflates through the data binding library, which picks the concrete binding class for the
 * layout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PodLabelBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView timeText;
    public final MaterialTextView titleText;

    protected PodLabelBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, ConstraintLayout rootLayout, TextView timeText, MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Uses the application-wide default DataBindingComponent.
     */
    public static PodLabelBaseBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodLabelBaseBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast holds only if the library maps record_view_pod_label to a subclass of this
        // class, such as PodLabelBinding.
        return (PodLabelBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_view_pod_label, viewGroup, attachToParent, component);
    }
}
