/*
 * Declares the photo preview screen's two views, a PhotoView and a ProgressBar, and inflates its
 * layout without attaching it to any parent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.im.view.photoview.PhotoView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoPreviewBinding extends ViewDataBinding {
    public final PhotoView photoView;
    public final ProgressBar waitingBar;
  protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView photoView
        , ProgressBar waitingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.waitingBar = waitingBar;
    }
    public static PhotoPreviewBinding inflate(LayoutInflater inflater) {
        // Uses the globally set default binding component, so callers with no custom component can
        // use this overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PhotoPreviewBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attach false to inflateInternal, so the returned binding's root
        // is not added to any view group here. The cast relies on the layout producing a
        // PhotoPreviewBinding.
        return ((PhotoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_activity_photo_preview, null, false, component)
        );
    }
}
