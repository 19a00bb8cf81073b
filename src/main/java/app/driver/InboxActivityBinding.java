/*
 * Abstract data binding for the inbox screen, giving typed access to its top app bar, tab strip,
 * view pager and content view. Subclasses implement setActivity, and the protected activity field
 * holds the activity they receive. inflate builds a detached instance of home_activity_inbox using
 * the default binding component.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InboxActivityBinding extends ViewDataBinding {

  public final View contentView;

  public final TabLayout tabLayout;

  public final CommonTopAppBar topAppBar;

  public final ViewPager2 viewPager;

  protected AppCompatActivity activity;

  protected InboxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View contentView, TabLayout tabLayout, CommonTopAppBar topAppBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  /**
   * Each subclass decides how the supplied activity is stored and used.
   */
  public abstract void setActivity(AppCompatActivity activity);

  public static InboxActivityBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxActivityBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
    // The parent is null and attachToRoot false, so the returned binding's root is not yet part of
    // any view hierarchy.
    return (InboxActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_inbox, null, false, bindingComponent);
  }
}
