/*
 * Declares the two typed views of the driver document preview layout and the entry points that
 * inflate it through the data-binding runtime. The object returned is whatever binding the runtime
 * creates for that layout, and it must be a subclass of this one that passes both views to the
 * protected constructor.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public abstract class DriverDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopAppBar topAppBar;

  protected DriverDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TopAppBar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static DriverDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller gets a detached root and must add it to
    // a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_driver_document_preview, null, false, component);
  }
}
