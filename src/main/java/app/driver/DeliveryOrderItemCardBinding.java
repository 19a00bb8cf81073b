/*
 * Gives typed access to eleven child views of the delivery order item card layout: eight text
 * views, one CardView and two image views. inflate adds the layout's contents into the supplied
 * parent and binds that parent, so the parent is the root. bind finds the children by ID one after
 * another, casting each to its expected widget type, and constructs the holder only after the last
 * lookup succeeds. The first ID that cannot be found is turned into a resource name and reported
 * in a NullPointerException, and the IDs after it are never looked up.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class DeliveryOrderItemCardBinding
  implements ViewBinding
{
  /**
   * Label and value text views come in pairs (quantity, total size, weight); bind fills both views
   * of each pair, so code updating one can rely on the other being present.
   */
  public final MaterialTextView deliveryCategory;
  /**
   * Bound as a CardView, not a text or image view; if this ID is given another widget type in the
   * layout, bind throws ClassCastException.
   */
  public final CardView deliveryPhotoWrapper;
  public final MaterialTextView deliveryQuantity;
  public final MaterialTextView deliveryQuantityValue;
  public final MaterialTextView deliveryTotalSize;
  public final MaterialTextView deliveryTotalSizeValue;
  public final MaterialTextView deliveryWeight;
  public final MaterialTextView deliveryWeightValue;
  /**
   * hidePhoto (text) and icHidePhoto (image) are bound from separate IDs and can be changed
   * independently.
   */
  public final MaterialTextView hidePhoto;
  public final AppCompatImageView icDeliveryPhoto;
  public final AppCompatImageView icHidePhoto;
  /**
   * Whatever view bind received; after inflate this is the caller's parent rather than a view from
   * this layout.
   */
  @NonNull
  private final View rootView;
  
  /**
   * Private, so instances come only from bind, after every child has been found and cast.
   */
  private DeliveryOrderItemCardBinding(@NonNull View rootView, MaterialTextView deliveryCategory, CardView deliveryPhotoWrapper, MaterialTextView deliveryQuantity, MaterialTextView deliveryQuantityValue, MaterialTextView deliveryTotalSize, MaterialTextView deliveryTotalSizeValue, MaterialTextView deliveryWeight, MaterialTextView deliveryWeightValue, MaterialTextView hidePhoto, AppCompatImageView icDeliveryPhoto, AppCompatImageView icHidePhoto)
  {
    this.rootView = rootView;
    this.deliveryCategory = deliveryCategory;
    this.deliveryPhotoWrapper = deliveryPhotoWrapper;
    this.deliveryQuantity = deliveryQuantity;
    this.deliveryQuantityValue = deliveryQuantityValue;
    this.deliveryTotalSize = deliveryTotalSize;
    this.deliveryTotalSizeValue = deliveryTotalSizeValue;
    this.deliveryWeight = deliveryWeight;
    this.deliveryWeightValue = deliveryWeightValue;
    this.hidePhoto = hidePhoto;
    this.icDeliveryPhoto = icDeliveryPhoto;
    this.icHidePhoto = icHidePhoto;
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
  
  @NonNull
  public static DeliveryOrderItemCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent != null)
    {
      // With a non-null parent this form attaches, so the layout's children are appended to parent
      // rather than returned as a separate root.
      inflater.inflate(R.layout.custom_view_delivery_order_item_card, parent);
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }
  
  @NonNull
  public static DeliveryOrderItemCardBinding bind(@NonNull View view)
  {
    // id is reassigned before each lookup and left unchanged on failure: if the first six views
    // are found and deliveryWeight is missing, id is R.id.deliveryWeight when the throw runs.
    int id = R.id.deliveryCategory;
    Object categoryView = ViewBindings.findChildViewById(view, id);
    if (categoryView != null)
    {
      categoryView = (MaterialTextView)categoryView;
      id = R.id.deliveryPhotoWrapper;
      Object photoWrapperView = ViewBindings.findChildViewById(view, id);
      if (photoWrapperView != null)
      {
        photoWrapperView = (CardView)photoWrapperView;
        id = R.id.deliveryQuantity;
        Object quantityView = ViewBindings.findChildViewById(view, id);
        if (quantityView != null)
        {
          quantityView = (MaterialTextView)quantityView;
          id = R.id.deliveryQuantityValue;
          Object quantityValueView = ViewBindings.findChildViewById(view, id);
          if (quantityValueView != null)
          {
            quantityValueView = (MaterialTextView)quantityValueView;
            id = R.id.deliveryTotalSize;
            Object totalSizeView = ViewBindings.findChildViewById(view, id);
            if (totalSizeView != null)
            {
              totalSizeView = (MaterialTextView)totalSizeView;
              id = R.id.deliveryTotalSizeValue;
              Object totalSizeValueView = ViewBindings.findChildViewById(view, id);
              if (totalSizeValueView != null)
              {
                totalSizeValueView = (MaterialTextView)totalSizeValueView;
                id = R.id.deliveryWeight;
                Object weightView = ViewBindings.findChildViewById(view, id);
                if (weightView != null)
                {
                  weightView = (MaterialTextView)weightView;
                  id = R.id.deliveryWeightValue;
                  Object weightValueView = ViewBindings.findChildViewById(view, id);
                  if (weightValueView != null)
                  {
                    weightValueView = (MaterialTextView)weightValueView;
                    id = R.id.hidePhoto;
                    Object hidePhotoView = ViewBindings.findChildViewById(view, id);
                    if (hidePhotoView != null)
                    {
                      hidePhotoView = (MaterialTextView)hidePhotoView;
                      id = R.id.icDeliveryPhoto;
                      Object deliveryPhotoIconView = ViewBindings.findChildViewById(view, id);
                      if (deliveryPhotoIconView != null)
                      {
                        deliveryPhotoIconView = (AppCompatImageView)deliveryPhotoIconView;
                        id = R.id.icHidePhoto;
                        Object hidePhotoIconView = ViewBindings.findChildViewById(view, id);
                        if (hidePhotoIconView != null)
                        {
                          hidePhotoIconView = (AppCompatImageView)hidePhotoIconView;
                          // Every view was cast when found; these casts only narrow the
                          // Object-typed locals for the constructor.
                          return new DeliveryOrderItemCardBinding(view, (MaterialTextView)categoryView, (CardView)photoWrapperView, (MaterialTextView)quantityView, (MaterialTextView)quantityValueView, (MaterialTextView)totalSizeView, (MaterialTextView)totalSizeValueView, (MaterialTextView)weightView, (MaterialTextView)weightValueView, (MaterialTextView)hidePhotoView, (AppCompatImageView)deliveryPhotoIconView, (AppCompatImageView)hidePhotoIconView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any of the eleven failed lookups.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
