/*
 * Wraps the dialog_pod_initial_options layout, whose root is a LinearLayout holding a negative and
 * a positive option TextView. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by id and throws if one is absent, so any binding it returns has all three
 * views non-null.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_record.R;

public final class DialogPodInitialOptionsBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView negativeOptionText;

  public final TextView positiveOptionText;

  private DialogPodInitialOptionsBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextView negativeOptionText,
      TextView positiveOptionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.negativeOptionText = negativeOptionText;
    this.positiveOptionText = positiveOptionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPodInitialOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, and bind needs that root; parent still supplies layout params. When attachToParent
    // is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.dialog_pod_initial_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPodInitialOptionsBinding bind(View rootView) {
    // contentLayout and rootView are the same object; a root that is not a LinearLayout fails here
    // with a ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // id holds the first view that could not be found, for the error message below.
    int id = R.id.tv_record_order_stop_option_negative;
    missingId: {
      TextView negativeOptionText = ViewBindings.findChildViewById(rootView, id);
      if (negativeOptionText == null) {
        break missingId;
      }

      id = R.id.tv_record_order_stop_option_positive;
      TextView positiveOptionText = ViewBindings.findChildViewById(rootView, id);
      if (positiveOptionText == null) {
        break missingId;
      }

      return new DialogPodInitialOptionsBinding((LinearLayout) rootView, contentLayout,
          negativeOptionText, positiveOptionText);
    }
    // Example: if the negative view is found but the positive one is not, id already holds the
    // positive id, so the message names that view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

}
