package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class RecordDialogContactListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageButton dialButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    private RecordDialogContactListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconIcon, @NonNull ImageButton iconDialButton,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView addressText,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.icon = iconIcon;
        this.dialButton = iconDialButton;
        this.contentLayout = contentLayout;
        this.addressText = addressText;
        this.nameText = nameText;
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
    public static RecordDialogContactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added manually so that bind always receives
        // the layout's root. attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.record_dialog_contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDialogContactListItemBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is reported in the exception below.
        int id;
        missingId: {
            // The lookups run in the same order as the constructor arguments. id always holds the
            // view that was being looked up when one is missing.
            id = R.id.iv_record_contact_list_item;
            ImageView iconIcon = ViewBindings.findChildViewById(rootView, id);
            if (iconIcon == null) {
                break missingId;
            }

            id = R.id.iv_record_contact_list_item_dial;
            ImageButton iconDialButton = ViewBindings.findChildViewById(rootView, id);
            if (iconDialButton == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a child, so it needs no lookup and cannot be
            // missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_record_contact_list_item_addr;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_record_contact_list_item_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // rootView and contentLayout refer to the same ConstraintLayout instance.
            return new RecordDialogContactListItemBinding((ConstraintLayout) rootView, iconIcon,
                    iconDialButton, contentLayout, addressText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
