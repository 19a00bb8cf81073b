package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;

/**
 * Binding for the sameday contact list dialog. contentLayout is the root view itself.
 */
public final class RecordDialogSamedayContactListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView contactList;

    @NonNull
    public final TextView headingText;

    private RecordDialogSamedayContactListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvContact,
            @NonNull TextView tvHeading) {
        this.rootView = rootView;
        this.contentLayout = clContainer;
        this.contactList = rvContact;
        this.headingText = tvHeading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecordDialogSamedayContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind gets the layout root. attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.record_dialog_sameday_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDialogSamedayContactListBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is reported in the exception below.
        int id;
        missingId: {
            // The root is cast directly and needs no lookup, so only the RecyclerView and heading
            // can be reported missing.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.rvContact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
            if (rvContact == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // rootView and contentLayout are the same instance.
            return new RecordDialogSamedayContactListBinding((ConstraintLayout) rootView, clContainer,
                    rvContact, tvHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
