/*
 * Binds the pod option bottom sheet: a back button, a divider, and two tappable options, a photo
 * row and a signature row, with their icons and text. inflate always inflates detached, adds the
 * root to the parent only on request, then defers to bind. bind resolves each child in a fixed
 * order and stops at the first missing one. The root ConstraintLayout is exposed both through
 * getRoot and as rootContainer.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PodOptionBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView backButton;

    /**
     * Same object as rootView; it is public, while rootView is reachable only through getRoot.
     */
    public final ConstraintLayout rootContainer;

    /**
     * Typed as plain View, so the divider in the layout can be any view class without failing a
     * cast.
     */
    public final View divider;

    public final AppCompatImageView signatureIcon;

    public final AppCompatImageView takePhotoIcon;

    /**
     * The view class here must match the layout. A different view class at this id fails the cast
     * in bind with ClassCastException rather than the missing-id error.
     */
    public final LinearLayout photoOption;

    public final ConstraintLayout signatureOption;

    public final MaterialTextView signatureText;

    private PodOptionBottomSheetBinding(
        ConstraintLayout rootView,
        AppCompatImageView backButton,
        ConstraintLayout rootContainer,
        View divider,
        AppCompatImageView signatureIcon,
        AppCompatImageView takePhotoIcon,
        LinearLayout photoOption,
        ConstraintLayout signatureOption,
        MaterialTextView signatureText
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rootContainer = rootContainer;
        this.divider = divider;
        this.signatureIcon = signatureIcon;
        this.takePhotoIcon = takePhotoIcon;
        this.photoOption = photoOption;
        this.signatureOption = signatureOption;
        this.signatureText = signatureText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PodOptionBottomSheetBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is applied by hand after inflating, so the View returned is always the
        // layout root, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.record_bottom_sheet_dialog_pod_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PodOptionBottomSheetBinding bind(View rootView) {
        int id;
        // Lookups run in the same order as the fields, and id holds the last id tried. If both
        // iv_signature and tv_signature were absent, the error would name iv_signature, the first
        // failure.
        missingId: {
            id = R.id.back_btn;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This cast happens before most lookups, so a root of the wrong class throws
            // ClassCastException after only the back button has been found.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_signature;
            AppCompatImageView signatureIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (signatureIcon == null) {
                break missingId;
            }

            id = R.id.ivTakePhoto;
            AppCompatImageView takePhotoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (takePhotoIcon == null) {
                break missingId;
            }

            id = R.id.ll_record_order_pod_option_photo;
            LinearLayout photoOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (photoOption == null) {
                break missingId;
            }

            id = R.id.ll_record_order_pod_option_signature;
            ConstraintLayout signatureOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (signatureOption == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            MaterialTextView signatureText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (signatureText == null) {
                break missingId;
            }

            return new PodOptionBottomSheetBinding((ConstraintLayout) rootView, backButton,
                    rootContainer, divider, signatureIcon, takePhotoIcon, photoOption, signatureOption,
                    signatureText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
