/*
 * Binds the root views of five main-module layouts (the main activity, the permission and policy
 * dialogs and their items) to binding classes, and answers tag, layout and property-name lookups.
 * getDataBinder first turns the layout resource id into a local constant from 1 to 5 through
 * layoutIds. It then requires a non-null tag equal to that layout's "layout/<name>_0" string
 * before constructing the binding. getLayoutId runs the other direction through LayoutTagIds and
 * returns resource ids that layoutIds accepts, while convertBrIdToString reads BrIdNames and
 * collectDependencies returns three other mappers.
 */
package com.garterio.driver.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.driver.ItemPermissionBindingImpl;
import app.driver.ActivityMainBindingImpl;
import app.driver.DialogPermissionsAcknowledgementBindingImpl;
import app.driver.ItemPolicyUpdateBindingImpl;
import app.driver.DialogPolicyUpdateBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants begin at 1 so that SparseIntArray's default of 0 for a missing key means the layout
   * is not handled here.
   */
  private static final int LAYOUT_MODULEMAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MODULEMAINDIALOGPERMISSIONITEM = 2;

  private static final int LAYOUT_MODULEMAINDIALOGPERMISSIONSACKNOWLEDGEMENT = 3;

  private static final int LAYOUT_MODULEMAINDIALOGPOLICYDETAILITEM = 4;

  private static final int LAYOUT_MODULEMAINDIALOGPOLICYUPDATE = 5;

  /**
   * Capacity 5 equals the entries put below; adding a layout needs a new constant, a put here, a
   * switch case and a tag entry in LayoutTagIds.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.module_main_activity_main, LAYOUT_MODULEMAINACTIVITYMAIN);
    layoutIds.put(R.layout.module_main_dialog_permission_item, LAYOUT_MODULEMAINDIALOGPERMISSIONITEM);
    layoutIds.put(R.layout.module_main_dialog_permissions_acknowledgement, LAYOUT_MODULEMAINDIALOGPERMISSIONSACKNOWLEDGEMENT);
    layoutIds.put(R.layout.module_main_dialog_policy_detail_item, LAYOUT_MODULEMAINDIALOGPOLICYDETAILITEM);
    layoutIds.put(R.layout.module_main_dialog_policy_update, LAYOUT_MODULEMAINDIALOGPOLICYUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.module_main_dialog_policy_detail_item maps to 4, which selects the
    // case that builds ItemPolicyUpdateBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException instead of returning null.
      if(tag == null) {
            throw new RuntimeException("view must have a tag");
        } else {
                      // Tag comparison is exact string equality; a wrong tag throws
                      // IllegalArgumentException with the received value and does not fall through
                      // to null.
                      switch(localizedLayoutId) {
                  case  LAYOUT_MODULEMAINACTIVITYMAIN: {
            if ("layout/module_main_activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_main_activity_main is invalid. Received: " + tag);
          }
                                case  LAYOUT_MODULEMAINDIALOGPERMISSIONITEM: {
            if ("layout/module_main_dialog_permission_item_0".equals(tag)) {
              // ItemPermissionBindingImpl pairs with module_main_dialog_permission_item; class
              // names differ from layout names, so read the pairings from these cases.
              return new ItemPermissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_main_dialog_permission_item is invalid. Received: " + tag);
          }
                                case  LAYOUT_MODULEMAINDIALOGPERMISSIONSACKNOWLEDGEMENT: {
            if ("layout/module_main_dialog_permissions_acknowledgement_0".equals(tag)) {
              return new DialogPermissionsAcknowledgementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_main_dialog_permissions_acknowledgement is invalid. Received: " + tag);
          }
                                case  LAYOUT_MODULEMAINDIALOGPOLICYDETAILITEM: {
            if ("layout/module_main_dialog_policy_detail_item_0".equals(tag)) {
              return new ItemPolicyUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_main_dialog_policy_detail_item is invalid. Received: " + tag);
          }
                                case  LAYOUT_MODULEMAINDIALOGPOLICYUPDATE: {
            if ("layout/module_main_dialog_policy_update_0".equals(tag)) {
              return new DialogPolicyUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for module_main_dialog_policy_update is invalid. Received: " + tag);
          }
                  }
                }
    }
    // Reached only for layouts not in layoutIds, because each case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check applies to the first view alone, and after it the method returns null
      // whether or not the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Null and unknown tags both give 0, the same value layoutIds.get returns for a missing key.
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 16.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers, matching capacity 3, with new instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  static class BrIdNames {
    /**
     * "viewModel" (15) and "viewmodel" (16) are separate names with separate ids, and this
     * numbering differs from the other mappers' tables.
     */
    static final SparseArray<String> names = new SparseArray<String>(17);

    static {
      names.put(0, "_all");
      names.put(1, "actionClickListener");
      names.put(2, "clickListener");
      names.put(3, "content");
      names.put(4, "data");
      names.put(5, "fragment");
      names.put(6, "item");
      names.put(7, "order");
      names.put(8, "progressBarMax");
      names.put(9, "progressBarProgress");
      names.put(10, "progressBarVisibility");
      names.put(11, "showArrow");
      names.put(12, "showDeleteIcon");
      names.put(13, "showDivider");
      names.put(14, "showRemoveButton");
      names.put(15, "viewModel");
      names.put(16, "viewmodel");
    }
  }

  static class LayoutTagIds {
    /**
     * Each key must equal the tag string its switch case tests, or getLayoutId and getDataBinder
     * would disagree about that layout.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/module_main_activity_main_0", R.layout.module_main_activity_main);
      tagToLayoutId.put("layout/module_main_dialog_permission_item_0", R.layout.module_main_dialog_permission_item);
      tagToLayoutId.put("layout/module_main_dialog_permissions_acknowledgement_0", R.layout.module_main_dialog_permissions_acknowledgement);
      tagToLayoutId.put("layout/module_main_dialog_policy_detail_item_0", R.layout.module_main_dialog_policy_detail_item);
      tagToLayoutId.put("layout/module_main_dialog_policy_update_0", R.layout.module_main_dialog_policy_update);
    }
  }
}
