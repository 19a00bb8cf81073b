/*
 * Gives typed access to the top app bar and the list of the driver feedback details layout through
 * the ViewBinding contract. Both inflate overloads end in bind. bind looks up the two views by id,
 * throws naming the first one absent, and otherwise wraps the LinearLayout root together with
 * them.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public final class DriverFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final RecyclerView feedbackRecyclerView;

  /**
   * Private, so the only way to build one is through bind after both lookups succeed.
   */
  private DriverFeedbackDetailsBinding(@NonNull LinearLayout rootLayout,
      @NonNull TopAppBar topAppBar, @NonNull RecyclerView feedbackRecyclerView) {
    this.rootLayout = rootLayout;
    this.topAppBar = topAppBar;
    this.feedbackRecyclerView = feedbackRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DriverFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards means the returned root is always the layout's
    // own LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.personal_activity_driver_profile_feedback_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // R.id.header feeds the topAppBar field and is checked first, so when both views are absent
      // the error names header.
      id = R.id.header;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The list is looked up under R.id.infraction_recycle_view and stored as
      // feedbackRecyclerView.
      id = R.id.infraction_recycle_view;
      RecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new DriverFeedbackDetailsBinding((LinearLayout) rootView, topAppBar,
          feedbackRecyclerView);
    }
    // id still holds the lookup that failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
