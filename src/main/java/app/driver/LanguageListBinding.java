/*
 * Abstract data-binding base that exposes a RecyclerView and a CommonTopAppBar as public final
 * fields; subclasses such as SetLanguageBinding locate those views and hand them to this
 * constructor along with their local field count.
 */
package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.components.topAppBar.CommonTopAppBar;

public abstract class LanguageListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final CommonTopAppBar topAppBar;

  protected LanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonTopAppBar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }
}
