/*
 * View binding for the income summary layout. inflate builds the tree from the layout resource and
 * passes the root to bind. bind checks seventeen required children in the alphabetical order of
 * their id names. Only when all are present does it call the private constructor, which copies
 * them into public final fields alongside the LinearLayout root. The first missing id stops the
 * lookups and produces a NullPointerException that names that resource. Each figure (cash, online,
 * order count, subsidy, total) has a label view and a value view, and the fields are grouped that
 * way.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PersonalFragmentIncomeMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView tvCashIncomeLabel;

    @NonNull
    public final MaterialTextView tvCashIncomeValue;

    @NonNull
    public final MaterialTextView tvCommissionBanner;

    /**
     * Guidelines are required like every other field, so bind fails if either one is absent.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MaterialTextView tvOnlineIncomeLabel;

    @NonNull
    public final MaterialTextView tvOnlineIncomeValue;

    @NonNull
    public final MaterialTextView tvOrderCompleteLabel;

    @NonNull
    public final MaterialTextView tvOrderCompleteValue;

    @NonNull
    public final MaterialTextView tvPeriod;

    /**
     * Typed as RecyclerView, so the view with this id must be a RecyclerView (or a subclass) for
     * the assignment to succeed.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final MaterialTextView tvSubsidyLabel;

    @NonNull
    public final MaterialTextView tvSubsidyValue;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Declared as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View totalIncomeDivider;

    @NonNull
    public final MaterialTextView tvTotalIncomeLabel;

    @NonNull
    public final MaterialTextView tvTotalIncomeValue;

    /**
     * Parameter order matches the order of the lookups in bind. Swapping two views of the same
     * type here would compile but assign the wrong views.
     */
    private PersonalFragmentIncomeMainBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView tvCashIncomeLabel, @NonNull MaterialTextView tvCashIncomeValue,
            @NonNull MaterialTextView tvCommissionBanner, @NonNull Guideline endGuideline,
            @NonNull MaterialTextView tvOnlineIncomeLabel,
            @NonNull MaterialTextView tvOnlineIncomeValue,
            @NonNull MaterialTextView tvOrderCompleteLabel,
            @NonNull MaterialTextView tvOrderCompleteValue, @NonNull MaterialTextView tvPeriod,
            @NonNull RecyclerView recyclerView, @NonNull Guideline startGuideline,
            @NonNull MaterialTextView tvSubsidyLabel, @NonNull MaterialTextView tvSubsidyValue,
            @NonNull TabLayout tabLayout, @NonNull View totalIncomeDivider,
            @NonNull MaterialTextView tvTotalIncomeLabel,
            @NonNull MaterialTextView tvTotalIncomeValue) {
        this.rootView = rootView;
        this.tvCashIncomeLabel = tvCashIncomeLabel;
        this.tvCashIncomeValue = tvCashIncomeValue;
        this.tvCommissionBanner = tvCommissionBanner;
        this.endGuideline = endGuideline;
        this.tvOnlineIncomeLabel = tvOnlineIncomeLabel;
        this.tvOnlineIncomeValue = tvOnlineIncomeValue;
        this.tvOrderCompleteLabel = tvOrderCompleteLabel;
        this.tvOrderCompleteValue = tvOrderCompleteValue;
        this.tvPeriod = tvPeriod;
        this.recyclerView = recyclerView;
        this.startGuideline = startGuideline;
        this.tvSubsidyLabel = tvSubsidyLabel;
        this.tvSubsidyValue = tvSubsidyValue;
        this.tabLayout = tabLayout;
        this.totalIncomeDivider = totalIncomeDivider;
        this.tvTotalIncomeLabel = tvTotalIncomeLabel;
        this.tvTotalIncomeValue = tvTotalIncomeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root under the name the income screen reads it by. */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentIncomeMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.personal_fragment_income_main, parent, false);
        // parent must be non-null on this branch, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentIncomeMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id holds the id currently being looked up, so a break leaves it pointing at the
            // missing view. Lookups follow the alphabetical order of the id names. For example, if
            // both period and tabLayout are absent, the check stops at period and only period
            // appears in the exception.
            id = R.id.cashIncomeLabel;
            MaterialTextView tvCashIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCashIncomeLabel == null) {
                break missingId;
            }

            id = R.id.cashIncomeValue;
            MaterialTextView tvCashIncomeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCashIncomeValue == null) {
                break missingId;
            }

            id = R.id.commissionBanner;
            MaterialTextView tvCommissionBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionBanner == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            // Missing guidelines are reported like missing text views.
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.onlineIncomeLabel;
            MaterialTextView tvOnlineIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineIncomeLabel == null) {
                break missingId;
            }

            id = R.id.onlineIncomeValue;
            MaterialTextView tvOnlineIncomeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineIncomeValue == null) {
                break missingId;
            }

            id = R.id.orderCompleteLabel;
            MaterialTextView tvOrderCompleteLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCompleteLabel == null) {
                break missingId;
            }

            id = R.id.orderCompleteValue;
            MaterialTextView tvOrderCompleteValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCompleteValue == null) {
                break missingId;
            }

            id = R.id.period;
            MaterialTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Only presence and type are checked here; no adapter or layout manager is set.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.subsidyLabel;
            MaterialTextView tvSubsidyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsidyLabel == null) {
                break missingId;
            }

            id = R.id.subsidyValue;
            MaterialTextView tvSubsidyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsidyValue == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.totalIncomeDivider;
            // Any view class is accepted, because the declared type is View.
            View totalIncomeDivider = ViewBindings.findChildViewById(rootView, id);
            if (totalIncomeDivider == null) {
                break missingId;
            }

            id = R.id.totalIncomeLabel;
            MaterialTextView tvTotalIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncomeLabel == null) {
                break missingId;
            }

            id = R.id.totalIncomeValue;
            MaterialTextView tvTotalIncomeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIncomeValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new PersonalFragmentIncomeMainBinding((LinearLayout) rootView, tvCashIncomeLabel,
                    tvCashIncomeValue, tvCommissionBanner, endGuideline, tvOnlineIncomeLabel,
                    tvOnlineIncomeValue, tvOrderCompleteLabel, tvOrderCompleteValue, tvPeriod,
                    recyclerView, startGuideline, tvSubsidyLabel, tvSubsidyValue, tabLayout,
                    totalIncomeDivider, tvTotalIncomeLabel, tvTotalIncomeValue);
        }
        // getResourceName converts the integer id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
