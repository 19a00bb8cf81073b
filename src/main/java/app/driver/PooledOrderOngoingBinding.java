/*
 * Binds the views of the record_fragment_pooled_order_ongoing layout, whose root is a
 * ConstraintLayout, to typed fields. These are two buttons, four fragment containers, a frame for
 * the call-to-action button and the top app bar. inflate builds the tree and passes its root to
 * bind. bind looks up all eight ids in a fixed order and constructs the binding only once each is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The binding only
 * locates the containers and does not fill them.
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
 * The constructor is private, so instances come only from bind.
 */
public final class PooledOrderOngoingBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once, after bind has confirmed it is non-null.
   */
  @NonNull
  public final CommonButton buttonNormal;

  @NonNull
  public final SlideButton buttonSlide;

  /**
   * The four FragmentContainerView fields are found and stored like any other view. Nothing here
   * adds or replaces fragments in them.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerFloatCurrentStopCard;

  @NonNull
  public final FragmentContainerView fragmentContainerMap;

  @NonNull
  public final FragmentContainerView fragmentContainerOverviewButton;

  @NonNull
  public final FragmentContainerView fragmentContainerPooledOrderBottomsheet;

  @NonNull
  public final FrameLayout frameLayoutCtaButton;

  @NonNull
  public final TopAppBar topAppBar;

  /**
   * Only assigns the arguments. The null checks live in bind.
   */
  private PooledOrderOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton buttonNormal, @NonNull SlideButton buttonSlide,
      @NonNull FragmentContainerView fragmentContainerFloatCurrentStopCard,
      @NonNull FragmentContainerView fragmentContainerMap,
      @NonNull FragmentContainerView fragmentContainerOverviewButton,
      @NonNull FragmentContainerView fragmentContainerPooledOrderBottomsheet,
      @NonNull FrameLayout frameLayoutCtaButton, @NonNull TopAppBar topAppBar) {
    this.rootView = rootView;
    this.buttonNormal = buttonNormal;
    this.buttonSlide = buttonSlide;
    this.fragmentContainerFloatCurrentStopCard = fragmentContainerFloatCurrentStopCard;
    this.fragmentContainerMap = fragmentContainerMap;
    this.fragmentContainerOverviewButton = fragmentContainerOverviewButton;
    this.fragmentContainerPooledOrderBottomsheet = fragmentContainerPooledOrderBottomsheet;
    this.frameLayoutCtaButton = frameLayoutCtaButton;
    this.topAppBar = topAppBar;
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
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static PooledOrderOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PooledOrderOngoingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // A failed lookup breaks out with id still set. For example, if both fragment_container_map
    // and top_app_bar are missing, only fragment_container_map is reported, because it is checked
    // first.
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

      id = R.id.fragment_container_float_current_stop_card;
      // findChildViewById searches the root's descendants, not the root itself.
      FragmentContainerView fragmentContainerFloatCurrentStopCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerFloatCurrentStopCard == null) {
        break missingId;
      }

      id = R.id.fragment_container_map;
      FragmentContainerView fragmentContainerMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMap == null) {
        break missingId;
      }

      id = R.id.fragment_container_overview_button;
      FragmentContainerView fragmentContainerOverviewButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerOverviewButton == null) {
        break missingId;
      }

      id = R.id.fragment_container_pooled_order_bottomsheet;
      FragmentContainerView fragmentContainerPooledOrderBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPooledOrderBottomsheet == null) {
        break missingId;
      }

      id = R.id.frame_layout_cta_button;
      FrameLayout frameLayoutCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCtaButton == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new PooledOrderOngoingBinding((ConstraintLayout) rootView, buttonNormal, buttonSlide,
          fragmentContainerFloatCurrentStopCard, fragmentContainerMap, fragmentContainerOverviewButton,
          fragmentContainerPooledOrderBottomsheet, frameLayoutCtaButton, topAppBar);
    }
    // getResourceName turns the saved id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
