/*
 * Binds the views of the record_fragment_pooled_order_ongoing_confirm_completion layout, whose
 * root is a ConstraintLayout, to typed fields. inflate builds the tree and passes its root to
 * bind. bind checks seven ids in a fixed order. It wraps the included layout_order_summary_card
 * view in an OrderSummaryCardBinding and stores the other views directly. Construction happens
 * only after every lookup succeeded; otherwise the first absent id is named in a
 * NullPointerException.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.SlideButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * The constructor is private, so only bind creates instances.
 */
public final class PooledOrderConfirmCompletionBinding implements ViewBinding {
  /**
   * Shared by getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonNormal and buttonSlide are both required views. Nothing in this binding chooses which
   * one is shown.
   */
  @NonNull
  public final CommonButton buttonNormal;

  @NonNull
  public final SlideButton buttonSlide;

  @NonNull
  public final FragmentContainerView fragmentContainerPriceSummary;

  @NonNull
  public final FrameLayout frameLayoutCtaButton;

  /**
   * Holds a nested binding, built from the view found under layout_order_summary_card.
   */
  @NonNull
  public final OrderSummaryCardBinding layoutOrderSummaryCard;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final View viewSpace;

  private PooledOrderConfirmCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton buttonNormal, @NonNull SlideButton buttonSlide,
      @NonNull FragmentContainerView fragmentContainerPriceSummary,
      @NonNull FrameLayout frameLayoutCtaButton,
      @NonNull OrderSummaryCardBinding layoutOrderSummaryCard, @NonNull TopAppBar topAppBar,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.buttonNormal = buttonNormal;
    this.buttonSlide = buttonSlide;
    this.fragmentContainerPriceSummary = fragmentContainerPriceSummary;
    this.frameLayoutCtaButton = frameLayoutCtaButton;
    this.layoutOrderSummaryCard = layoutOrderSummaryCard;
    this.topAppBar = topAppBar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * parent may be null only if attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static PooledOrderConfirmCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing_confirm_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PooledOrderConfirmCompletionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Each failed lookup breaks out here, so the order of checks fixes which missing id gets
    // reported.
    missingId: {
      id = R.id.button_normal;
      CommonButton buttonNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormal == null) {
        break missingId;
      }

      id = R.id.button_slide;
      SlideButton buttonSlide = ViewBindings.findChildViewById(rootView, id);
      if (buttonSlide == null) {
        break missingId;
      }

      id = R.id.fragment_container_price_summary;
      FragmentContainerView fragmentContainerPriceSummary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPriceSummary == null) {
        break missingId;
      }

      id = R.id.frame_layout_cta_button;
      FrameLayout frameLayoutCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCtaButton == null) {
        break missingId;
      }

      id = R.id.layout_order_summary_card;
      // Kept as a plain View only long enough to be wrapped by its own binding.
      View layoutOrderSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderSummaryCard == null) {
        break missingId;
      }
      // Called only after the included view was found. Anything it throws propagates before
      // top_app_bar and view_space are checked.
      OrderSummaryCardBinding binding_layoutOrderSummaryCard = OrderSummaryCardBinding.bind(layoutOrderSummaryCard);

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new PooledOrderConfirmCompletionBinding((ConstraintLayout) rootView, buttonNormal,
          buttonSlide, fragmentContainerPriceSummary, frameLayoutCtaButton,
          binding_layoutOrderSummaryCard, topAppBar, viewSpace);
    }
    // The saved id is rendered as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
