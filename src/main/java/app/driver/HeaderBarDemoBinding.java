/*
 * Gives typed access to the views of the app_common_header_bar_demo layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by ID in a fixed order
 * and hands the results to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the missing ID instead of returning a partly filled object. The root
 * view is stored twice, in rootContainer and rootLayout, and getRoot returns it.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garterio.app_common.R;
import com.garterio.common_android.view.SvgRatingBar;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderBarDemoBinding implements ViewBinding {

    /**
     * Backs getRoot and getRootLayout; holds the same object as the public rootLayout field,
     * because bind passes the cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootContainer;

    @NonNull
    public final ImageButton iconLeftBtn;

    @NonNull
    public final ImageButton iconRightBtn;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View barDivider;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierLeft;

    @NonNull
    public final Barrier barrierRight;

    @NonNull
    public final Space dividerSpace;

    @NonNull
    public final View emptyViewLeft;

    @NonNull
    public final View emptyViewRight;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final SvgRatingBar pageBar;

    @NonNull
    public final TextView pageCounter;

    @NonNull
    public final MaterialTextView textLeftBtn;

    @NonNull
    public final MaterialTextView textRightBtn;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each final field holds a
     * non-null view.
     */
    private HeaderBarDemoBinding(@NonNull ConstraintLayout rootContainer,
            @NonNull ImageButton iconLeftBtn,
            @NonNull ImageButton iconRightBtn,
            @NonNull ConstraintLayout rootLayout,
            @NonNull View barDivider,
            @NonNull Barrier barrierBottom, @NonNull Barrier barrierLeft,
            @NonNull Barrier barrierRight, @NonNull Space dividerSpace, @NonNull View emptyViewLeft,
            @NonNull View emptyViewRight, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull SvgRatingBar pageBar,
            @NonNull TextView pageCounter, @NonNull MaterialTextView textLeftBtn,
            @NonNull MaterialTextView textRightBtn, @NonNull MaterialTextView tvTitle) {
        this.rootContainer = rootContainer;
        this.iconLeftBtn = iconLeftBtn;
        this.iconRightBtn = iconRightBtn;
        this.rootLayout = rootLayout;
        this.barDivider = barDivider;
        this.barrierBottom = barrierBottom;
        this.barrierLeft = barrierLeft;
        this.barrierRight = barrierRight;
        this.dividerSpace = dividerSpace;
        this.emptyViewLeft = emptyViewLeft;
        this.emptyViewRight = emptyViewRight;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.pageBar = pageBar;
        this.pageCounter = pageCounter;
        this.textLeftBtn = textLeftBtn;
        this.textRightBtn = textRightBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so both methods return the same layout root.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootContainer;
    }

    /**
     * Inflates with attachToRoot false so that the call returns the layout's own root rather than
     * parent, then attaches that root by hand when asked. parent must be non-null whenever
     * attachToParent is true, because addView is called on it directly.
     */
    @NonNull
    public static HeaderBarDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_common_header_bar_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarDemoBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so that after a break the error message names
        // the view that was not found.
        int id;
        // Each break missingId leaves this block, skipping the return, and lands on the throw
        // below. The first absent view ends the search, so only one missing ID is reported even if
        // several are absent; the lookup order decides which one.
        missingId: {
            id = R.id.barDivider;
            // findChildViewById searches the root's children for the ID and returns null when none
            // matches, which is what each check below tests.
            View barDivider = ViewBindings.findChildViewById(rootView, id);
            if (barDivider == null) {
                break missingId;
            }
            id = R.id.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }
            id = R.id.barrierLeft;
            Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
            if (barrierLeft == null) {
                break missingId;
            }
            id = R.id.barrierRight;
            Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
            if (barrierRight == null) {
                break missingId;
            }
            id = R.id.dividerSpace;
            Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpace == null) {
                break missingId;
            }
            id = R.id.emptyViewLeft;
            View emptyViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLeft == null) {
                break missingId;
            }
            id = R.id.emptyViewRight;
            View emptyViewRight = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewRight == null) {
                break missingId;
            }
            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }
            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }
            id = R.id.iconLeftBtn;
            ImageButton iconLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (iconLeftBtn == null) {
                break missingId;
            }
            id = R.id.iconRightBtn;
            ImageButton iconRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (iconRightBtn == null) {
                break missingId;
            }
            id = R.id.pageBar;
            SvgRatingBar pageBar = ViewBindings.findChildViewById(rootView, id);
            if (pageBar == null) {
                break missingId;
            }
            id = R.id.pageCounter;
            TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }
            // Casts the root in the middle of the lookups; a root that is not a ConstraintLayout
            // throws ClassCastException here, after the earlier children have been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.textLeftBtn;
            MaterialTextView textLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (textLeftBtn == null) {
                break missingId;
            }
            id = R.id.textRightBtn;
            MaterialTextView textRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (textRightBtn == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast rootView is passed twice, as rootContainer and as rootLayout.
            return new HeaderBarDemoBinding((ConstraintLayout) rootView, iconLeftBtn, iconRightBtn,
                    rootLayout, barDivider, barrierBottom, barrierLeft, barrierRight, dividerSpace,
                    emptyViewLeft, emptyViewRight, guidelineLeft, guidelineRight, pageBar, pageCounter,
                    textLeftBtn, textRightBtn, tvTitle);
        }
        // getResourceName turns the int ID into a "package:type/entry" string. For example, a
        // missing tvTitle gives a message ending in ":id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
