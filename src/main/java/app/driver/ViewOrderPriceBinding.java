/*
 * Inflates the order-price layout straight into a caller-supplied parent and gathers seven
 * required children: price value and sub-label texts, a description text with a first-line
 * placeholder text, and three icons. No new root is made, so getRoot returns the parent passed to
 * inflate, and bind accepts any View since it never casts the root. Children are resolved in a
 * fixed order and the first missing one aborts with its resource name.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewOrderPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView descriptionFirstLinePlaceholder;

  @NonNull
  public final AppCompatImageView highPriceIcon;

  @NonNull
  public final AppCompatImageView moreInfoIcon;

  @NonNull
  public final MaterialTextView priceSubLabel;

  @NonNull
  public final AppCompatImageView priceTypeIcon;

  @NonNull
  public final MaterialTextView priceValue;

  private ViewOrderPriceBinding(@NonNull View rootView, @NonNull MaterialTextView description,
      @NonNull MaterialTextView descriptionFirstLinePlaceholder,
      @NonNull AppCompatImageView highPriceIcon, @NonNull AppCompatImageView moreInfoIcon,
      @NonNull MaterialTextView priceSubLabel, @NonNull AppCompatImageView priceTypeIcon,
      @NonNull MaterialTextView priceValue) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionFirstLinePlaceholder = descriptionFirstLinePlaceholder;
    this.highPriceIcon = highPriceIcon;
    this.moreInfoIcon = moreInfoIcon;
    this.priceSubLabel = priceSubLabel;
    this.priceTypeIcon = priceTypeIcon;
    this.priceValue = priceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with an exception naming "parent", since the layout can only be
    // inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent.
    inflater.inflate(R.layout.home_view_order_price, parent);
    // Binds against parent, so the lookups cover everything under it, including views that were
    // already there.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if description is found but descriptionFirstLinePlaceholder is not, id stays on
      // that placeholder's id and the five later lookups never run.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionFirstLinePlaceholder;
      MaterialTextView descriptionFirstLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirstLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.highPriceIcon;
      AppCompatImageView highPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (highPriceIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoIcon;
      AppCompatImageView moreInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoIcon == null) {
        break missingId;
      }

      id = R.id.priceSubLabel;
      MaterialTextView priceSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceSubLabel == null) {
        break missingId;
      }

      id = R.id.priceTypeIcon;
      AppCompatImageView priceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeIcon == null) {
        break missingId;
      }

      id = R.id.priceValue;
      MaterialTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is kept uncast, so any View type
      // can be the root.
      return new ViewOrderPriceBinding(rootView, description, descriptionFirstLinePlaceholder,
          highPriceIcon, moreInfoIcon, priceSubLabel, priceTypeIcon, priceValue);
    }
    // The leftover id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
