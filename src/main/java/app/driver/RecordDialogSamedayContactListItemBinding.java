package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.IconButton;
import com.garterio.driver.module_record.R;

public final class RecordDialogSamedayContactListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final IconButton actionButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The constructor parameter names follow the layout ids, and the public fields use the longer
     * names.
     */
    private RecordDialogSamedayContactListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetails, @NonNull View divider,
            @NonNull IconButton ibAction, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.detailsLayout = clDetails;
        this.divider = divider;
        this.actionButton = ibAction;
        this.icon = ivIcon;
        this.contentText = tvContent;
        this.titleText = tvTitle;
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
    public static RecordDialogSamedayContactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards. A null parent with attachToParent
        // set throws.
        View root = inflater.inflate(R.layout.record_dialog_sameday_contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDialogSamedayContactListItemBinding bind(@NonNull View rootView) {
        // The id of the lookup that failed is reported in the exception below.
        int id;
        missingId: {
            // Lookups run in constructor argument order. On failure, id names the first view that
            // was missing.
            id = R.id.clDetails;
            ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
            if (clDetails == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ibAction;
            IconButton ibAction = ViewBindings.findChildViewById(rootView, id);
            if (ibAction == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six children must exist. The root cast fails if the layout root is not a
            // ConstraintLayout.
            return new RecordDialogSamedayContactListItemBinding((ConstraintLayout) rootView,
                    clDetails, divider, ibAction, ivIcon, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
