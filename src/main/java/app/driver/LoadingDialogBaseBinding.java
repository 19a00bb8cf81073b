/*
 * Holds the loading dialog's progress bar, message text and action text for a subclass binding,
 * which passes them to the constructor. It declares no layout variables and no inflate method.
 */
package app.driver;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingDialogBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView messageText;
    public final TextView actionText;

    protected LoadingDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , TextView messageText
            , TextView actionText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.actionText = actionText;
    }

}
