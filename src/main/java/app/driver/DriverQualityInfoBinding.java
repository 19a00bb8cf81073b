/*
 * Binds an already-inflated driver quality info view through bind alone. bind finds four child
 * views by id, fans, fans_layout, quality_badge and quality_bar, and reuses the root, cast to
 * ConstraintLayout, as the container field. The private constructor assigns every field once. A
 * missing id stops the lookups and raises a NullPointerException naming that id, so no binding is
 * built with a null view.
 */
package app.driver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.customview.DriverQualityProgressBar;
import com.garterio.driver.module_personal_center.customview.DriverQualityTextView;

public final class DriverQualityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fans;

  @NonNull
  public final LinearLayoutCompat fansLayout;

  /**
   * Holds the same object as rootView, so container and getRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DriverQualityTextView qualityBadge;

  @NonNull
  public final DriverQualityProgressBar qualityBar;

  private DriverQualityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fans,
      @NonNull LinearLayoutCompat fansLayout, @NonNull ConstraintLayout container,
      @NonNull DriverQualityTextView qualityBadge, @NonNull DriverQualityProgressBar qualityBar) {
    this.rootView = rootView;
    this.fans = fans;
    this.fansLayout = fansLayout;
    this.container = container;
    this.qualityBadge = qualityBadge;
    this.qualityBar = qualityBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverQualityInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, keeping its id.
    int id;
    missingId: {
      // The lookup order is fans, fans_layout, quality_badge, quality_bar, and the first miss ends
      // the chain.
      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fans_layout;
      LinearLayoutCompat fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.quality_badge;
      // A view of another class under quality_badge throws ClassCastException at this assignment,
      // since the generic lookup casts to the declared type.
      DriverQualityTextView qualityBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualityBadge == null) {
        break missingId;
      }

      id = R.id.quality_bar;
      DriverQualityProgressBar qualityBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityBar == null) {
        break missingId;
      }

      // The root is passed both as the binding's root and, through container, as a field.
      return new DriverQualityInfoBinding((ConstraintLayout) rootView, fans, fansLayout, container,
          qualityBadge, qualityBar);
    }
    // id still holds the failed lookup's id, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
