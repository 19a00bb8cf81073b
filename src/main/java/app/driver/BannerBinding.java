/*
 * View binding for a banner whose layout is inflated straight into a caller's container: inflate
 * attaches the layout to the given parent and then binds against that parent. bind finds the
 * action image, body text, icon and title by id. It stops at the first missing view and throws
 * with that view's resource name, so a returned binding holds all four views.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

public final class BannerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate, this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private BannerBinding(@NonNull View rootView, @NonNull ImageView actionImage,
      @NonNull TextView bodyText, @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the layout must be attached to a real container; a null parent
    // fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a new root.
    inflater.inflate(R.layout.app_common_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the missing view for the
    // message below.
    missingId: {
      id = R.id.banner_action;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.banner_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BannerBinding(rootView, actionImage, bodyText, iconImage, titleText);
    }
    // Resolves the missing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
