/*
 * Binds the views of the record_fragment_pooled_order_ongoing_overview_button layout, whose root
 * is a FrameLayout, to typed fields: a card, its inner ConstraintLayout, an image, a text view and
 * a tooltip view. inflate builds the tree and passes its root to bind. bind finds all five ids in
 * a fixed order before constructing the binding. A missing view instead causes a
 * NullPointerException naming the first absent id.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.AutoPositionInlineTooltipView;
import com.garterio.driver.module_record.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class PooledOrderOverviewButtonBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five public fields are final and are assigned only after bind has found each view.
   */
  @NonNull
  public final MaterialCardView cardRouteOverview;

  @NonNull
  public final ConstraintLayout clCardRouteOverview;

  @NonNull
  public final AppCompatImageView imageOverview;

  @NonNull
  public final AppCompatTextView textOverview;

  @NonNull
  public final AutoPositionInlineTooltipView warningToolTip;

  private PooledOrderOverviewButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardRouteOverview,
      @NonNull ConstraintLayout clCardRouteOverview, @NonNull AppCompatImageView imageOverview,
      @NonNull AppCompatTextView textOverview,
      @NonNull AutoPositionInlineTooltipView warningToolTip) {
    this.rootView = rootView;
    this.cardRouteOverview = cardRouteOverview;
    this.clCardRouteOverview = clCardRouteOverview;
    this.imageOverview = imageOverview;
    this.textOverview = textOverview;
    this.warningToolTip = warningToolTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static PooledOrderOverviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is what bind receives.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_overview_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PooledOrderOverviewButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // A failed lookup breaks out with id still holding its id, so the order here decides which
    // missing view is named.
    missingId: {
      id = R.id.card_route_overview;
      MaterialCardView cardRouteOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardRouteOverview == null) {
        break missingId;
      }

      id = R.id.cl_card_route_overview;
      ConstraintLayout clCardRouteOverview = ViewBindings.findChildViewById(rootView, id);
      if (clCardRouteOverview == null) {
        break missingId;
      }

      id = R.id.image_overview;
      AppCompatImageView imageOverview = ViewBindings.findChildViewById(rootView, id);
      if (imageOverview == null) {
        break missingId;
      }

      id = R.id.text_overview;
      AppCompatTextView textOverview = ViewBindings.findChildViewById(rootView, id);
      if (textOverview == null) {
        break missingId;
      }

      id = R.id.warning_tool_tip;
      AutoPositionInlineTooltipView warningToolTip = ViewBindings.findChildViewById(rootView, id);
      if (warningToolTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new PooledOrderOverviewButtonBinding((FrameLayout) rootView, cardRouteOverview,
          clCardRouteOverview, imageOverview, textOverview, warningToolTip);
    }
    // getResourceName renders the saved id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
