/*
 * Builds data binding objects for the home module's thirteen layouts. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a local constant from 1 to 13. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string and creates the matching binding class.
 * getLayoutId works the other way, turning a tag string into an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its property name.
 * collectDependencies gives the framework three further mappers to consult alongside this one.
 */
package com.garterio.driver.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.driver.FaceRecognitionBindingImpl;
import app.driver.OrderDistrictTabsBindingImpl;
import app.driver.OrderDistrictFilterBindingImpl;
import app.driver.OrderDistrictLocationBindingImpl;
import app.driver.OrderDistrictTimeFilterBindingImpl;
import app.driver.QuoteLayoutBindingImpl;
import app.driver.NotificationsFragmentBindingImpl;
import app.driver.DepositMemberItemBindingImpl;
import app.driver.NewsItemBindingImpl;
import app.driver.HomeItemNewsBindingImpl;
import app.driver.FilterNoOrderBindingImpl;
import app.driver.NewBannerBindingImpl;
import app.driver.MaterialTextBinding;

/** Maps this module's data binding layouts and BR ids to their generated bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 13 and zero is never used: SparseIntArray.get returns 0 for a missing
   * key, so getDataBinder treats any value above zero as a mapped layout.
   */
  private static final int LAYOUT_HOMEACTIVITYFACERECOGNITION = 1;

  private static final int LAYOUT_HOMEACTIVITYINBOX = 2;

  private static final int LAYOUT_HOMEACTIVITYORDERDISTRICTFILTER = 3;

  private static final int LAYOUT_HOMEACTIVITYORDERDISTRICTLOCATION = 4;

  private static final int LAYOUT_HOMEACTIVITYORDERFILTER = 5;

  private static final int LAYOUT_HOMEDRIVERQUOTATION = 6;

  private static final int LAYOUT_HOMEFRAGMENTNOTIFICATIONS = 7;

  private static final int LAYOUT_HOMEHEADERORDERLIST = 8;

  private static final int LAYOUT_HOMEITEMNEWS = 9;

  private static final int LAYOUT_HOMEITEMNOTIFICATIONS = 10;

  private static final int LAYOUT_HOMELAYOUTFILTERANDNOORDER = 11;

  private static final int LAYOUT_HOMENEWBANNERLAYOUT = 12;

  private static final int LAYOUT_HOMEPRICEBREAKDOWNREMARK = 13;

  /**
   * Keyed by R.layout resource id, with one entry per constant above, which is why the capacity is
   * 13.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A layout left out of these puts makes get return 0, and getDataBinder then returns null for
    // it instead of creating a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_face_recognition, LAYOUT_HOMEACTIVITYFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_inbox, LAYOUT_HOMEACTIVITYINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_district_filter, LAYOUT_HOMEACTIVITYORDERDISTRICTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_district_location, LAYOUT_HOMEACTIVITYORDERDISTRICTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_filter, LAYOUT_HOMEACTIVITYORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_driver_quotation, LAYOUT_HOMEDRIVERQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_notifications, LAYOUT_HOMEFRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_order_list, LAYOUT_HOMEHEADERORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_news, LAYOUT_HOMEITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_notifications, LAYOUT_HOMEITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_filter_and_no_order, LAYOUT_HOMELAYOUTFILTERANDNOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_new_banner_layout, LAYOUT_HOMENEWBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_price_breakdown_remark, LAYOUT_HOMEPRICEBREAKDOWNREMARK);
  }

  /**
   * Translates layoutId to a local id, requires a tag on the view, and only builds a binding when
   * the tag is exactly the expected string. For example, R.layout.home_item_news becomes 9, the
   * tag must equal "layout/home_item_news_0", and a HomeItemNewsBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any mapped layout whose root view has no tag fails
      // with a RuntimeException whatever its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover every local id from 1 to 13, so every mapped layout either returns a
      // binding here or throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYFACERECOGNITION: {
          if("layout/home_activity_face_recognition_0".equals(tag)) {
            return new FaceRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_face_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYINBOX: {
          if("layout/home_activity_inbox_0".equals(tag)) {
            return new OrderDistrictTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDERDISTRICTFILTER: {
          if("layout/home_activity_order_district_filter_0".equals(tag)) {
            return new OrderDistrictFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_district_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDERDISTRICTLOCATION: {
          if("layout/home_activity_order_district_location_0".equals(tag)) {
            return new OrderDistrictLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_district_location is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDERFILTER: {
          if("layout/home_activity_order_filter_0".equals(tag)) {
            return new OrderDistrictTimeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDRIVERQUOTATION: {
          if("layout/home_driver_quotation_0".equals(tag)) {
            return new QuoteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_driver_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTNOTIFICATIONS: {
          if("layout/home_fragment_notifications_0".equals(tag)) {
            return new NotificationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERORDERLIST: {
          if("layout/home_header_order_list_0".equals(tag)) {
            return new DepositMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_order_list is invalid. Received: " + tag);
        }
        // The news layout maps to HomeItemNewsBindingImpl and the notifications layout to
        // NewsItemBindingImpl, so the class names do not follow the layout names here.
        case  LAYOUT_HOMEITEMNEWS: {
          if("layout/home_item_news_0".equals(tag)) {
            return new HomeItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNOTIFICATIONS: {
          if("layout/home_item_notifications_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUTFILTERANDNOORDER: {
          if("layout/home_layout_filter_and_no_order_0".equals(tag)) {
            return new FilterNoOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout_filter_and_no_order is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWBANNERLAYOUT: {
          if("layout/home_new_banner_layout_0".equals(tag)) {
            return new NewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRICEBREAKDOWNREMARK: {
          if("layout/home_price_breakdown_remark_0".equals(tag)) {
            return new MaterialTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_price_breakdown_remark is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and for an unmapped id, and it throws if the first view has no tag. Otherwise it still
   * returns null, because none of the thirteen layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag yield 0, never an exception. The null check on tmpVal
    // prevents unboxing a missing entry.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 15, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding three fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps BR ids to property names. Ids 0 to 15 are dense, with "_all" at 0 and the other names in
   * alphabetical order.
   */
  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionClickListener");
      sKeys.put(2, "activity");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "fragment");
      sKeys.put(6, "item");
      sKeys.put(7, "order");
      sKeys.put(8, "progressBarMax");
      sKeys.put(9, "progressBarProgress");
      sKeys.put(10, "progressBarVisibility");
      sKeys.put(11, "showArrow");
      sKeys.put(12, "showDeleteIcon");
      sKeys.put(13, "showDivider");
      sKeys.put(14, "showRemoveButton");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Each key must match a case string there exactly,
   * or getLayoutId and getDataBinder disagree about a layout.
   */
  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/home_activity_face_recognition_0", R.layout.home_activity_face_recognition);
      sKeys.put("layout/home_activity_inbox_0", R.layout.home_activity_inbox);
      sKeys.put("layout/home_activity_order_district_filter_0", R.layout.home_activity_order_district_filter);
      sKeys.put("layout/home_activity_order_district_location_0", R.layout.home_activity_order_district_location);
      sKeys.put("layout/home_activity_order_filter_0", R.layout.home_activity_order_filter);
      sKeys.put("layout/home_driver_quotation_0", R.layout.home_driver_quotation);
      sKeys.put("layout/home_fragment_notifications_0", R.layout.home_fragment_notifications);
      sKeys.put("layout/home_header_order_list_0", R.layout.home_header_order_list);
      sKeys.put("layout/home_item_news_0", R.layout.home_item_news);
      sKeys.put("layout/home_item_notifications_0", R.layout.home_item_notifications);
      sKeys.put("layout/home_layout_filter_and_no_order_0", R.layout.home_layout_filter_and_no_order);
      sKeys.put("layout/home_new_banner_layout_0", R.layout.home_new_banner_layout);
      sKeys.put("layout/home_price_breakdown_remark_0", R.layout.home_price_breakdown_remark);
    }
  }
}
