/*
 * Declares the views and the model slot for the web browser content layout: an included app bar
 * binding and the fragment container that hosts the browser. SimpleWebBrowserContentBinding stores
 * the view model in the protected model field through setModel and reads it back in
 * executeBindings.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garterio.app_common.browser.SimpleWebBrowserViewModel;

public abstract class SimpleWebBrowserBaseBinding extends ViewDataBinding {
  protected SimpleWebBrowserViewModel model;

  @NonNull
  public final ToolbarProgressBinding appBar;
  @NonNull
  public final FragmentContainerView webBrowserContainer;

  protected SimpleWebBrowserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarProgressBinding appBar,
      FragmentContainerView webBrowserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.webBrowserContainer = webBrowserContainer;
  }

  public abstract void setModel(@Nullable SimpleWebBrowserViewModel Model);
}
