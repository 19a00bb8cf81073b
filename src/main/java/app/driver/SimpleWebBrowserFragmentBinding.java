/*
 * Declares the typed views of the web browser fragment layout, plus a view model slot. The views
 * are a title, an image, a scroll view and a WebView placed between start and end guidelines.
 * Instances come only from inflate, which inflates the layout through the data binding library and
 * casts the binding it returns; setModel is implemented by that returned binding.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.app_common.browser.SimpleWebBrowserViewModel;

public abstract class SimpleWebBrowserFragmentBinding extends ViewDataBinding {
  protected SimpleWebBrowserViewModel model;

  @NonNull
  public final Guideline guidelineStart;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final Guideline guidelineEnd;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final WebView webView;

  protected SimpleWebBrowserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineStart, ScrollView scrollView, ImageView imageView,
      Guideline guidelineEnd, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Nullable
  public SimpleWebBrowserViewModel getModel() {
    return model;
  }

  public abstract void setModel(@Nullable SimpleWebBrowserViewModel Model);

  @NonNull
  public static SimpleWebBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component so callers need not pass one; both overloads end in
    // the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@link
   *                 DataBindingUtil#getDefaultComponent()} instead
   */
  @Deprecated
  @NonNull
  public static SimpleWebBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent is passed straight through here, whereas the view binding classes inflate
    // detached and call addView themselves.
    return (SimpleWebBrowserFragmentBinding)inflateInternal(inflater, R.layout.app_common_simple_web_browser_fragment, parent, attachToParent, component);
  }
}
