/*
 * Minimal ViewBinding that only wraps a root view, with no child lookups; bind rejects null and
 * getRoot returns the same view.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class RootViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RootViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    // The check enforces the @NonNull annotation at run time, failing before a binding with a null
    // root can be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RootViewBinding(rootView);
  }
}
