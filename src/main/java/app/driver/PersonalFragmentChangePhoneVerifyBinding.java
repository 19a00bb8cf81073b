/*
 * View binding for the change-phone verification layout. inflate creates the view tree from the
 * layout resource and hands the root to bind. bind checks six required children by id, in order:
 * the verify-code field, the code button, the password toggle image, the password field, the phone
 * text and the verify button. It builds the binding only when every one is present; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.components.button.CommonButton;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class PersonalFragmentChangePhoneVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etVerifyCode;

    @NonNull
    public final Button btnGetVerifyCode;

    @NonNull
    public final AppCompatImageView ivHidePwd;

    @NonNull
    public final TextInputEditText etLoginPwd;

    @NonNull
    public final MaterialTextView tvPhone;

    @NonNull
    public final CommonButton btnVerify;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private PersonalFragmentChangePhoneVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etVerifyCode, @NonNull Button btnGetVerifyCode,
            @NonNull AppCompatImageView ivHidePwd, @NonNull TextInputEditText etLoginPwd,
            @NonNull MaterialTextView tvPhone, @NonNull CommonButton btnVerify) {
        this.rootView = rootView;
        this.etVerifyCode = etVerifyCode;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.ivHidePwd = ivHidePwd;
        this.etLoginPwd = etLoginPwd;
        this.tvPhone = tvPhone;
        this.btnVerify = btnVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentChangePhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives bind the layout's root itself. A null parent
        // together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.personal_fragment_change_phone_verify_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentChangePhoneVerifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves the missing view's id
            // behind. If both hideShowPwd and verify are absent, the lookups stop at hideShowPwd
            // and only that one is reported.
            id = R.id.edtVerifyCode;
            TextInputEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.getVerifyCode;
            Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.hideShowPwd;
            AppCompatImageView ivHidePwd = ViewBindings.findChildViewById(rootView, id);
            if (ivHidePwd == null) {
                break missingId;
            }

            id = R.id.loginPwd;
            TextInputEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPwd == null) {
                break missingId;
            }

            id = R.id.phone;
            MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.verify;
            CommonButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new PersonalFragmentChangePhoneVerifyBinding((LinearLayout) rootView,
                    etVerifyCode, btnGetVerifyCode, ivHidePwd, etLoginPwd, tvPhone, btnVerify);
        }
        // Resolves the numeric id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
