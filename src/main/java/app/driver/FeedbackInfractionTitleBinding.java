/*
 * Defines the base binding for the infraction title row. It holds the title text view plus two
 * variables, a divider item and a title view, which subclasses store through their setters. The
 * static inflate methods inflate the title layout through the data binding runtime. They return
 * the binding class that the runtime maps to that layout, cast to this type.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedbackInfractionTitleBinding extends ViewDataBinding {

    @Nullable
    protected DriverProfileFeedBackDetailsViewModel.FeedBackItem.Divider item;

    @Nullable
    protected View titleView;

    @NonNull
    public final MaterialTextView titleText;

    protected FeedbackInfractionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Each subclass decides whether storing the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable DriverProfileFeedBackDetailsViewModel.FeedBackItem.Divider item);

    @NonNull
    public static FeedbackInfractionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, if one is set, through
        // DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedbackInfractionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the runtime maps this layout to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (FeedbackInfractionTitleBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.personal_item_feedback_infraction_title, root, attachToRoot, bindingComponent);
    }

}
