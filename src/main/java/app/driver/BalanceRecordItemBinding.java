package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one balance record row; all fields are resolved once in bind.
 */
public final class BalanceRecordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialTextView balanceAmount;

    @NonNull
    public final MaterialTextView balanceAmountType;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView datetime;

    @NonNull
    public final MaterialTextView orderId;

    private BalanceRecordItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialTextView balanceAmount,
            @NonNull MaterialTextView balanceAmountType,
            @NonNull MaterialTextView datetime,
            @NonNull MaterialTextView orderId) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.balanceAmount = balanceAmount;
        this.balanceAmountType = balanceAmountType;
        this.datetime = datetime;
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static BalanceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached so bind receives the row's root; attached afterwards only when
        // requested.
        View root = inflater.inflate(R.layout.personal_item_balance_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the view that was not found.
        missingId:
        {
            id = R.id.ivArrow;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The content layout is the root itself and needs no lookup; a root of another type
            // throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tvBalanceAmount;
            MaterialTextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmount == null) {
                break missingId;
            }

            id = R.id.tvBalanceAmountType;
            MaterialTextView balanceAmountType = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmountType == null) {
                break missingId;
            }

            id = R.id.tvDatetime;
            MaterialTextView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            MaterialTextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            return new BalanceRecordItemBinding((ConstraintLayout) rootView, arrowIcon, contentLayout,
                    balanceAmount, balanceAmountType, datetime, orderId);
        }
        // Only reached through a break; the missing id's resource name is put in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
