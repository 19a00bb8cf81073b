/*
 * Gives typed access to the views of the cardview_pick_up_page_address layout: an address list
 * container, a masking banner, a distance label and an included road restriction banner. inflate
 * attaches the layout's views to a caller's parent and binds that parent; bind looks up every
 * child by id and fails with the missing id's resource name if any is absent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickUpAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout addressList;

  @NonNull
  public final FrameLayout maskAddressBanner;

  @NonNull
  public final MaterialTextView orderDistance;

  /**
   * Wraps the view whose id is roadRestrictionBanner, so search the layout for that id, not for
   * this field's name.
   */
  @NonNull
  public final TextOnlyBinding roadRestrictionBinding;

  private PickUpAddressBinding(@NonNull View rootView, @NonNull LinearLayout addressList,
      @NonNull FrameLayout maskAddressBanner, @NonNull MaterialTextView orderDistance,
      @NonNull TextOnlyBinding roadRestrictionBinding) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.maskAddressBanner = maskAddressBanner;
    this.orderDistance = orderDistance;
    this.roadRestrictionBinding = roadRestrictionBinding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the NonNull annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cardview_pick_up_page_address, parent);
    // The parent becomes the root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static PickUpAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both addressList and orderDistance are absent,
      // the message names addressList.
      id = R.id.addressList;
      LinearLayout addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.maskAddressBanner;
      FrameLayout maskAddressBanner = ViewBindings.findChildViewById(rootView, id);
      if (maskAddressBanner == null) {
        break missingId;
      }

      id = R.id.orderDistance;
      MaterialTextView orderDistance = ViewBindings.findChildViewById(rootView, id);
      if (orderDistance == null) {
        break missingId;
      }

      id = R.id.roadRestrictionBanner;
      View roadRestrictionBanner = ViewBindings.findChildViewById(rootView, id);
      if (roadRestrictionBanner == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding only once it is known to exist.
      TextOnlyBinding binding_roadRestrictionBanner = TextOnlyBinding.bind(roadRestrictionBanner);

      return new PickUpAddressBinding(rootView, addressList, maskAddressBanner, orderDistance,
          binding_roadRestrictionBanner);
    }
    // Reached only by leaving the labeled block, when id holds the last id looked up, the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
