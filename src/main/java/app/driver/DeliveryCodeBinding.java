/*
 * Holds typed references to the views of the record_fragment_delivery_code layout. inflate builds
 * the view tree and passes its root to bind. bind finds six required descendants by id and throws
 * if any is absent, so a caller either gets every reference or none. getRoot returns the top
 * ConstraintLayout that bind received.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private, and each reference is final,
 * so it never changes after creation.
 */
public final class DeliveryCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout codeLayout;

    @NonNull
    public final AppCompatImageView bannerIcon;

    @NonNull
    public final MaterialTextView bannerText;

    @NonNull
    public final MaterialTextView deliveryCodeDesc;

    @NonNull
    public final MaterialTextView deliveryCodeTitle;

    @NonNull
    public final TopAppBar toolbar;

    private DeliveryCodeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout codeLayout,
                                @NonNull AppCompatImageView bannerIcon,
                                @NonNull MaterialTextView bannerText,
                                @NonNull MaterialTextView deliveryCodeDesc,
                                @NonNull MaterialTextView deliveryCodeTitle,
                                @NonNull TopAppBar toolbar) {
        this.rootView = rootView;
        this.codeLayout = codeLayout;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.deliveryCodeDesc = deliveryCodeDesc;
        this.deliveryCodeTitle = deliveryCodeTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryCodeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout's own root rather than
        // parent, while parent still supplies layout parameters. Attaching is then done by hand,
        // so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.record_fragment_delivery_code, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryCodeBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so when a lookup fails it still holds the id of
        // that first missing view, which the error message reports.
        int viewId = R.id.code_layout;
        // findChildViewById searches the descendants of rootView, and a null result means the
        // inflated layout lacks that view.
        ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (codeLayout != null) {
            viewId = R.id.deliveryCodeBannerIcon;
            AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (bannerIcon != null) {
                viewId = R.id.deliveryCodeBannerText;
                MaterialTextView bannerText = ViewBindings.findChildViewById(rootView, viewId);
                if (bannerText != null) {
                    viewId = R.id.deliveryCodeDesc;
                    MaterialTextView deliveryCodeDesc = ViewBindings.findChildViewById(rootView, viewId);
                    if (deliveryCodeDesc != null) {
                        viewId = R.id.deliveryCodeTitle;
                        MaterialTextView deliveryCodeTitle = ViewBindings.findChildViewById(rootView, viewId);
                        if (deliveryCodeTitle != null) {
                            viewId = R.id.topBar;
                            TopAppBar toolbar = ViewBindings.findChildViewById(rootView, viewId);
                            if (toolbar != null) {
                                // The cast requires the layout's root to be a ConstraintLayout,
                                // and any other root type throws ClassCastException here.
                                return new DeliveryCodeBinding((ConstraintLayout) rootView, codeLayout,
                                        bannerIcon, bannerText, deliveryCodeDesc, deliveryCodeTitle, toolbar);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full "package:id/name" form. For example, if the banner text
        // is absent, viewId is R.id.deliveryCodeBannerText and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
