/*
 * Declares the help-center dialog views and the DialogOptionHandler variable for a subclass to
 * fill. It inflates the help-center layout through the data-binding library. The one-argument
 * inflate uses the default binding component and delegates to the two-argument form. That form
 * always inflates without a parent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.app_common.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HelpCenterDialogBaseBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    public final TextView cancelText;
    public final TextView liveChatText;
    /**
     * Set through setHandler. The subclass forwards clicks to it only while it is non-null.
     */
    @Nullable
    protected DialogOptionHandler mHandler;

    protected HelpCenterDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout mainLayout
            , TextView cancelText
            , TextView liveChatText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.cancelText = cancelText;
        this.liveChatText = liveChatText;
    }

    public abstract void setHandler(@Nullable DialogOptionHandler Handler);

    @Nullable
    public DialogOptionHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static HelpCenterDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpCenterDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return the root detached, so the caller must add it to a window
        // or view itself.
        return inflateInternal(inflater, R.layout.app_common_dialog_help_center, null, false, component);
    }

}
