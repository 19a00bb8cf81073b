/*
 * Wraps an inflated client-info layout whose root is a ConstraintLayout and which holds a client
 * text view plus two icon buttons, one for calling and one for chat. The static bind method looks
 * up each child by id in a fixed order. It reaches the private constructor only when all three are
 * found; otherwise it throws, naming the first id it could not find. getRoot and getRootLayout
 * return the same root, typed as View for the ViewBinding contract and as ConstraintLayout for
 * callers that need layout-specific calls.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.IconButton;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class RecordOrderClientInfoBinding implements ViewBinding {

    @NonNull
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvClient;
    @NonNull
    public final com.garterio.common_android.view.IconButton ibCallPhone;
    @NonNull
    public final com.garterio.common_android.view.IconButton ibChat;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private RecordOrderClientInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                         @NonNull MaterialTextView tvClient,
                                         @NonNull com.garterio.common_android.view.IconButton ibCallPhone,
                                         @NonNull com.garterio.common_android.view.IconButton ibChat) {
        this.rootView = rootView;

        this.tvClient = tvClient;
        this.ibCallPhone = ibCallPhone;
        this.ibChat = ibChat;
    }

    
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    
    @NonNull
    public static RecordOrderClientInfoBinding bind(@NonNull View root) {
        
        // Lookups run client text, then call button, then chat button, each nested inside the
        // previous success. A layout lacking only ib_chat therefore passes the first two checks
        // and throws for ib_chat.
        int i = R.id.clientValue;
        MaterialTextView tvClient = ViewBindings.findChildViewById(root, i);
        int clientValueId = i;
        if (tvClient != null) {
            
            int i2 = R.id.ib_call_phone;
            IconButton ibCallPhone = ViewBindings.findChildViewById(root, i2);
            int callPhoneId = i2;
            if (ibCallPhone != null) {
                
                int i3 = R.id.ib_chat;
                IconButton ibChat = ViewBindings.findChildViewById(root, i3);
                int chatId = i3;
                if (ibChat != null) {
                    // The cast assumes the view handed to bind is itself a ConstraintLayout. A
                    // root of another type fails here with a ClassCastException rather than with
                    // the missing-view message.
                    return new RecordOrderClientInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                            tvClient,
                            ibCallPhone,
                            ibChat);
                }
                i = chatId;
            } else {
                i = callPhoneId;
            }
        } else {
            i = clientValueId;
        }
        // getResourceName turns the numeric id back into its qualified resource name, so the
        // exception text shows a readable id instead of a bare integer.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
