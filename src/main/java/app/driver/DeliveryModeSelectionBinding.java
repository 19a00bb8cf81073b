/*
 * View binding for the delivery mode selection screen. It inflates
 * activity_delivery_mode_selection and holds typed references to the app bar, two texts, two
 * selectable images and the start button. inflate builds the view tree and hands it to bind, and
 * bind can also be called on a tree that already exists. bind finds every required child by id and
 * builds the binding only when all six are found, so a constructed instance never has a null
 * field.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.login.R;

public final class DeliveryModeSelectionBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopAppBar appBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView selectNormalButton;

  @NonNull
  public final AppCompatImageView selectPlusButton;

  @NonNull
  public final CommonButton startButton;

  private DeliveryModeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBar appBar, @NonNull TextView descriptionText, @NonNull TextView headerText,
      @NonNull AppCompatImageView selectNormalButton,
      @NonNull AppCompatImageView selectPlusButton, @NonNull CommonButton startButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.selectNormalButton = selectNormalButton;
    this.selectPlusButton = selectPlusButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The false flag
    // leaves attaching to the step below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryModeSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its id before the lookup and leaves this labelled block on the first null.
    // The error therefore names only the earliest missing view in this order, and later lookups do
    // not run.
    missingId: {
      id = R.id.appBar;
      TopAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.selectNormal;
      AppCompatImageView selectNormalButton = ViewBindings.findChildViewById(rootView, id);
      if (selectNormalButton == null) {
        break missingId;
      }

      id = R.id.selectPlus;
      AppCompatImageView selectPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPlusButton == null) {
        break missingId;
      }

      id = R.id.startBtn;
      CommonButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException when given a tree
      // whose root is another view type.
      return new DeliveryModeSelectionBinding((ConstraintLayout) rootView, appBar, descriptionText,
          headerText, selectNormalButton, selectPlusButton, startButton);
    }
    // This is reached only through a break. id still holds the id that was not found, and it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
