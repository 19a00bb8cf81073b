/*
 * Inflates a price-breakdown child row with amount, remark and title text views under a
 * ConstraintLayout root. It follows the category row's flow: detached inflate, an optional addView
 * on parent, then bind resolving amount, remark and title in that order and throwing with the
 * resource name of the first one absent.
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

public final class PriceBreakdownChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView remark;

  @NonNull
  public final MaterialTextView title;

  private PriceBreakdownChildBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView remark,
      @NonNull MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.amount = amount;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PriceBreakdownChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the false argument leaves attaching to the addView
    // below.
    View root = inflater.inflate(R.layout.home_price_breakdown_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Example: with amount present and remark missing, id stays R.id.remark, the title lookup
      // never runs and the exception names remark.
      id = R.id.remark;
      MaterialTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new PriceBreakdownChildBinding((ConstraintLayout) rootView, amount, remark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
