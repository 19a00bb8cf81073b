/*
 * Wraps the POD address card layout as a view binding. inflate builds the view tree from
 * fragment_pod_address_view, and bind looks up nine child views by ID, throwing with the resource
 * name of the first one missing. The root must be a ConstraintLayout. The lookups run in ID-name
 * order, which differs from the constructor's parameter order.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public final class PodAddressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView contactDivider;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout llContactLine;

  @NonNull
  public final ImageView recordActivitySignStaticView2;

  @NonNull
  public final TextView staticView1;

  private PodAddressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetails, @NonNull TextView addressTitle,
      @NonNull TextView contactDivider, @NonNull TextView contactName,
      @NonNull TextView contactPhone, @NonNull ImageView expandButton,
      @NonNull LinearLayout llContactLine, @NonNull ImageView recordActivitySignStaticView2,
      @NonNull TextView staticView1) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressTitle = addressTitle;
    this.contactDivider = contactDivider;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.expandButton = expandButton;
    this.llContactLine = llContactLine;
    this.recordActivitySignStaticView2 = recordActivitySignStaticView2;
    this.staticView1 = staticView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. When attachToParent is true the root is added
    // afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pod_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it always holds the ID that failed. For example, a missing
    // phone text leaves id at R.id.tv_contact_phone after all eight earlier lookups succeeded.
    missingId: {
      id = R.id.address_details;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.ll_contact_line;
      LinearLayout llContactLine = ViewBindings.findChildViewById(rootView, id);
      if (llContactLine == null) {
        break missingId;
      }

      id = R.id.record_activity_sign_static_view_2;
      ImageView recordActivitySignStaticView2 = ViewBindings.findChildViewById(rootView, id);
      if (recordActivitySignStaticView2 == null) {
        break missingId;
      }

      id = R.id.static_view_1;
      TextView staticView1 = ViewBindings.findChildViewById(rootView, id);
      if (staticView1 == null) {
        break missingId;
      }

      // The contact views come from tv_-prefixed IDs whose names differ from the fields they fill.
      id = R.id.tv_contact_divider;
      TextView contactDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactDivider == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor, so contactDivider, contactName
      // and contactPhone come before expandButton even though they were looked up last. The root
      // cast throws ClassCastException if the layout root is another type.
      return new PodAddressViewBinding((ConstraintLayout) rootView, addressDetails, addressTitle,
          contactDivider, contactName, contactPhone, expandButton, llContactLine,
          recordActivitySignStaticView2, staticView1);
    }
    // This is reached only after a break. getResourceName turns the numeric ID held in id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
