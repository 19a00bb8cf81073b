/*
 * View binding for a card layout with a FrameLayout root and thirteen required child views.
 * inflate builds the layout detached, optionally adds it to the parent, then calls bind. bind
 * looks up each child by id in a fixed order and returns a binding only when every lookup
 * succeeds. The first view it cannot find stops the search and is named in a NullPointerException,
 * so callers get either every field non-null or no binding at all.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_record.R;

public final class OrderSummaryCardBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardOrderSummary;

    @NonNull
    public final View dividerOrderSummary1;

    @NonNull
    public final View dividerOrderSummary2;

    @NonNull
    public final View dividerOrderSummaryVertical;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivIncompleteStops;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final AppCompatTextView textCompletedStops;

    @NonNull
    public final AppCompatTextView textCompletedStopsLabel;

    @NonNull
    public final AppCompatTextView textOrderSummaryLabel;

    @NonNull
    public final AppCompatTextView textTime;

    @NonNull
    public final AppCompatTextView textTimeLabel;

    @NonNull
    public final AppCompatTextView tvRetryDeliveryBanner;

    /**
     * Private: bind is the only caller, and it calls this only after every view has passed its
     * null check.
     */
    private OrderSummaryCardBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardOrderSummary, @NonNull View dividerOrderSummary1,
            @NonNull View dividerOrderSummary2, @NonNull View dividerOrderSummaryVertical,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivIncompleteStops,
            @NonNull RecyclerView rvAddressList, @NonNull AppCompatTextView textCompletedStops,
            @NonNull AppCompatTextView textCompletedStopsLabel,
            @NonNull AppCompatTextView textOrderSummaryLabel, @NonNull AppCompatTextView textTime,
            @NonNull AppCompatTextView textTimeLabel,
            @NonNull AppCompatTextView tvRetryDeliveryBanner) {
        this.rootView = rootView;
        this.cardOrderSummary = cardOrderSummary;
        this.dividerOrderSummary1 = dividerOrderSummary1;
        this.dividerOrderSummary2 = dividerOrderSummary2;
        this.dividerOrderSummaryVertical = dividerOrderSummaryVertical;
        this.guideline = guideline;
        this.ivIncompleteStops = ivIncompleteStops;
        this.rvAddressList = rvAddressList;
        this.textCompletedStops = textCompletedStops;
        this.textCompletedStopsLabel = textCompletedStopsLabel;
        this.textOrderSummaryLabel = textOrderSummaryLabel;
        this.textTime = textTime;
        this.textTimeLabel = textTimeLabel;
        this.tvRetryDeliveryBanner = tvRetryDeliveryBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after a detached inflate, so parent must be non-null
        // when it is true.
        View root = inflater.inflate(com.garterio.driver.module_record.R.layout.record_include_pooled_order_summary_card, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderSummaryCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if only divider_order_summary_2 is absent, the first two lookups pass and the
        // third breaks with id still set to R.id.divider_order_summary_2, which the message then
        // names.
        missingId: {
            id = R.id.card_order_summary;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. The result is cast to CardView here, so a view of another type
            // under this id throws ClassCastException instead of taking the break.
            CardView cardOrderSummary = ViewBindings.findChildViewById(rootView, id);
            if (cardOrderSummary == null) {
                break missingId;
            }

            id = R.id.divider_order_summary_1;
            View dividerOrderSummary1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrderSummary1 == null) {
                break missingId;
            }

            id = R.id.divider_order_summary_2;
            View dividerOrderSummary2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrderSummary2 == null) {
                break missingId;
            }

            id = R.id.divider_order_summary_vertical;
            View dividerOrderSummaryVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrderSummaryVertical == null) {
                break missingId;
            }

            // The Guideline is required like any other view; a layout without it fails at this
            // check.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_incomplete_stops;
            AppCompatImageView ivIncompleteStops = ViewBindings.findChildViewById(rootView, id);
            if (ivIncompleteStops == null) {
                break missingId;
            }

            // PooledOrderAddressListBinding requires this same id; each binding resolves it only
            // inside its own root.
            id = R.id.rv_address_list;
            RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }

            id = R.id.text_completed_stops;
            AppCompatTextView textCompletedStops = ViewBindings.findChildViewById(rootView, id);
            if (textCompletedStops == null) {
                break missingId;
            }

            id = R.id.text_completed_stops_label;
            AppCompatTextView textCompletedStopsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textCompletedStopsLabel == null) {
                break missingId;
            }

            id = R.id.text_order_summary_label;
            AppCompatTextView textOrderSummaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (textOrderSummaryLabel == null) {
                break missingId;
            }

            id = R.id.text_time;
            AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_time_label;
            AppCompatTextView textTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTimeLabel == null) {
                break missingId;
            }

            // This is the last check; reaching the return below means all thirteen lookups found a
            // view.
            id = R.id.tv_retry_delivery_banner;
            AppCompatTextView tvRetryDeliveryBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryDeliveryBanner == null) {
                break missingId;
            }

            // The root itself is never looked up, only cast, so a root that is not a FrameLayout
            // throws ClassCastException here.
            return new OrderSummaryCardBinding((FrameLayout) rootView, cardOrderSummary,
                    dividerOrderSummary1, dividerOrderSummary2, dividerOrderSummaryVertical,
                    guideline, ivIncompleteStops, rvAddressList, textCompletedStops,
                    textCompletedStopsLabel, textOrderSummaryLabel, textTime, textTimeLabel,
                    tvRetryDeliveryBanner);
        }
        // Runs only after a break out of the block above; getResourceName turns the int id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a caller catching that type also
        // catches a missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
