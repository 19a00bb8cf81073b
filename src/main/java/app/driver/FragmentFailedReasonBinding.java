/*
 * Wraps the failed-reason screen's layout as a view binding. inflate builds the view tree, and
 * bind looks up six child views by ID, failing at once with the missing view's resource name if
 * any is absent. The root layout is exposed both through getRoot and as contentLayout.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

public final class FragmentFailedReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonButton submitButton;

  @NonNull
  public final CardView submitButtonLayout;

  @NonNull
  public final TopAppBar topAppBar;

  private FragmentFailedReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView heading,
      @NonNull RecyclerView reasonList, @NonNull NestedScrollView scrollView,
      @NonNull CommonButton submitButton, @NonNull CardView submitButtonLayout,
      @NonNull TopAppBar topAppBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.heading = heading;
    this.reasonList = reasonList;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the binding is built on the detached tree.
    // When attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_failed_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the first view that was not found. For example, if the RecyclerView is absent, id
    // is R.id.reasonList, and the heading check has already passed.
    missingId: {
      // The root itself serves as contentLayout, so contentLayout and getRoot return the same
      // object. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The button field is filled from the ID named submit, not from an ID matching the field
      // name.
      id = R.id.submit;
      CommonButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonLayout;
      CardView submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentFailedReasonBinding((ConstraintLayout) rootView, contentLayout, heading,
          reasonList, scrollView, submitButton, submitButtonLayout, topAppBar);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
