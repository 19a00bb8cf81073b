/*
 * Wraps the dialog_pod_type_options layout so callers get typed references to its back button,
 * divider, signature and photo icons, the two option containers and the signature label, without
 * calling findViewById themselves. inflate builds the view tree and passes it to bind. bind looks
 * each child up in a fixed order and either returns a fully populated instance or throws, naming
 * the first id it could not find. The root ConstraintLayout is held twice: privately as
 * rootLayout, behind getRoot and getRootLayout, and publicly as rootContainer.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPodTypeOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivSignature;
    @NonNull
    public final AppCompatImageView ivTakePhoto;
    @NonNull
    public final LinearLayout llPhotoOption;
    @NonNull
    public final ConstraintLayout llSignatureOption;
    @NonNull
    public final MaterialTextView tvSignature;

    private DialogPodTypeOptionsBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final AppCompatImageView backButton,
        @NonNull final ConstraintLayout rootContainer,
        @NonNull final View divider, @NonNull final AppCompatImageView ivSignature,
        @NonNull final AppCompatImageView ivTakePhoto,
        @NonNull final LinearLayout llPhotoOption,
        @NonNull final ConstraintLayout llSignatureOption,
        @NonNull final MaterialTextView tvSignature) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.rootContainer = rootContainer;
        this.divider = divider;
        this.ivSignature = ivSignature;
        this.ivTakePhoto = ivTakePhoto;
        this.llPhotoOption = llPhotoOption;
        this.llSignatureOption = llSignatureOption;
        this.tvSignature = tvSignature;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPodTypeOptionsBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent lets the inflated root take its layout params from it, but attaching is
        // left false. This makes inflate return the layout's own root, which is what bind needs.
        // Attaching with true would return the parent instead.
        final View root = inflater.inflate(R.layout.dialog_pod_type_options, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPodTypeOptionsBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block, so the return is skipped and
        // control reaches the exception below with id still holding the id that failed.
        missingId: {
            id = R.id.back_btn;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the root itself is the container. A
            // root that is not a ConstraintLayout fails here with ClassCastException, not with the
            // missing-view message.
            final ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_signature;
            AppCompatImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
            if (ivSignature == null) {
                break missingId;
            }

            id = R.id.ivTakePhoto;
            AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.ll_record_order_pod_option_photo;
            LinearLayout llPhotoOption = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoOption == null) {
                break missingId;
            }

            id = R.id.ll_record_order_pod_option_signature;
            ConstraintLayout llSignatureOption = ViewBindings.findChildViewById(rootView, id);
            if (llSignatureOption == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            MaterialTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            return new DialogPodTypeOptionsBinding((ConstraintLayout) rootView, backButton,
                rootContainer, divider, ivSignature, ivTakePhoto, llPhotoOption,
                llSignatureOption, tvSignature);
        }
        // Example: if iv_signature is absent, id equals R.id.iv_signature. getResourceName then
        // returns a name of the form package:id/iv_signature, and that name ends the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
