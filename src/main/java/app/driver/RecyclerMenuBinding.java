/*
 * Abstract data-binding holder for a layout with one RecyclerView, plus a viewModel variable typed
 * as BottomMenuFragment that subclasses store through setViewModel.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerMenuBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView menu;
  /**
   * Null until setViewModel is called; null is also accepted.
   */
  protected BottomMenuFragment viewModel;
  
  protected RecyclerMenuBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView menu)
  {
    super(bindingComponent, root, localFieldCount);
    this.menu = menu;
  }
  
  public abstract void setViewModel(@Nullable BottomMenuFragment viewModel);
}
