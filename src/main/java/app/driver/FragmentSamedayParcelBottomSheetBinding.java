/*
 * Wraps fragment_sameday_parcel_bottom_sheet, giving typed access to a drag indicator, header
 * spacer, divider, heading, a constraint Group, a header layout, a nested scroll view, a content
 * layout, a RecyclerView for the parcel list, and a bottom spacer. inflate builds the tree and
 * delegates to bind. bind resolves ten child ids in a fixed order and throws, naming the first one
 * missing. Several fields differ from their ids: headerDivider comes from
 * header_max_height_divider and headerLayout from layout_header. Match against the layout by id,
 * not by field name.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSamedayParcelBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View containerSpacerBottom;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final AppCompatImageView dragIndicator;
    @NonNull
    public final Group headerLayoutGroup;
    @NonNull
    public final View headerSpacer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView rvParcelList;
    @NonNull
    public final MaterialTextView textHeading;

    private FragmentSamedayParcelBottomSheetBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final View containerSpacerBottom, @NonNull final View headerDivider,
        @NonNull final AppCompatImageView dragIndicator,
        @NonNull final Group headerLayoutGroup, @NonNull final View headerSpacer,
        @NonNull final LinearLayout contentLayout,
        @NonNull final ConstraintLayout headerLayout,
        @NonNull final NestedScrollView nestedScrollView,
        @NonNull final RecyclerView rvParcelList, @NonNull final MaterialTextView textHeading) {
        this.rootLayout = rootLayout;
        this.containerSpacerBottom = containerSpacerBottom;
        this.headerDivider = headerDivider;
        this.dragIndicator = dragIndicator;
        this.headerLayoutGroup = headerLayoutGroup;
        this.headerSpacer = headerSpacer;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.nestedScrollView = nestedScrollView;
        this.rvParcelList = rvParcelList;
        this.textHeading = textHeading;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSamedayParcelBottomSheetBinding inflate(
        @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // Inflation never attaches, so the result is the layout root itself, which bind requires.
        final View root = inflater.inflate(R.layout.fragment_sameday_parcel_bottom_sheet, parent,
            false);
        // Attaching is done here instead; parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSamedayParcelBottomSheetBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be named in the exception.
        int id;
        // Breaking out of this block skips the return and reaches the exception with id holding
        // the lookup that failed.
        missingId: {
            id = R.id.container_spacer_bottom;
            // Declared as a plain View, so any view type with this id passes; only the ids typed
            // more narrowly below can fail a cast.
            View containerSpacerBottom = ViewBindings.findChildViewById(rootView, id);
            if (containerSpacerBottom == null) {
                break missingId;
            }

            id = R.id.header_max_height_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.header_max_height_drag_indicator;
            AppCompatImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dragIndicator == null) {
                break missingId;
            }

            id = R.id.header_max_height_layout_group;
            // Assignment to Group casts the generic result, so a different view class under this
            // id raises ClassCastException rather than the missing-view message.
            Group headerLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutGroup == null) {
                break missingId;
            }

            id = R.id.header_max_height_spacer;
            View headerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (headerSpacer == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_parcel_list;
            RecyclerView rvParcelList = ViewBindings.findChildViewById(rootView, id);
            if (rvParcelList == null) {
                break missingId;
            }

            id = R.id.text_heading;
            MaterialTextView textHeading = ViewBindings.findChildViewById(rootView, id);
            if (textHeading == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type is detected only after all ten children
            // were found.
            return new FragmentSamedayParcelBottomSheetBinding((ConstraintLayout) rootView,
                containerSpacerBottom, headerDivider, dragIndicator, headerLayoutGroup,
                headerSpacer, contentLayout, headerLayout, nestedScrollView, rvParcelList,
                textHeading);
        }
        // Example: with rv_parcel_list missing but the earlier eight ids present, id is
        // R.id.rv_parcel_list. The message then ends in package:id/rv_parcel_list.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
