/*
 * Declares the data-binding base for the pod photo layout. It holds cancel icon, photo image and
 * loading view fields, plus a photoView variable that subclasses store through setPhotoView. The
 * static inflate methods pass the layout resource to ViewDataBinding.inflateInternal.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garterio.driver.module_record.R;
import com.garterio.driver.module_record.customview.LoadingPhotoView;

public abstract class PodPhotoViewBinding extends ViewDataBinding {

  /**
   * Constructor parameters are renamed on assignment: ivCancel becomes cancelIcon, ivPhoto becomes
   * photoImage, and vLoading becomes loadingView.
   */
  protected PodPhotoViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCancel, ImageView ivPhoto, View vLoading) {
    super(bindingComponent, root, localFieldCount);
    this.cancelIcon = ivCancel;
    this.photoImage = ivPhoto;
    this.loadingView = vLoading;
  }

  public abstract void setPhotoView(LoadingPhotoView photo_view);

  public final ImageView cancelIcon;

  public final ImageView photoImage;

  public final View loadingView;

  public static PodPhotoViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodPhotoViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_view_pod_photo, root, attachToRoot, component);
  }

  /**
   * Holds the last value passed to setPhotoView; it stays null until one is set.
   */
  protected LoadingPhotoView mPhotoView;}
