/*
 * Inflates a price-breakdown category row and exposes its ConstraintLayout root with required
 * amount and title text views. inflate creates the row detached, adds it to parent when asked,
 * then bind resolves amount before title and throws with the name of whichever is missing first.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class PriceBreakdownCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView title;

  private PriceBreakdownCategoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.amount = amount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PriceBreakdownCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the row
    // from parent without adding it; adding is left to addView.
    View root = inflater.inflate(R.layout.home_price_breakdown_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new PriceBreakdownCategoryBinding((ConstraintLayout) rootView, amount, title);
    }
    // If both views are absent only amount is reported, because its check runs first and the break
    // skips the title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
