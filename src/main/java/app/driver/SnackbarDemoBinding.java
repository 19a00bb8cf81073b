/*
 * Gives typed access to the snackbar demo layout's thirteen child views through the ViewBinding
 * contract: two EditTexts, four TextViews, two CardViews, a RadioGroup and four RadioButtons. Both
 * inflate overloads end in bind, which checks each id in a fixed order and throws naming the first
 * one absent. An instance therefore exists only with all thirteen fields set, each assigned once
 * in the private constructor.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_personal_center.R;

public final class SnackbarDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A TextView bound from R.id.actionBtn; the EditText actionButtonText below comes from
   * R.id.actionBtnText.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final EditText actionButtonText;

  /**
   * A CardView from R.id.bkBtn; its label is the separate backButtonText field, from R.id.bkText.
   */
  @NonNull
  public final CardView backButton;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final RadioButton errorOption;

  @NonNull
  public final RadioButton infoOption;

  @NonNull
  public final TextView messageText;

  /**
   * An EditText from R.id.msgText, distinct from messageText, the TextView from R.id.message.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final CardView okButton;

  @NonNull
  public final TextView okButtonText;

  /**
   * Bound from R.id.radioGroup; the four option fields are looked up from the root by their own
   * ids, not through this group.
   */
  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton successOption;

  @NonNull
  public final RadioButton warningOption;

  /**
   * Private, reached only from bind once every lookup has returned a view.
   */
  private SnackbarDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView actionButton,
      @NonNull EditText actionButtonText, @NonNull CardView backButton,
      @NonNull TextView backButtonText, @NonNull RadioButton errorOption,
      @NonNull RadioButton infoOption, @NonNull TextView messageText,
      @NonNull EditText messageInput, @NonNull CardView okButton, @NonNull TextView okButtonText,
      @NonNull RadioGroup typeGroup, @NonNull RadioButton successOption,
      @NonNull RadioButton warningOption) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.backButton = backButton;
    this.backButtonText = backButtonText;
    this.errorOption = errorOption;
    this.infoOption = infoOption;
    this.messageText = messageText;
    this.messageInput = messageInput;
    this.okButton = okButton;
    this.okButtonText = okButtonText;
    this.typeGroup = typeGroup;
    this.successOption = successOption;
    this.warningOption = warningOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SnackbarDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own view; if attaching is requested,
    // addView does it next.
    View root = inflater.inflate(R.layout.personal_activity_design_system_snackbar_demo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarDemoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id left at that lookup's value; the block
    // only exits normally through the return.
    missingId: {
      // The order sets which id an error names: with both R.id.info and R.id.warning absent, info
      // is reported because it is checked earlier.
      id = R.id.actionBtn;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionBtnText;
      EditText actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.bkBtn;
      CardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bkText;
      TextView backButtonText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.error;
      RadioButton errorOption = ViewBindings.findChildViewById(rootView, id);
      if (errorOption == null) {
        break missingId;
      }

      id = R.id.info;
      RadioButton infoOption = ViewBindings.findChildViewById(rootView, id);
      if (infoOption == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.msgText;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.okBtn;
      CardView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okButtonText = ViewBindings.findChildViewById(rootView, id);
      if (okButtonText == null) {
        break missingId;
      }

      // The button demo layout uses the same id name, but findChildViewById only searches below
      // this rootView, so the two never clash.
      id = R.id.radioGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.success;
      RadioButton successOption = ViewBindings.findChildViewById(rootView, id);
      if (successOption == null) {
        break missingId;
      }

      id = R.id.warning;
      RadioButton warningOption = ViewBindings.findChildViewById(rootView, id);
      if (warningOption == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; with four RadioButtons and four TextViews
      // of the same types, a swap would still compile.
      return new SnackbarDemoBinding((ConstraintLayout) rootView, actionButton, actionButtonText,
          backButton, backButtonText, errorOption, infoOption, messageText, messageInput, okButton,
          okButtonText, typeGroup, successOption, warningOption);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
