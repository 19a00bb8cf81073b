/*
 * Abstract data-binding holder for a web layout with a top app bar and a WebView; the subclass
 * passes both views through the protected constructor. The inflate methods create the layout
 * detached from any parent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.common_android.view.TopAppBar;

public abstract class GenesysWebBinding extends ViewDataBinding {

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final WebView webView;

  protected GenesysWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TopAppBar topAppBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topAppBar = topAppBar;
    this.webView = webView;
  }

  @NonNull
  public static GenesysWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenesysWebBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<GenesysWebBinding>inflateInternal(inflater, R.layout.app_common_activity_genesys_web, null, false, component);
  }
}
