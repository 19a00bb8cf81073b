/*
 * View binding for the home_location_blocking_layout layout, which is inflated straight into a
 * caller's parent rather than into a view of its own. inflate attaches the layout to the parent
 * and then calls bind on that parent, so the parent becomes the binding's root. bind looks up the
 * four child views in a fixed order. On the first one not found, it throws a NullPointerException
 * naming that view's resource.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.components.button.CommonButton;
import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class LocationBlockingBinding implements ViewBinding {
  @NonNull
  public final CommonButton locationBlockingBtn;

  @NonNull
  public final MaterialTextView locationBlockingDesc;

  @NonNull
  public final AppCompatImageView locationBlockingImage;

  @NonNull
  public final MaterialTextView locationBlockingTitle;

  /**
   * Holds the parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  private LocationBlockingBinding(@NonNull final View rootView,
      @NonNull final CommonButton locationBlockingBtn,
      @NonNull final MaterialTextView locationBlockingDesc,
      @NonNull final AppCompatImageView locationBlockingImage,
      @NonNull final MaterialTextView locationBlockingTitle) {
    this.rootView = rootView;
    this.locationBlockingBtn = locationBlockingBtn;
    this.locationBlockingDesc = locationBlockingDesc;
    this.locationBlockingImage = locationBlockingImage;
    this.locationBlockingTitle = locationBlockingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBlockingBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The check runs despite @NonNull because the annotation is not enforced at run time, and
    // inflate needs a parent to attach to.
    if ((parent == null)) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the returned view is not
    // needed. bind then searches parent for them.
    inflater.inflate(R.layout.home_location_blocking_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LocationBlockingBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.locationBlockingBtn;
      final CommonButton locationBlockingBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBlockingBtn == null) {
        break missingId;
      }

      id = R.id.locationBlockingDesc;
      final MaterialTextView locationBlockingDesc = ViewBindings.findChildViewById(rootView, id);
      if (locationBlockingDesc == null) {
        break missingId;
      }

      id = R.id.locationBlockingImage;
      final AppCompatImageView locationBlockingImage = ViewBindings.findChildViewById(rootView, id);
      if (locationBlockingImage == null) {
        break missingId;
      }

      id = R.id.locationBlockingTitle;
      final MaterialTextView locationBlockingTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationBlockingTitle == null) {
        break missingId;
      }

      return new LocationBlockingBinding(rootView, locationBlockingBtn, locationBlockingDesc,
          locationBlockingImage, locationBlockingTitle);
    }
    // id still holds the lookup that failed. For example, when only locationBlockingDesc is
    // absent, the message names that view's resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
