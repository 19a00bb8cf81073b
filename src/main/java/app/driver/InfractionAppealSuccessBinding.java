/*
 * Gives typed access to the appeal success screen. inflate builds the layout and hands its root to
 * bind, which looks up an app bar, an image, two text views and a button by id. bind returns a
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class InfractionAppealSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopAppBar appBar;

  @NonNull
  public final AppCompatImageView appealSuccessImg;

  @NonNull
  public final MaterialTextView appealSuccessMsg;

  @NonNull
  public final MaterialTextView appealSuccessTitle;

  @NonNull
  public final CommonButton btnOk;

  private InfractionAppealSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBar appBar, @NonNull AppCompatImageView appealSuccessImg,
      @NonNull MaterialTextView appealSuccessMsg, @NonNull MaterialTextView appealSuccessTitle,
      @NonNull CommonButton btnOk) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appealSuccessImg = appealSuccessImg;
    this.appealSuccessMsg = appealSuccessMsg;
    this.appealSuccessTitle = appealSuccessTitle;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static InfractionAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. It is added to parent
    // by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.record_activity_infraction_appeal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfractionAppealSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.app_bar;
      TopAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appeal_success_img;
      AppCompatImageView appealSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (appealSuccessImg == null) {
        break missingId;
      }

      id = R.id.appeal_success_msg;
      MaterialTextView appealSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (appealSuccessMsg == null) {
        break missingId;
      }

      id = R.id.appeal_success_title;
      MaterialTextView appealSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealSuccessTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found; a root of
      // another class throws ClassCastException here.
      return new InfractionAppealSuccessBinding((ConstraintLayout) rootView, appBar,
          appealSuccessImg, appealSuccessMsg, appealSuccessTitle, btnOk);
    }
    // For example, a layout without btn_ok leaves id at R.id.btn_ok, and that id's resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
