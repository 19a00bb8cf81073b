/*
 * Binds a stop info variant that surrounds the same embedded stop item content as the plain stop
 * info binding with inner and outer containers, a label area and a content spacer. bind searches
 * the root for nine required views in a fixed order and delegates the embedded content to
 * StopItemContentBinding.bind. On the first missing ID it throws with that ID's resource name.
 * Callers must pass a view already inflated from the matching layout, since no inflate method is
 * offered.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.garterio.app_common.ui.util.DashedDividerView;
import com.google.android.material.textview.MaterialTextView;

public final class StopInfoInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final StopItemContentBinding stopItemContent;

  @NonNull
  public final ConstraintLayout labelOuterContainer;

  @NonNull
  public final ConstraintLayout labelInnerContainer;

  @NonNull
  public final MaterialTextView stopLabelText;

  @NonNull
  public final View contentSpacer;

  @NonNull
  public final DashedDividerView dashDivider;

  @NonNull
  public final View spacer;

  private StopInfoInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outerContainer, @NonNull ConstraintLayout innerContainer,
      @NonNull StopItemContentBinding stopItemContent,
      @NonNull ConstraintLayout labelOuterContainer,
      @NonNull ConstraintLayout labelInnerContainer, @NonNull MaterialTextView stopLabelText,
      @NonNull View contentSpacer, @NonNull DashedDividerView dashDivider, @NonNull View spacer) {
    this.rootView = rootView;
    this.outerContainer = outerContainer;
    this.innerContainer = innerContainer;
    this.stopItemContent = stopItemContent;
    this.labelOuterContainer = labelOuterContainer;
    this.labelInnerContainer = labelInnerContainer;
    this.stopLabelText = stopLabelText;
    this.contentSpacer = contentSpacer;
    this.dashDivider = dashDivider;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopInfoInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order differs from the field order: inner comes before outer, and label inner
    // before label outer. This order decides which ID is named when several are missing.
    missingId: {
      id = R.id.stop_info_container_inner;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.stop_info_container_outer;
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      // Uses the same container ID as the plain stop info binding, so both layouts bind their
      // embedded content through StopItemContentBinding.
      id = R.id.stop_item_content_container;
      View stopItemContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopItemContentContainer == null) {
        break missingId;
      }
      // A view missing inside the embedded content throws from StopItemContentBinding.bind, and
      // the message names an ID from that layout.
      StopItemContentBinding stopItemContent = StopItemContentBinding.bind(stopItemContentContainer);

      id = R.id.stop_label_inner_container;
      ConstraintLayout labelInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelInnerContainer == null) {
        break missingId;
      }

      id = R.id.stop_label_outer_container;
      ConstraintLayout labelOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelOuterContainer == null) {
        break missingId;
      }

      id = R.id.text_stop_label;
      MaterialTextView stopLabelText = ViewBindings.findChildViewById(rootView, id);
      if (stopLabelText == null) {
        break missingId;
      }

      id = R.id.view_content_spacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.view_dash;
      DashedDividerView dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The constructor takes outer before inner, matching the fields and not the lookup order
      // above. Several arguments are ConstraintLayouts, so swapping two of them would still
      // compile but would wire the wrong views.
      return new StopInfoInnerBinding((ConstraintLayout) rootView, outerContainer, innerContainer,
          stopItemContent, labelOuterContainer, labelInnerContainer, stopLabelText, contentSpacer,
          dashDivider, spacer);
    }
    // The message carries the resource name of the last ID tried, which is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
