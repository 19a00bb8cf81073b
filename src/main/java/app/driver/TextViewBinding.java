/*
 * Declares a binding whose single view is a TextView, exposed as a public final field that a
 * subclass sets through the protected constructor.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TextViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView textView;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
