/*
 * View binding for the editable address row, rooted in a LinearLayout and holding a dashed
 * divider, a navigation button, two image views, a payment tag container and four text views.
 * inflate creates the layout, optionally attaches it, then hands it to bind. bind looks up all
 * nine children by id in declaration order and builds the binding only when every one exists.
 * Otherwise it throws a NullPointerException naming the first missing id, so a layout change that
 * drops or renames a view fails at bind time rather than on first use.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.ui.util.DashedDividerView;
import com.garterio.driver.module_record.R;

public final class RecordOrderEditAddressBinding implements ViewBinding {

    /**
     * The root is a LinearLayout; getRoot returns it as a View and getRootLayout returns it with
     * its concrete type.
     */
    @NonNull
    
    private final LinearLayout rootView;

    @NonNull
    public final DashedDividerView dashBelowIcon;
    @NonNull
    public final ImageButton ibNavigation;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatImageView ivCashIcon;
    /**
     * The payment tag here is a plain ConstraintLayout, so callers style its children themselves
     * instead of calling a label view.
     */
    @NonNull
    public final ConstraintLayout paymentTag;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvContactInfo;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvMainAddress;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private RecordOrderEditAddressBinding(@NonNull LinearLayout rootView,
                                          @NonNull DashedDividerView dashBelowIcon,
                                          @NonNull ImageButton ibNavigation,
                                          @NonNull AppCompatImageView imageIcon,
                                          @NonNull AppCompatImageView ivCashIcon,
                                          @NonNull ConstraintLayout paymentTag,
                                          @NonNull TextView tvAddressName,
                                          @NonNull TextView tvContactInfo,
                                          @NonNull TextView tvLabel,
                                          @NonNull TextView tvMainAddress) {
        this.rootView = rootView;

        this.dashBelowIcon = dashBelowIcon;
        this.ibNavigation = ibNavigation;
        this.imageIcon = imageIcon;
        this.ivCashIcon = ivCashIcon;
        this.paymentTag = paymentTag;
        this.tvAddressName = tvAddressName;
        this.tvContactInfo = tvContactInfo;
        this.tvLabel = tvLabel;
        this.tvMainAddress = tvMainAddress;
    }

    
    /**
     * Same object as getRoot, typed so callers can use LinearLayout methods without a cast.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    
    @NonNull
    public static RecordOrderEditAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        
        // Passing the parent with attach set to false lets the inflater build layout params from
        // that parent without adding the view. The addView below then attaches only on request.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.record_order_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All views are resolved in bind, so inflate and a direct bind on an existing view give
        // the same result.
        return bind(root);
    }

    
    @NonNull
    public static RecordOrderEditAddressBinding bind(@NonNull View root) {
        
        // Lookups go dashBelowIcon, ibNavigation, imageIcon, ivCashIcon, paymentTag,
        // tvAddressName, tvContactInfo, tvLabel, tvMainAddress. Example: if only tvLabel is
        // absent, the first seven succeed and the error names tvLabel.
        int i = R.id.dashBelowIcon;
        DashedDividerView dashBelowIcon = ViewBindings.findChildViewById(root, i);
        // missingViewId starts as the first id. If dashBelowIcon is absent, the outer if is
        // skipped and the error names dashBelowIcon; each deeper failure overwrites the value with
        // its own id.
        int missingViewId = i;
        if (dashBelowIcon != null) {
            
            int i2 = R.id.ibNavigation;
            ImageButton ibNavigation = ViewBindings.findChildViewById(root, i2);
            int ibNavigationId = i2;
            if (ibNavigation != null) {
                
                int i3 = R.id.imageIcon;
                AppCompatImageView imageIcon = ViewBindings.findChildViewById(root, i3);
                int imageIconId = i3;
                if (imageIcon != null) {
                    
                    int i4 = R.id.ivCashIcon;
                    AppCompatImageView ivCashIcon = ViewBindings.findChildViewById(root, i4);
                    int ivCashIconId = i4;
                    if (ivCashIcon != null) {
                        
                        int i5 = R.id.paymentTag;
                        ConstraintLayout paymentTag = ViewBindings.findChildViewById(root, i5);
                        int paymentTagId = i5;
                        if (paymentTag != null) {
                            
                            int i6 = R.id.tvAddressName;
                            TextView tvAddressName = ViewBindings.findChildViewById(root, i6);
                            int tvAddressNameId = i6;
                            if (tvAddressName != null) {
                                
                                int i7 = R.id.tvContactInfo;
                                TextView tvContactInfo = ViewBindings.findChildViewById(root, i7);
                                int tvContactInfoId = i7;
                                if (tvContactInfo != null) {
                                    
                                    int i8 = R.id.tvLabel;
                                    TextView tvLabel = ViewBindings.findChildViewById(root, i8);
                                    int tvLabelId = i8;
                                    if (tvLabel != null) {
                                        
                                        int i9 = R.id.tvMainAddress;
                                        TextView tvMainAddress = ViewBindings.findChildViewById(root, i9);
                                        int tvMainAddressId = i9;
                                        if (tvMainAddress != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // cast requires the root to be a LinearLayout,
                                            // otherwise a ClassCastException is thrown instead of
                                            // the missing-view error.
                                            return new RecordOrderEditAddressBinding((LinearLayout) root,
                                                    dashBelowIcon,
                                                    ibNavigation,
                                                    imageIcon,
                                                    ivCashIcon,
                                                    paymentTag,
                                                    tvAddressName,
                                                    tvContactInfo,
                                                    tvLabel,
                                                    tvMainAddress);
                                        }
                                        // Each else branch on the way out records the id checked
                                        // at its own depth, so exactly one id, the first missing
                                        // in lookup order, reaches the throw.
                                        missingViewId = tvMainAddressId;
                                    } else {
                                        missingViewId = tvLabelId;
                                    }
                                } else {
                                    missingViewId = tvContactInfoId;
                                }
                            } else {
                                missingViewId = tvAddressNameId;
                            }
                        } else {
                            missingViewId = paymentTagId;
                        }
                    } else {
                        missingViewId = ivCashIconId;
                    }
                } else {
                    missingViewId = imageIconId;
                }
            } else {
                missingViewId = ibNavigationId;
            }
        }
        // Converts the recorded id to its resource name for the message; only the first missing
        // view is reported even if several are absent.
        String missingId = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
