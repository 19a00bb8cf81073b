/*
 * Abstract data-binding type for the app_common_item_request_time layout, holding the time text, a
 * badge and its container. The constructor also stores the badge and the container in a second
 * pair of fields. As a result srTagBadge and badge always refer to the same view, and so do
 * timeBackground and container.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.app_common.R;
import com.garterio.common_android.view.BadgeView;

public abstract class RequestTimeBinding extends ViewDataBinding {

    @NonNull
    public final BadgeView badge;

    @NonNull
    public final ConstraintLayout container;

    /** The order card's names for the badge (its SR tag) and the time row's background. */
    public final BadgeView srTagBadge;

    public final ConstraintLayout timeBackground;

    @NonNull
    public final AppCompatTextView timeText;

    protected RequestTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView timeText, BadgeView badge, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.badge = badge;
        this.container = container;
        // These are aliases, not copies: changing a property through srTagBadge changes badge as
        // well.
        this.srTagBadge = badge;
        this.timeBackground = container;
    }

    @NonNull
    public static RequestTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RequestTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RequestTimeBinding) bind(bindingComponent, view, R.layout.app_common_item_request_time);
    }
}
