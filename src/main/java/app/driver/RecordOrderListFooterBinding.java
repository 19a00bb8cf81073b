/*
 * View binding for the order list footer: a ConstraintLayout root with one spacer view. inflate
 * creates the layout, attaches it when asked, then passes it to bind. bind requires the view_space
 * child and throws a NullPointerException naming that id when it is missing. getRoot and
 * getRootLayout return the same root object.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class RecordOrderListFooterBinding implements ViewBinding {

    @NonNull
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final View viewSpace;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private RecordOrderListFooterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                         @NonNull View viewSpace) {
        this.rootView = rootView;

        this.viewSpace = viewSpace;
    }

    
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    
    @NonNull
    public static RecordOrderListFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        
        // The parent supplies layout params without attaching. addView runs only on request, and a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.record_order_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static RecordOrderListFooterBinding bind(@NonNull View root) {
        
        // The only required child; its absence skips construction and falls through to the throw.
        int i = R.id.view_space;
        View viewSpace = ViewBindings.findChildViewById(root, i);
        int viewSpaceId = i;
        if (viewSpace != null) {
            // The cast requires the inflated root to be a ConstraintLayout.
            return new RecordOrderListFooterBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                    viewSpace);
        }
        // The message carries the resource name of view_space, not its numeric id.
        String missingId = root.getResources().getResourceName(viewSpaceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
