/*
 * Binds the emergency page layout. inflate builds the tree from record_fragment_emergency_page and
 * passes its root to bind. bind finds each of the eighteen required children by ID and hands them
 * to the private constructor. The result holds only final references, and bind either returns an
 * instance with all of them set or throws with the name of the first missing ID.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.SlideButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.common_android.view.shimmer.ShimmerFrameLayout;
import com.garterio.driver.module_record.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EmergencyPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bottomSheetTitle;

  @NonNull
  public final AppCompatImageView desc1Icon;

  @NonNull
  public final MaterialTextView desc1Text;

  @NonNull
  public final AppCompatImageView desc2Icon;

  @NonNull
  public final MaterialTextView desc2Text;

  @NonNull
  public final AppCompatImageView desc3Icon;

  @NonNull
  public final MaterialTextView desc3Text;

  @NonNull
  public final MaterialTextView descTitle;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final MaterialTextView locationName;

  @NonNull
  public final MaterialTextView locationTitle;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references,
   * so one call can show or hide several views. Which views those are is set in the layout, not
   * here.
   */
  @NonNull
  public final Group locationUiGrp;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SlideButton slideBtn;

  @NonNull
  public final MaterialCardView slideButtonBottomSheet;

  @NonNull
  public final TopAppBar topBar;

  /**
   * The parameter order must match the new call at the end of bind. Most parameters are
   * MaterialTextView or AppCompatImageView, so a mismatch would compile and silently swap views.
   */
  private EmergencyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bottomSheetTitle, @NonNull AppCompatImageView desc1Icon,
      @NonNull MaterialTextView desc1Text, @NonNull AppCompatImageView desc2Icon,
      @NonNull MaterialTextView desc2Text, @NonNull AppCompatImageView desc3Icon,
      @NonNull MaterialTextView desc3Text, @NonNull MaterialTextView descTitle,
      @NonNull MaterialCardView locationCard, @NonNull AppCompatImageView locationIcon,
      @NonNull MaterialTextView locationName, @NonNull MaterialTextView locationTitle,
      @NonNull Group locationUiGrp, @NonNull MaterialTextView pageTitle,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SlideButton slideBtn,
      @NonNull MaterialCardView slideButtonBottomSheet, @NonNull TopAppBar topBar) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.desc1Icon = desc1Icon;
    this.desc1Text = desc1Text;
    this.desc2Icon = desc2Icon;
    this.desc2Text = desc2Text;
    this.desc3Icon = desc3Icon;
    this.desc3Text = desc3Text;
    this.descTitle = descTitle;
    this.locationCard = locationCard;
    this.locationIcon = locationIcon;
    this.locationName = locationName;
    this.locationTitle = locationTitle;
    this.locationUiGrp = locationUiGrp;
    this.pageTitle = pageTitle;
    this.shimmerLayout = shimmerLayout;
    this.slideBtn = slideBtn;
    this.slideButtonBottomSheet = slideButtonBottomSheet;
    this.topBar = topBar;
  }

  /**
   * Narrowed to ConstraintLayout, which is safe to rely on because bind performs that cast before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static EmergencyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent provide layout params without attaching. Attaching is done
    // below, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.record_fragment_emergency_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast comes only after all eighteen lookups pass, so a
   * missing view is reported before a wrong root type.
   */
  @NonNull
  public static EmergencyPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a layout lacking both slideBtn and topBar fails naming slideBtn, because slideBtn
    // is checked first.
    missingId: {
      id = R.id.bottomSheetTitle;
      MaterialTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.desc1Icon;
      AppCompatImageView desc1Icon = ViewBindings.findChildViewById(rootView, id);
      if (desc1Icon == null) {
        break missingId;
      }

      id = R.id.desc1Text;
      MaterialTextView desc1Text = ViewBindings.findChildViewById(rootView, id);
      if (desc1Text == null) {
        break missingId;
      }

      id = R.id.desc2Icon;
      AppCompatImageView desc2Icon = ViewBindings.findChildViewById(rootView, id);
      if (desc2Icon == null) {
        break missingId;
      }

      id = R.id.desc2Text;
      MaterialTextView desc2Text = ViewBindings.findChildViewById(rootView, id);
      if (desc2Text == null) {
        break missingId;
      }

      id = R.id.desc3Icon;
      AppCompatImageView desc3Icon = ViewBindings.findChildViewById(rootView, id);
      if (desc3Icon == null) {
        break missingId;
      }

      id = R.id.desc3Text;
      MaterialTextView desc3Text = ViewBindings.findChildViewById(rootView, id);
      if (desc3Text == null) {
        break missingId;
      }

      id = R.id.descTitle;
      MaterialTextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.locationCard;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationName;
      MaterialTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      MaterialTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.locationUiGrp;
      // The Group is found like any other view. If this ID belongs to a view of another class, the
      // assignment throws ClassCastException rather than reaching the null check.
      Group locationUiGrp = ViewBindings.findChildViewById(rootView, id);
      if (locationUiGrp == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.slideBtn;
      SlideButton slideBtn = ViewBindings.findChildViewById(rootView, id);
      if (slideBtn == null) {
        break missingId;
      }

      id = R.id.slideButtonBottomSheet;
      MaterialCardView slideButtonBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonBottomSheet == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopAppBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order mirrors the constructor's
      // parameters.
      return new EmergencyPageBinding((ConstraintLayout) rootView, bottomSheetTitle, desc1Icon,
          desc1Text, desc2Icon, desc2Text, desc3Icon, desc3Text, descTitle, locationCard,
          locationIcon, locationName, locationTitle, locationUiGrp, pageTitle, shimmerLayout,
          slideBtn, slideButtonBottomSheet, topBar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
