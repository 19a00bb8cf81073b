/*
 * Binds a top-up amount dialog under a ConstraintLayout root. The layout holds an amount text with
 * increase and decrease controls, a payment-method row, an info group, a submit button and a close
 * icon. inflate builds the layout and passes its root to bind. bind resolves seventeen children by
 * id in a fixed order and hands them to the private constructor. The first absent id stops the
 * lookup and is reported in a NullPointerException. getRoot and getRootView both expose the root.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.google.android.material.textview.MaterialTextView;

public final class TopUpAmountDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView amount;

    public final AppCompatImageView btnDecreaseAmount;

    public final AppCompatImageView btnIncreaseAmount;

    public final AppCompatImageView close;

    public final FrameLayout decreaseAmount;

    public final View divider;

    /**
     * Group is a ConstraintLayout helper that extends View, so it is found by id like the other
     * children; the views it controls are listed by id in the layout, not held inside it.
     */
    public final Group groupInfo;

    public final AppCompatImageView iconDecreaseAmount;

    public final AppCompatImageView iconIncreaseAmount;

    public final AppCompatImageView iconPaymentMethod;

    public final FrameLayout increaseAmount;

    public final MaterialTextView paidByTag;

    public final MaterialTextView paymentCardNo;

    public final LinearLayout paymentMethod;

    /**
     * A custom button view; bind accepts only a view of this type under R.id.submit.
     */
    public final CommonButton submit;

    public final MaterialTextView takeOrderMinBalanceMessage;

    public final MaterialTextView title;

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root through the View-typed interface method.
        return getRootView();
    }

    /**
     * Only stores references. The argument order must match the call in bind, because several
     * neighbouring parameters share a type (four image views, two frames, several texts), and a
     * swap would still compile but bind the wrong views.
     */
    private TopUpAmountDialogBinding(ConstraintLayout rootView, MaterialTextView amount,
                                     AppCompatImageView btnDecreaseAmount, AppCompatImageView btnIncreaseAmount,
                                     AppCompatImageView close, FrameLayout decreaseAmount,
                                     View divider, Group groupInfo,
                                     AppCompatImageView iconDecreaseAmount,
                                     AppCompatImageView iconIncreaseAmount,
                                     AppCompatImageView iconPaymentMethod,
                                     FrameLayout increaseAmount, MaterialTextView paidByTag,
                                     MaterialTextView paymentCardNo, LinearLayout paymentMethod,
                                     CommonButton submit, MaterialTextView takeOrderMinBalanceMessage,
                                     MaterialTextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnDecreaseAmount = btnDecreaseAmount;
        this.btnIncreaseAmount = btnIncreaseAmount;
        this.close = close;
        this.decreaseAmount = decreaseAmount;
        this.divider = divider;
        this.groupInfo = groupInfo;
        this.iconDecreaseAmount = iconDecreaseAmount;
        this.iconIncreaseAmount = iconIncreaseAmount;
        this.iconPaymentMethod = iconPaymentMethod;
        this.increaseAmount = increaseAmount;
        this.paidByTag = paidByTag;
        this.paymentCardNo = paymentCardNo;
        this.paymentMethod = paymentMethod;
        this.submit = submit;
        this.takeOrderMinBalanceMessage = takeOrderMinBalanceMessage;
        this.title = title;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static TopUpAmountDialogBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but unattached lets the root use the parent's layout params
        // while staying the layout's own view, which bind casts to ConstraintLayout. With
        // attachToParent true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.app_common_top_up_amount_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopUpAmountDialogBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.amount;
            // findChildViewById is generic, so the type is checked only at this assignment: a view
            // with this id but of another type throws ClassCastException here instead of being
            // reported as missing.
            MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btnDecreaseAmount;
            AppCompatImageView btnDecreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (btnDecreaseAmount == null) {
                break missingId;
            }

            id = R.id.btnIncreaseAmount;
            AppCompatImageView btnIncreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (btnIncreaseAmount == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.decreaseAmount;
            FrameLayout decreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (decreaseAmount == null) {
                break missingId;
            }

            id = R.id.divider;
            // Declared as plain View, so the divider may be any view type.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.groupInfo;
            Group groupInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupInfo == null) {
                break missingId;
            }

            id = R.id.iconDecreaseAmount;
            AppCompatImageView iconDecreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (iconDecreaseAmount == null) {
                break missingId;
            }

            id = R.id.iconIncreaseAmount;
            AppCompatImageView iconIncreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (iconIncreaseAmount == null) {
                break missingId;
            }

            id = R.id.iconPaymentMethod;
            AppCompatImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (iconPaymentMethod == null) {
                break missingId;
            }

            id = R.id.increaseAmount;
            FrameLayout increaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (increaseAmount == null) {
                break missingId;
            }

            id = R.id.paidByTag;
            MaterialTextView paidByTag = ViewBindings.findChildViewById(rootView, id);
            if (paidByTag == null) {
                break missingId;
            }

            id = R.id.paymentCardNo;
            MaterialTextView paymentCardNo = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardNo == null) {
                break missingId;
            }

            id = R.id.paymentMethod;
            LinearLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethod == null) {
                break missingId;
            }

            id = R.id.submit;
            // For example, a layout that has every view up to paymentMethod but no submit passes
            // fourteen checks, sets id to R.id.submit and breaks, so the exception names submit.
            CommonButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.takeOrderMinBalanceMessage;
            MaterialTextView takeOrderMinBalanceMessage = ViewBindings.findChildViewById(rootView, id);
            if (takeOrderMinBalanceMessage == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root happens only after all seventeen lookups succeed; a root that is
            // not a ConstraintLayout then throws ClassCastException.
            return new TopUpAmountDialogBinding((ConstraintLayout) rootView, amount,
                    btnDecreaseAmount, btnIncreaseAmount, close, decreaseAmount, divider, groupInfo,
                    iconDecreaseAmount, iconIncreaseAmount, iconPaymentMethod, increaseAmount,
                    paidByTag, paymentCardNo, paymentMethod, submit, takeOrderMinBalanceMessage,
                    title);
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
