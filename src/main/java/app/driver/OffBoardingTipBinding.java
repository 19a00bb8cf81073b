/*
 * Wraps the off-boarding tip layout, which has a LinearLayout root holding a title text view and a
 * tip text view. bind takes an already inflated root and looks up the tip and then the title by
 * id. It builds the holder only if both are found; otherwise it throws and names the first id that
 * was missing.
 */
package app.driver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public final class OffBoardingTipBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView offboardingTip;

    @NonNull
    public final MaterialTextView offboardingTitle;

    private OffBoardingTipBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialTextView offboardingTip,
            @NonNull MaterialTextView offboardingTitle) {
        this.rootLayout = rootLayout;
        this.offboardingTip = offboardingTip;
        this.offboardingTitle = offboardingTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static OffBoardingTipBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that failed, and the code after the block reports
        // it.
        missingId:
        {
            id = R.id.tvOffboardingTip;
            MaterialTextView offboardingTip = ViewBindings.findChildViewById(rootView, id);
            if (offboardingTip == null) {
                break missingId;
            }

            id = R.id.tvOffboardingTitle;
            MaterialTextView offboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (offboardingTitle == null) {
                break missingId;
            }

            return new OffBoardingTipBinding((LinearLayout) rootView, offboardingTip, offboardingTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
