/*
 * Wraps fragment_pod_signature_option with typed fields for the client name and remark inputs, the
 * signature pad and its clear button, the confirm button, the address view, the scroll view, four
 * static views and the top app bar. inflate produces the view tree and hands it to bind. bind
 * resolves twelve child ids one after another and either builds the binding or throws, naming the
 * first id it could not find. The root ConstraintLayout is reachable through both getRoot and
 * getRootLayout.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmAddressView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPodSignatureOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextInputEditText etClientName;
    @NonNull
    public final TextInputEditText etClientRemark;
    @NonNull
    public final CommonButton btnConfirm;
    @NonNull
    public final PODConfirmAddressView addressView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatImageView btnSignClear;
    @NonNull
    public final SignaturePad signaturePad;
    @NonNull
    public final TextView tvStatic4;
    @NonNull
    public final TextInputLayout tilStatic5;
    @NonNull
    public final TextInputLayout tilStatic6;
    @NonNull
    public final TextView tvStatic7;
    @NonNull
    public final TopAppBar topAppBar;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentPodSignatureOptionBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final TextInputEditText etClientName,
        @NonNull final TextInputEditText etClientRemark,
        @NonNull final CommonButton btnConfirm, @NonNull final PODConfirmAddressView addressView,
        @NonNull final ScrollView scrollView, @NonNull final AppCompatImageView btnSignClear,
        @NonNull final SignaturePad signaturePad, @NonNull final TextView tvStatic4,
        @NonNull final TextInputLayout tilStatic5, @NonNull final TextInputLayout tilStatic6,
        @NonNull final TextView tvStatic7, @NonNull final TopAppBar topAppBar) {
        this.rootLayout = rootLayout;
        this.etClientName = etClientName;
        this.etClientRemark = etClientRemark;
        this.btnConfirm = btnConfirm;
        this.addressView = addressView;
        this.scrollView = scrollView;
        this.btnSignClear = btnSignClear;
        this.signaturePad = signaturePad;
        this.tvStatic4 = tvStatic4;
        this.tilStatic5 = tilStatic5;
        this.tilStatic6 = tilStatic6;
        this.tvStatic7 = tvStatic7;
        this.topAppBar = topAppBar;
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
    public static FragmentPodSignatureOptionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so that bind gets the layout root rather than the parent; the manual
        // addView below keeps the attach option.
        final View root = inflater.inflate(R.layout.fragment_pod_signature_option, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPodSignatureOptionBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any null lookup breaks out of this labelled block past the return, leaving id set to the
        // id that was just tried.
        missingId: {
            // Lookups run in the order listed, so when several ids are missing the exception names
            // the earliest one. For example, client_name is reported before confirm_button.
            id = R.id.client_name;
            TextInputEditText etClientName = ViewBindings.findChildViewById(rootView, id);
            if (etClientName == null) {
                break missingId;
            }

            id = R.id.client_remark;
            TextInputEditText etClientRemark = ViewBindings.findChildViewById(rootView, id);
            if (etClientRemark == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.pod_address_view;
            PODConfirmAddressView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.record_scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sign_clear_button;
            AppCompatImageView btnSignClear = ViewBindings.findChildViewById(rootView, id);
            if (btnSignClear == null) {
                break missingId;
            }

            id = R.id.signature_pad;
            // findChildViewById is generic, so the assignment itself casts. A view with this id
            // but a different class fails with ClassCastException here instead of the missing-view
            // message.
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.static_view_4;
            TextView tvStatic4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatic4 == null) {
                break missingId;
            }

            id = R.id.static_view_5;
            TextInputLayout tilStatic5 = ViewBindings.findChildViewById(rootView, id);
            if (tilStatic5 == null) {
                break missingId;
            }

            id = R.id.static_view_6;
            TextInputLayout tilStatic6 = ViewBindings.findChildViewById(rootView, id);
            if (tilStatic6 == null) {
                break missingId;
            }

            id = R.id.static_view_7;
            TextView tvStatic7 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatic7 == null) {
                break missingId;
            }

            id = R.id.tl_navigation;
            TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException at this point.
            return new FragmentPodSignatureOptionBinding((ConstraintLayout) rootView, etClientName,
                etClientRemark, btnConfirm, addressView, scrollView, btnSignClear, signaturePad,
                tvStatic4, tilStatic5, tilStatic6, tvStatic7, topAppBar);
        }
        // Example: with sign_clear_button absent, id holds R.id.sign_clear_button, and the message
        // ends in its resource name of the form package:id/sign_clear_button.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
