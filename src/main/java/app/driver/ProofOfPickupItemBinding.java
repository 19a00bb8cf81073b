/*
 * Abstract binding for a proof-of-pickup item that exposes its container, image, and remove icon.
 * The inflate overloads load the item layout through ViewDataBinding, the shorter one using the
 * default binding component. ProofOfPickupItemBindingImpl supplies the binding behaviour.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public abstract class ProofOfPickupItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView ivImage;

  public final AppCompatImageView ivRemove;

  /**
   * _localFieldCount is the number of observed local fields. ProofOfPickupItemBindingImpl passes
   * 0.
   */
  protected ProofOfPickupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivImage, AppCompatImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
  }

  public static ProofOfPickupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProofOfPickupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal chooses the concrete binding for R.layout.record_item_proof_of_pickup. The
    // explicit type argument only fixes the return type.
    return ViewDataBinding.<ProofOfPickupItemBinding>inflateInternal(inflater, R.layout.record_item_proof_of_pickup, root, attachToRoot, component);
  }
}
