/*
 * Wraps the inflated feedback-details header layout and holds typed references to its contact
 * button, quality header text, progress bar, FAQ link, quality icon, status text and root
 * ConstraintLayout. Callers either call inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind looks up each child by id in turn and builds the holder
 * only when every lookup succeeds. The first missing id aborts with an exception that names that
 * id. getRoot and getRootLayout return the same root view.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.customview.DriverQualityProgressBar;
import com.google.android.material.textview.MaterialTextView;

public final class FeedbackDetailsHeadBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CommonButton contactButton;

    @NonNull
    public final TextView qualityHeaderText;

    @NonNull
    public final DriverQualityProgressBar qualityProgress;

    @NonNull
    public final MaterialTextView faqLink;

    @NonNull
    public final AppCompatImageView qualityIcon;

    /**
     * Same object as rootLayout, because bind assigns the cast root view to both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView statusText;

    private FeedbackDetailsHeadBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonButton contactButton,
            @NonNull TextView qualityHeaderText,
            @NonNull DriverQualityProgressBar qualityProgress,
            @NonNull MaterialTextView faqLink,
            @NonNull AppCompatImageView qualityIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialTextView statusText) {
        this.rootLayout = rootLayout;
        this.contactButton = contactButton;
        this.qualityHeaderText = qualityHeaderText;
        this.qualityProgress = qualityProgress;
        this.faqLink = faqLink;
        this.qualityIcon = qualityIcon;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FeedbackDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching, so the view handed to bind is the layout's own root and not
        // parent; if attachment is requested it is done by hand afterwards with addView.
        View root = inflater.inflate(R.layout.personal_item_feedback_details_head_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackDetailsHeadBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit: each break leaves id holding the
        // resource id that was not found, and the code after the block turns it into an error.
        missingId:
        {
            id = R.id.contact_btn;
            CommonButton contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.driver_profile_driver_quality_header_text;
            TextView qualityHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (qualityHeaderText == null) {
                break missingId;
            }

            id = R.id.driver_profile_driver_quality_progress;
            DriverQualityProgressBar qualityProgress = ViewBindings.findChildViewById(rootView, id);
            if (qualityProgress == null) {
                break missingId;
            }

            id = R.id.faq_link;
            MaterialTextView faqLink = ViewBindings.findChildViewById(rootView, id);
            if (faqLink == null) {
                break missingId;
            }

            id = R.id.iv_driver_quality_icon;
            AppCompatImageView qualityIcon = ViewBindings.findChildViewById(rootView, id);
            if (qualityIcon == null) {
                break missingId;
            }

            // No lookup is needed here, since the content layout is the root view itself.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_driver_quality_status;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new FeedbackDetailsHeadBinding(
                    (ConstraintLayout) rootView,
                    contactButton,
                    qualityHeaderText,
                    qualityProgress,
                    faqLink,
                    qualityIcon,
                    contentLayout,
                    statusText);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
