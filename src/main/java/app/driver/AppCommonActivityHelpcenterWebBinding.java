/*
 * Abstract data-binding holder for the help center web layout. It exposes a web container frame, a
 * top app bar, an image and a WebView, which a subclass supplies through the protected
 * constructor. The inflate methods inflate that layout detached from any parent through the
 * data-binding runtime, which returns the concrete subclass.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.common_android.view.TopAppBar;

public abstract class AppCommonActivityHelpcenterWebBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order differs from the field order; subclasses must pass the frame, bar, image
   * and WebView in exactly this order.
   */
  protected AppCommonActivityHelpcenterWebBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, FrameLayout webContainer,
                                                  TopAppBar topAppBar, ImageView imageView,
                                                  WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
    this.topAppBar = topAppBar;
    this.imageView = imageView;
    this.webView = webView;
  }

  @NonNull
  public static AppCommonActivityHelpcenterWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component for callers that have none of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppCommonActivityHelpcenterWebBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AppCommonActivityHelpcenterWebBinding>inflateInternal(inflater, R.layout.app_common_activity_helpcenter_web, null, false, component);
  }
}
