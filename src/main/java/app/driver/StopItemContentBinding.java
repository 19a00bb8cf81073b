/*
 * Gives typed access to the eleven child views of a stop item content layout: the stop type,
 * address, contact and parcel texts, their icons, the arrow, and a Flow helper with a connector
 * text. bind looks each one up by ID under the given root. It either returns a holder with all of
 * them or throws, naming the first ID not found. The stop info bindings in this package call bind
 * on their embedded container view, so its failures also surface through their bind calls.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class StopItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView parcelImage;

  @NonNull
  public final AppCompatImageView remarkImage;

  @NonNull
  public final AppCompatImageView stopTypeImage;

  @NonNull
  public final MaterialTextView parcelRemarkConnector;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references instead of drawing
   * content. It is still required and found by ID like the other children.
   */
  @NonNull
  public final Flow parcelRemarkFlow;

  @NonNull
  public final MaterialTextView contactText;

  @NonNull
  public final MaterialTextView parcelCountText;

  @NonNull
  public final MaterialTextView addressDetailText;

  @NonNull
  public final MaterialTextView poiText;

  @NonNull
  public final MaterialTextView stopTypeText;

  private StopItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView parcelImage,
      @NonNull AppCompatImageView remarkImage, @NonNull AppCompatImageView stopTypeImage,
      @NonNull MaterialTextView parcelRemarkConnector, @NonNull Flow parcelRemarkFlow,
      @NonNull MaterialTextView contactText, @NonNull MaterialTextView parcelCountText,
      @NonNull MaterialTextView addressDetailText, @NonNull MaterialTextView poiText,
      @NonNull MaterialTextView stopTypeText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.parcelImage = parcelImage;
    this.remarkImage = remarkImage;
    this.stopTypeImage = stopTypeImage;
    this.parcelRemarkConnector = parcelRemarkConnector;
    this.parcelRemarkFlow = parcelRemarkFlow;
    this.contactText = contactText;
    this.parcelCountText = parcelCountText;
    this.addressDetailText = addressDetailText;
    this.poiText = poiText;
    this.stopTypeText = stopTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to one when the holder is built. Every
   * child is searched for beneath it.
   */
  @NonNull
  public static StopItemContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check stores its ID first, so breaking out leaves id on the missing view. The checks
    // run in alphabetical order of ID name, which sets which missing view is reported first.
    missingId: {
      id = R.id.image_arrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image_parcel;
      AppCompatImageView parcelImage = ViewBindings.findChildViewById(rootView, id);
      if (parcelImage == null) {
        break missingId;
      }

      id = R.id.image_remark;
      AppCompatImageView remarkImage = ViewBindings.findChildViewById(rootView, id);
      if (remarkImage == null) {
        break missingId;
      }

      id = R.id.image_stop_type;
      AppCompatImageView stopTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeImage == null) {
        break missingId;
      }

      id = R.id.parcel_and_remark_connector;
      MaterialTextView parcelRemarkConnector = ViewBindings.findChildViewById(rootView, id);
      if (parcelRemarkConnector == null) {
        break missingId;
      }

      // A layout without this Flow fails here even if every visible view exists.
      id = R.id.parcel_and_remark_flow;
      Flow parcelRemarkFlow = ViewBindings.findChildViewById(rootView, id);
      if (parcelRemarkFlow == null) {
        break missingId;
      }

      id = R.id.text_contact;
      MaterialTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.text_parcel_count;
      MaterialTextView parcelCountText = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountText == null) {
        break missingId;
      }

      id = R.id.text_stop_address_detail;
      MaterialTextView addressDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.text_stop_address_poi;
      MaterialTextView poiText = ViewBindings.findChildViewById(rootView, id);
      if (poiText == null) {
        break missingId;
      }

      id = R.id.text_stop_type;
      MaterialTextView stopTypeText = ViewBindings.findChildViewById(rootView, id);
      if (stopTypeText == null) {
        break missingId;
      }

      // The lookups feed the constructor in a different order than they ran. Many arguments share
      // a type, so a swap would compile but wire the wrong views.
      return new StopItemContentBinding((ConstraintLayout) rootView, arrowImage, parcelImage,
          remarkImage, stopTypeImage, parcelRemarkConnector, parcelRemarkFlow, contactText,
          parcelCountText, addressDetailText, poiText, stopTypeText);
    }
    // Throws instead of returning a partly filled holder, so every field in a returned holder is
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
