/*
 * Base binding for the typical-sentences footer. It holds the root layout, icon and title views,
 * and inflates the footer layout without a parent, so the caller must attach it.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public abstract class TypicalSentencesFootBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;

    protected TypicalSentencesFootBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public static TypicalSentencesFootBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default DataBindingComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TypicalSentencesFootBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, no parent supplies layout params. The cast holds
        // only if the library maps this layout to a subclass of this class.
        return (TypicalSentencesFootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_typic_sentences_foot_new, null, false, component);
    }
}
