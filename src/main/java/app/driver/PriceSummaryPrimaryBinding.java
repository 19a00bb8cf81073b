/*
 * View binding for a ConstraintLayout with eleven required children: image views, text views, and
 * a banner container with a LinearLayoutCompat body. Only bind is offered; it finds each child by
 * id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. PriceSummaryContainerBinding calls it on its
 * price_summary_primary view, so that view must be a ConstraintLayout holding all eleven ids.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class PriceSummaryPrimaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonAction;

    @NonNull
    public final ConstraintLayout containerBanner;

    @NonNull
    public final LinearLayoutCompat containerBannerBody;

    @NonNull
    public final AppCompatImageView iconBanner;

    @NonNull
    public final AppCompatImageView iconBannerAction;

    @NonNull
    public final AppCompatImageView iconHeading;

    @NonNull
    public final AppCompatImageView iconLabel;

    @NonNull
    public final AppCompatTextView textBannerContent;

    @NonNull
    public final AppCompatTextView textBannerTitle;

    @NonNull
    public final AppCompatTextView textHeading;

    @NonNull
    public final AppCompatTextView textLabel;

    /**
     * Private: bind is the only caller, and it calls this only after every lookup has succeeded.
     */
    private PriceSummaryPrimaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonAction, @NonNull ConstraintLayout containerBanner,
            @NonNull LinearLayoutCompat containerBannerBody, @NonNull AppCompatImageView iconBanner,
            @NonNull AppCompatImageView iconBannerAction, @NonNull AppCompatImageView iconHeading,
            @NonNull AppCompatImageView iconLabel, @NonNull AppCompatTextView textBannerContent,
            @NonNull AppCompatTextView textBannerTitle, @NonNull AppCompatTextView textHeading,
            @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.containerBanner = containerBanner;
        this.containerBannerBody = containerBannerBody;
        this.iconBanner = iconBanner;
        this.iconBannerAction = iconBannerAction;
        this.iconHeading = iconHeading;
        this.iconLabel = iconLabel;
        this.textBannerContent = textBannerContent;
        this.textBannerTitle = textBannerTitle;
        this.textHeading = textHeading;
        this.textLabel = textLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PriceSummaryPrimaryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if button_action and container_banner exist but container_banner_body does not,
        // the third check breaks with id set to R.id.container_banner_body, and the message names
        // that view.
        missingId: {
            id = R.id.button_action;
            // findChildViewById looks only below rootView and returns null on no match; a match of
            // another type throws ClassCastException at this assignment instead of breaking.
            AppCompatImageView buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.container_banner;
            // The banner views are looked up from rootView like the rest, not from
            // containerBanner, so their nesting inside the layout does not matter here.
            ConstraintLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
            if (containerBanner == null) {
                break missingId;
            }

            id = R.id.container_banner_body;
            LinearLayoutCompat containerBannerBody = ViewBindings.findChildViewById(rootView, id);
            if (containerBannerBody == null) {
                break missingId;
            }

            id = R.id.icon_banner;
            AppCompatImageView iconBanner = ViewBindings.findChildViewById(rootView, id);
            if (iconBanner == null) {
                break missingId;
            }

            id = R.id.icon_banner_action;
            AppCompatImageView iconBannerAction = ViewBindings.findChildViewById(rootView, id);
            if (iconBannerAction == null) {
                break missingId;
            }

            id = R.id.icon_heading;
            AppCompatImageView iconHeading = ViewBindings.findChildViewById(rootView, id);
            if (iconHeading == null) {
                break missingId;
            }

            id = R.id.icon_label;
            AppCompatImageView iconLabel = ViewBindings.findChildViewById(rootView, id);
            if (iconLabel == null) {
                break missingId;
            }

            // If the view under this id is a plain TextView rather than an AppCompatTextView, the
            // assignment fails with ClassCastException.
            id = R.id.text_banner_content;
            AppCompatTextView textBannerContent = ViewBindings.findChildViewById(rootView, id);
            if (textBannerContent == null) {
                break missingId;
            }

            id = R.id.text_banner_title;
            AppCompatTextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBannerTitle == null) {
                break missingId;
            }

            id = R.id.text_heading;
            AppCompatTextView textHeading = ViewBindings.findChildViewById(rootView, id);
            if (textHeading == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all eleven views were found.
            id = R.id.text_label;
            AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root of another type throws
            // ClassCastException.
            return new PriceSummaryPrimaryBinding((ConstraintLayout) rootView, buttonAction,
                    containerBanner, containerBannerBody, iconBanner, iconBannerAction, iconHeading,
                    iconLabel, textBannerContent, textBannerTitle, textHeading, textLabel);
        }
        // Only reached after a break; getResourceName gives the id's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
