/*
 * View binding for the offboarding bullet row: bind looks up the MaterialTextView child of a given
 * root view and wraps both, failing fast when that child is absent.
 */
package app.driver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public final class OffboardingBulletBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialTextView bulletText;

  private OffboardingBulletBinding(LinearLayout rootView,
      MaterialTextView bulletText) {
    this.rootView = rootView;
    this.bulletText = bulletText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffboardingBulletBinding bind(View rootView) {
    int id;
    // Breaking out of the labelled block reaches the single failure path, which names the missing
    // id by its resource name in a NullPointerException.
    missingId: {
      id = R.id.tvOffboardingBullet;
      MaterialTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new OffboardingBulletBinding((LinearLayout) rootView, bulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
