/*
 * Maps layout ids, layout tags and binding property ids for the com.garterio.driver package under
 * androidx data binding's DataBinderMapper contract. Its own layout tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for any input. The layout work is
 * left to the ten mappers that collectDependencies returns. Only convertBrIdToString answers from
 * local data, the 33-entry name table in BrIdNames.
 */
package com.garterio.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id but empty, so SparseIntArray.get yields its default 0 for every
   * key and the "> 0" tests below do not pass.
   */
  private static final SparseIntArray viewLayoutIds;

  static {
    viewLayoutIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive value would mark a layout this mapper owns, and an owned view without a tag would
    // be rejected with RuntimeException before null is returned.
    if (viewLayoutIds.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(viewLayoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag map is empty, so any non-null tag also ends at 0, the same answer as a null tag.
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 32 give null.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added, and each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.driver.login.DataBinderMapperImpl());
    result.add(new com.garterio.driver.main.DataBinderMapperImpl());
    result.add(new com.garterio.driver.module_home.DataBinderMapperImpl());
    result.add(new com.garterio.driver.module_personal_center.DataBinderMapperImpl());
    result.add(new com.garterio.driver.module_record.DataBinderMapperImpl());
    result.add(new com.garterio.driver.module_task.DataBinderMapperImpl());
    result.add(new com.garterio.global.driver.onboarding.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  static class BrIdNames {
    /**
     * Ids 0 to 32 each have one name; "viewModel" (31) and "viewmodel" (32) are separate names
     * with separate ids.
     */
    static final SparseArray<String> names = new SparseArray<String>(33);

    static {
      names.put(1, "View");
      names.put(0, "_all");
      names.put(2, "actionClickListener");
      names.put(3, "activity");
      names.put(4, "additionalServicesData");
      names.put(5, "allowCallOption");
      names.put(6, "clickListener");
      names.put(7, "commonConfigProvider");
      names.put(8, "content");
      names.put(9, "data");
      names.put(10, "enable");
      names.put(11, "filter");
      names.put(12, "forgetPassWordViewModel");
      names.put(13, "fragment");
      names.put(14, "infractionInfo");
      names.put(15, "infractionTitle");
      names.put(16, "item");
      names.put(17, "loadState");
      names.put(18, "onboardingItem");
      names.put(19, "order");
      names.put(20, "orderinfo");
      names.put(21, "progressBarMax");
      names.put(22, "progressBarProgress");
      names.put(23, "progressBarVisibility");
      names.put(24, "reason");
      names.put(25, "showArrow");
      names.put(26, "showDeleteIcon");
      names.put(27, "showDivider");
      names.put(28, "showRemoveButton");
      names.put(29, "tabSelectedListener");
      names.put(30, "view");
      names.put(31, "viewModel");
      names.put(32, "viewmodel");
    }
  }

  static class LayoutTagIds {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
