/*
 * Binds the views of the button demo layout to typed fields, so callers reach each widget without
 * their own id lookups. A caller either uses one of the inflate overloads, which end in bind, or
 * passes an already inflated root straight to bind. bind looks up all twenty-two child views in a
 * fixed order and stops at the first absent one by throwing, so a binding object only exists when
 * every field is filled. The private constructor sets each final field once, and getRoot hands
 * back the root that bind cast to ConstraintLayout.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.IconButton;
import com.garterio.common_android.view.PillButton;
import com.garterio.common_android.view.SlideButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.widget.ShadowView;

/**
 * Every public field is non-null once construction finishes, because bind refuses to build an
 * instance while any view is absent.
 */
public final class ButtonDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id R.id.bar, so the field name and the id differ.
   */
  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final IconButton iconSquareButton;

  /**
   * Filled from R.id.longSlideBtn.
   */
  @NonNull
  public final SlideButton longSlideButton;

  @NonNull
  public final PillButton longTextPillFixedButton;

  @NonNull
  public final PillButton longTextPillIntrinsicButton;

  @NonNull
  public final CommonButton longTextPrimaryFixedSmallButton;

  @NonNull
  public final CommonButton longTextPrimarySmallButton;

  @NonNull
  public final SlideButton mediumSlideButton;

  @NonNull
  public final PillButton pillFixedButton;

  @NonNull
  public final PillButton pillIntrinsicButton;

  @NonNull
  public final CommonButton primaryFixedLargeButton;

  @NonNull
  public final CommonButton primaryFixedSmallButton;

  @NonNull
  public final CommonButton primaryLargeButton;

  @NonNull
  public final RadioButton primaryOption;

  @NonNull
  public final CommonButton primarySmallButton;

  /**
   * bind finds each of the three option buttons by its own id from the root, not through this
   * group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton secondaryOption;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final CheckBox showIconCheckBox;

  @NonNull
  public final SlideButton slideButton;

  /**
   * Filled from the view with id R.id.sv.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton tertiaryOption;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references.
   */
  private ButtonDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TopAppBar topAppBar,
      @NonNull IconButton iconSquareButton, @NonNull SlideButton longSlideButton,
      @NonNull PillButton longTextPillFixedButton, @NonNull PillButton longTextPillIntrinsicButton,
      @NonNull CommonButton longTextPrimaryFixedSmallButton,
      @NonNull CommonButton longTextPrimarySmallButton, @NonNull SlideButton mediumSlideButton,
      @NonNull PillButton pillFixedButton, @NonNull PillButton pillIntrinsicButton,
      @NonNull CommonButton primaryFixedLargeButton,
      @NonNull CommonButton primaryFixedSmallButton, @NonNull CommonButton primaryLargeButton,
      @NonNull RadioButton primaryOption, @NonNull CommonButton primarySmallButton,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton secondaryOption,
      @NonNull ShadowView shadowView, @NonNull CheckBox showIconCheckBox,
      @NonNull SlideButton slideButton, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton tertiaryOption) {
    this.rootLayout = rootLayout;
    this.topAppBar = topAppBar;
    this.iconSquareButton = iconSquareButton;
    this.longSlideButton = longSlideButton;
    this.longTextPillFixedButton = longTextPillFixedButton;
    this.longTextPillIntrinsicButton = longTextPillIntrinsicButton;
    this.longTextPrimaryFixedSmallButton = longTextPrimaryFixedSmallButton;
    this.longTextPrimarySmallButton = longTextPrimarySmallButton;
    this.mediumSlideButton = mediumSlideButton;
    this.pillFixedButton = pillFixedButton;
    this.pillIntrinsicButton = pillIntrinsicButton;
    this.primaryFixedLargeButton = primaryFixedLargeButton;
    this.primaryFixedSmallButton = primaryFixedSmallButton;
    this.primaryLargeButton = primaryLargeButton;
    this.primaryOption = primaryOption;
    this.primarySmallButton = primarySmallButton;
    this.radioGroup = radioGroup;
    this.secondaryOption = secondaryOption;
    this.shadowView = shadowView;
    this.showIconCheckBox = showIconCheckBox;
    this.slideButton = slideButton;
    this.scrollView = scrollView;
    this.tertiaryOption = tertiaryOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ButtonDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; parent still supplies layout params. Example: inflate(inflater, list, true)
    // inflates detached and then adds the root to list below.
    View root = inflater.inflate(R.layout.personal_activity_design_system_button_demo, parent, false);
    // Attaching happens only on request; a null parent with attachToParent true fails at addView,
    // so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the expected ids; the root itself must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ButtonDemoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code below with id
    // still holding the id that failed; the block never falls through, because it ends in a
    // return.
    missingId: {
      // Lookup order decides which id is reported when several are absent. If both R.id.bar and
      // R.id.sv are missing, the error names bar, because bar is checked first.
      id = R.id.bar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is assigned to its declared type, so a view of another class shows up
      // as a ClassCastException rather than null.
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.iconSquareButton;
      IconButton iconSquareButton = ViewBindings.findChildViewById(rootView, id);
      if (iconSquareButton == null) {
        break missingId;
      }

      id = R.id.longSlideBtn;
      SlideButton longSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (longSlideButton == null) {
        break missingId;
      }

      id = R.id.longTextPillFixedButton;
      PillButton longTextPillFixedButton = ViewBindings.findChildViewById(rootView, id);
      if (longTextPillFixedButton == null) {
        break missingId;
      }

      id = R.id.longTextPillIntrinsicButton;
      PillButton longTextPillIntrinsicButton = ViewBindings.findChildViewById(rootView, id);
      if (longTextPillIntrinsicButton == null) {
        break missingId;
      }

      id = R.id.longTextPrimaryFixedSmallBtn;
      CommonButton longTextPrimaryFixedSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (longTextPrimaryFixedSmallButton == null) {
        break missingId;
      }

      id = R.id.longTextPrimarySmallBtn;
      CommonButton longTextPrimarySmallButton = ViewBindings.findChildViewById(rootView, id);
      if (longTextPrimarySmallButton == null) {
        break missingId;
      }

      id = R.id.mediumSlideBtn;
      SlideButton mediumSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumSlideButton == null) {
        break missingId;
      }

      id = R.id.pillFixedButton;
      PillButton pillFixedButton = ViewBindings.findChildViewById(rootView, id);
      if (pillFixedButton == null) {
        break missingId;
      }

      id = R.id.pillIntrinsicButton;
      PillButton pillIntrinsicButton = ViewBindings.findChildViewById(rootView, id);
      if (pillIntrinsicButton == null) {
        break missingId;
      }

      id = R.id.primaryFixedLargeBtn;
      CommonButton primaryFixedLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryFixedLargeButton == null) {
        break missingId;
      }

      id = R.id.primaryFixedSmallBtn;
      CommonButton primaryFixedSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryFixedSmallButton == null) {
        break missingId;
      }

      id = R.id.primaryLargeBtn;
      CommonButton primaryLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryLargeButton == null) {
        break missingId;
      }

      id = R.id.primaryOption;
      RadioButton primaryOption = ViewBindings.findChildViewById(rootView, id);
      if (primaryOption == null) {
        break missingId;
      }

      id = R.id.primarySmallBtn;
      CommonButton primarySmallButton = ViewBindings.findChildViewById(rootView, id);
      if (primarySmallButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.secondaryOption;
      RadioButton secondaryOption = ViewBindings.findChildViewById(rootView, id);
      if (secondaryOption == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.showIcon;
      CheckBox showIconCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showIconCheckBox == null) {
        break missingId;
      }

      id = R.id.slideBtn;
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tertiaryOption;
      RadioButton tertiaryOption = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryOption == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The arguments follow the constructor's
      // parameter order, which must stay aligned when a view is added or removed; several share a
      // type, such as the PillButton pair, so a swap would still compile.
      return new ButtonDemoBinding((ConstraintLayout) rootView, topAppBar, iconSquareButton,
          longSlideButton, longTextPillFixedButton, longTextPillIntrinsicButton,
          longTextPrimaryFixedSmallButton, longTextPrimarySmallButton, mediumSlideButton,
          pillFixedButton, pillIntrinsicButton, primaryFixedLargeButton,
          primaryFixedSmallButton, primaryLargeButton, primaryOption, primarySmallButton,
          radioGroup, secondaryOption, shadowView, showIconCheckBox, slideButton, scrollView,
          tertiaryOption);
    }
    // Turns the numeric id into its full resource name for the message. Example: a missing
    // R.id.shadow is reported by that name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
