/*
 * View binding for the change-phone layout. inflate builds the view tree and passes its root to
 * bind. bind looks up five required children by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException that names the first missing
 * resource. The public fields then give callers typed access to each view.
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

import com.components.button.CommonButton;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class PersonalFragmentChangePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonButton btnChangePhone;

    @NonNull
    public final Button btnGetVerifyCode;

    @NonNull
    public final TextInputEditText etPhoneNo;

    @NonNull
    public final MaterialTextView tvPrefixPhone;

    @NonNull
    public final TextInputEditText etVerifyCode;

    /**
     * Reached only from bind after all five lookups succeed, so none of the fields is null.
     */
    private PersonalFragmentChangePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull CommonButton btnChangePhone, @NonNull Button btnGetVerifyCode,
            @NonNull TextInputEditText etPhoneNo, @NonNull MaterialTextView tvPrefixPhone,
            @NonNull TextInputEditText etVerifyCode) {
        this.rootView = rootView;
        this.btnChangePhone = btnChangePhone;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.etPhoneNo = etPhoneNo;
        this.tvPrefixPhone = tvPrefixPhone;
        this.etVerifyCode = etVerifyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** ChangePhoneFragment returns the root under this name. */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so bind receives the layout's own root
        // rather than the parent. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.personal_fragment_change_phone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentChangePhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so at a break it holds the missing view's id. For
            // example, if phoneNo is absent, id equals R.id.phoneNo and the error names that
            // resource.
            id = R.id.changePhoneNo;
            CommonButton btnChangePhone = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhone == null) {
                break missingId;
            }

            id = R.id.getVerifyCode;
            Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.phoneNo;
            TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNo == null) {
                break missingId;
            }

            id = R.id.prefix_phone;
            MaterialTextView tvPrefixPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefixPhone == null) {
                break missingId;
            }

            id = R.id.verifyCode;
            TextInputEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new PersonalFragmentChangePhoneBinding((LinearLayout) rootView, btnChangePhone,
                    btnGetVerifyCode, etPhoneNo, tvPrefixPhone, etVerifyCode);
        }
        // getResourceName turns the integer id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
