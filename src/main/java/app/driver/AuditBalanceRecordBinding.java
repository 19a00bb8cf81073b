/*
 * Binds the audit balance record layout to typed view fields. inflate builds the view tree from
 * personal_activity_audit_balance_record and passes its root to bind. bind looks up a TopAppBar, a
 * TabLayout and a ViewPager2 by id, and builds a binding only when all three are found. The fields
 * are final and set once in the private constructor, so every binding returned holds non-null
 * views. getRoot returns the same ConstraintLayout the lookups searched.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.tabs.TabLayout;

public final class AuditBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the lookup under R.id.header, not under an id that matches its name.
   */
  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private AuditBalanceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBar topAppBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. Attaching,
    // if asked for, happens on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_audit_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditBalanceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, keeping its id.
    int id;
    missingId: {
      // Lookups run header, tabLayout, viewPager, and the first miss stops the chain, so later ids
      // are never searched.
      id = R.id.header;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AuditBalanceRecordBinding((ConstraintLayout) rootView, topAppBar, tabLayout,
          viewPager);
    }
    // id still holds the last id tried, which is the one whose lookup failed, so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
