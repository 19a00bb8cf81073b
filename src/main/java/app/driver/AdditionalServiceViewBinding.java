/*
 * Holds typed references to the three child views of the additional-service layout, so callers can
 * reach them without their own ID lookups. inflate adds the layout's contents straight into the
 * given parent and then hands that same parent to bind, so the parent becomes the binding's root.
 * bind looks each child up by ID in a fixed order and builds the holder only when all three are
 * found; otherwise it throws a NullPointerException naming the ID that failed.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.flexbox.FlexboxLayout;

public final class AdditionalServiceViewBinding
  implements ViewBinding
{
  public final ConstraintLayout additionalServiceView;
  public final LinearLayout detailContainer;
  public final FlexboxLayout flexbox;
  /**
   * The view passed to bind, not a view taken from the layout; after inflate this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;
  
  private AdditionalServiceViewBinding(@NonNull View rootView, ConstraintLayout additionalServiceView, LinearLayout detailContainer, FlexboxLayout flexbox)
  {
    this.rootView = rootView;
    this.additionalServiceView = additionalServiceView;
    this.detailContainer = detailContainer;
    this.flexbox = flexbox;
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
  
  @NonNull
  public static AdditionalServiceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
  {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent != null)
    {
      inflater.inflate(R.layout.custom_additional_service_view, parent);
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }
  
  @NonNull
  public static AdditionalServiceViewBinding bind(@NonNull View view)
  {
    // id always holds the ID being sought, so when a lookup fails the message names that view: if
    // additionalServiceView and detailContainer are found but flexbox is not, id is R.id.flexbox
    // at the throw.
    int id = R.id.additionalServiceView;
    Object serviceView = ViewBindings.findChildViewById(view, id);
    if (serviceView != null)
    {
      serviceView = (ConstraintLayout)serviceView;
      id = R.id.detailContainer;
      Object detailView = ViewBindings.findChildViewById(view, id);
      if (detailView != null)
      {
        detailView = (LinearLayout)detailView;
        id = R.id.flexbox;
        Object flexboxView = ViewBindings.findChildViewById(view, id);
        if (flexboxView != null)
        {
          flexboxView = (FlexboxLayout)flexboxView;
          return new AdditionalServiceViewBinding(view, (ConstraintLayout)serviceView, (LinearLayout)detailView, (FlexboxLayout)flexboxView);
        }
      }
    }
    // Reached from any failed lookup; getResourceName turns the int ID into a readable resource
    // name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
