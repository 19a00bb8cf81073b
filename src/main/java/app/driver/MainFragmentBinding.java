/*
 * Declares a tab bar and a pager as binding fields, plus a view model slot of type
 * OnPositionChanged, and leaves setViewModel to a subclass. The static inflate overloads load the
 * fragment layout through ViewDataBinding. The shorter overload supplies the default binding
 * component.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garterio.driver.module_record.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MainFragmentBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Protected so the subclass that implements setViewModel can store the value and read it.
   */
  protected OnPositionChanged viewModel;

  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(OnPositionChanged viewModel);

  public static MainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal picks the concrete binding from the layout id. The type argument only fixes
    // the declared return type, so the object returned must be a MainFragmentBinding.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.record_main_fragment, root, attachToRoot, component);
  }
}
