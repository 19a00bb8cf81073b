/*
 * Gives typed access to the views of the cardview_pick_up_page_sameday_address layout: label and
 * value pairs for deliveries and pickup time, a same-day banner with icon and text, an address
 * RecyclerView, two dividers and a total distance label. inflate attaches the layout's views into
 * a caller's parent and binds that parent. bind resolves eleven required children in a fixed order
 * and throws, naming the first missing id, unless all are present, so every field of a returned
 * instance is non-null.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickUpSamedayAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Label and value views are separate fields, so callers update the value view and leave the
   * label as laid out.
   */
  @NonNull
  public final TextView deliveriesLabel;

  @NonNull
  public final TextView deliveriesValue;

  @NonNull
  public final TextView pickupByLabel;

  @NonNull
  public final TextView pickupByValue;

  /**
   * Banner container; its icon and text are separate fields.
   */
  @NonNull
  public final ConstraintLayout sameDayBanner;

  @NonNull
  public final AppCompatImageView sameDayBannerIcon;

  @NonNull
  public final MaterialTextView sameDayBannerText;

  /**
   * Only the list widget is bound here; whatever fills it is set up by the caller.
   */
  @NonNull
  public final RecyclerView samedayAddressList;

  /**
   * Dividers are typed as plain View, so any view type with these ids satisfies the lookup.
   */
  @NonNull
  public final View topSectionBottomDivider;

  @NonNull
  public final View topSectionMiddleDivider;

  @NonNull
  public final TextView totalDistance;

  private PickUpSamedayAddressBinding(@NonNull View rootView, @NonNull TextView deliveriesLabel,
      @NonNull TextView deliveriesValue, @NonNull TextView pickupByLabel,
      @NonNull TextView pickupByValue, @NonNull ConstraintLayout sameDayBanner,
      @NonNull AppCompatImageView sameDayBannerIcon, @NonNull MaterialTextView sameDayBannerText,
      @NonNull RecyclerView samedayAddressList, @NonNull View topSectionBottomDivider,
      @NonNull View topSectionMiddleDivider, @NonNull TextView totalDistance) {
    this.rootView = rootView;
    this.deliveriesLabel = deliveriesLabel;
    this.deliveriesValue = deliveriesValue;
    this.pickupByLabel = pickupByLabel;
    this.pickupByValue = pickupByValue;
    this.sameDayBanner = sameDayBanner;
    this.sameDayBannerIcon = sameDayBannerIcon;
    this.sameDayBannerText = sameDayBannerText;
    this.samedayAddressList = samedayAddressList;
    this.topSectionBottomDivider = topSectionBottomDivider;
    this.topSectionMiddleDivider = topSectionMiddleDivider;
    this.totalDistance = totalDistance;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpSamedayAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views directly to it rather than
    // returning a separate tree.
    inflater.inflate(R.layout.cardview_pick_up_page_sameday_address, parent);
    // The parent becomes the binding root, so lookups search its children and getRoot returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static PickUpSamedayAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception after the block can name the view that
      // failed. Lookups run in this order, so if sameDayBanner and totalDistance are both absent,
      // the message names sameDayBanner.
      id = R.id.deliveriesLabel;
      TextView deliveriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveriesLabel == null) {
        break missingId;
      }

      id = R.id.deliveriesValue;
      TextView deliveriesValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveriesValue == null) {
        break missingId;
      }

      id = R.id.pickupByLabel;
      TextView pickupByLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupByLabel == null) {
        break missingId;
      }

      id = R.id.pickupByValue;
      TextView pickupByValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupByValue == null) {
        break missingId;
      }

      id = R.id.sameDayBanner;
      ConstraintLayout sameDayBanner = ViewBindings.findChildViewById(rootView, id);
      if (sameDayBanner == null) {
        break missingId;
      }

      id = R.id.sameDayBannerIcon;
      AppCompatImageView sameDayBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sameDayBannerIcon == null) {
        break missingId;
      }

      id = R.id.sameDayBannerText;
      MaterialTextView sameDayBannerText = ViewBindings.findChildViewById(rootView, id);
      if (sameDayBannerText == null) {
        break missingId;
      }

      id = R.id.samedayAddressList;
      RecyclerView samedayAddressList = ViewBindings.findChildViewById(rootView, id);
      if (samedayAddressList == null) {
        break missingId;
      }

      id = R.id.topSectionBottomDivider;
      View topSectionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (topSectionBottomDivider == null) {
        break missingId;
      }

      id = R.id.topSectionMiddleDivider;
      View topSectionMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (topSectionMiddleDivider == null) {
        break missingId;
      }

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new PickUpSamedayAddressBinding(rootView, deliveriesLabel, deliveriesValue,
          pickupByLabel, pickupByValue, sameDayBanner, sameDayBannerIcon, sameDayBannerText,
          samedayAddressList, topSectionBottomDivider, topSectionMiddleDivider, totalDistance);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
