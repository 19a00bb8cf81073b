/*
 * Binds the views of the record_fragment_order_edit_summary layout, whose root is a
 * CoordinatorLayout, to typed fields so callers reach them without their own lookups. A caller
 * either uses inflate, which builds the view tree and passes its root to bind, or calls bind
 * directly on a tree it already holds. bind fetches each required view by id in a fixed order and
 * builds the instance only after all twelve are found, so no public field is ever null. The first
 * missing view stops the lookups and raises a NullPointerException that names the resource.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * Holds the root plus one final reference per required view. The constructor is private, so
 * instances come only from bind.
 */
public final class OrderEditSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot and getCoordinatorLayout, which return this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. Because bind constructs only
   * after every lookup succeeded, none of them is null.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CommonButton buttonNegative;

  @NonNull
  public final CommonButton buttonPositive;

  @NonNull
  public final RecyclerView rvOrderEditInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textBottomSheetContent;

  @NonNull
  public final AppCompatTextView textBottomSheetTitle;

  @NonNull
  public final TextView textSummaryContent;

  @NonNull
  public final TextView textSummaryTitle;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final View viewTopShadow;

  /**
   * Only stores the references. The non-null checks happen in bind before this runs.
   */
  private OrderEditSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CommonButton buttonNegative,
      @NonNull CommonButton buttonPositive, @NonNull RecyclerView rvOrderEditInfo,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textBottomSheetContent,
      @NonNull AppCompatTextView textBottomSheetTitle, @NonNull TextView textSummaryContent,
      @NonNull TextView textSummaryTitle, @NonNull TopAppBar topAppBar,
      @NonNull View viewPadding, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.rvOrderEditInfo = rvOrderEditInfo;
    this.scrollView = scrollView;
    this.textBottomSheetContent = textBottomSheetContent;
    this.textBottomSheetTitle = textBottomSheetTitle;
    this.textSummaryContent = textSummaryContent;
    this.textSummaryTitle = textSummaryTitle;
    this.topAppBar = topAppBar;
    this.viewPadding = viewPadding;
    this.viewTopShadow = viewTopShadow;
  }

  /**
   * Returns the root that bind was given, whether it came from inflate or from the caller.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  public CoordinatorLayout getCoordinatorLayout() {
    return rootView;
  }

  /**
   * Here parent must be non-null. The inflater uses it to give the root its layout params, and
   * addView uses it when attachToParent is true. When attachToParent is false, the returned root
   * stays detached.
   */
  @NonNull
  public static OrderEditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
    // Attaching is done separately below so that root can still be handed to bind.
    View root = inflater.inflate(R.layout.record_fragment_order_edit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. rootView must be a CoordinatorLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static OrderEditSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The labeled block gives one exit for failures: each failed lookup jumps past the return to
    // the shared error path. The message therefore names the first id in this order that is
    // absent. For example, if both button_negative and view_padding are missing, only
    // button_negative is reported.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_negative;
      CommonButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      CommonButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.rv_order_edit_info;
      RecyclerView rvOrderEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderEditInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_content;
      AppCompatTextView textBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_title;
      AppCompatTextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.text_summary_content;
      TextView textSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryContent == null) {
        break missingId;
      }

      id = R.id.text_summary_title;
      TextView textSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTitle == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new OrderEditSummaryBinding((CoordinatorLayout) rootView, bottomSheet, buttonNegative,
          buttonPositive, rvOrderEditInfo, scrollView, textBottomSheetContent, textBottomSheetTitle,
          textSummaryContent, textSummaryTitle, topAppBar, viewPadding, viewTopShadow);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
