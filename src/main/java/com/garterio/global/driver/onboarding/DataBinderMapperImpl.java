package com.garterio.global.driver.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.driver.OnboardingDateItemBindingImpl;
import app.driver.OnboardingDepositBinding;
import app.driver.OnboardingLandingItemBindingImpl;

/**
 * Maps the onboarding module's data binding layouts to their binding classes after checking each root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWONBOARDINGITEMCALENDAR = 1;

  private static final int LAYOUT_VIEWONBOARDINGITEMDEFAULT = 2;

  private static final int LAYOUT_ONBOARDINGACTIVITY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_item_calendar, LAYOUT_VIEWONBOARDINGITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_item_default, LAYOUT_VIEWONBOARDINGITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_VIEWONBOARDINGITEMCALENDAR: {
          if ("layout/view_onboarding_item_calendar_0".equals(tag)) {
            return new OnboardingDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_item_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWONBOARDINGITEMDEFAULT: {
          if ("layout/view_onboarding_item_default_0".equals(tag)) {
            return new OnboardingLandingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_item_default is invalid. Received: " + tag);
        }
        case LAYOUT_ONBOARDINGACTIVITY: {
          if ("layout/onboarding_activity_0".equals(tag)) {
            return new OnboardingDepositBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/view_onboarding_item_calendar_0", R.layout.view_onboarding_item_calendar);
      sKeys.put("layout/view_onboarding_item_default_0", R.layout.view_onboarding_item_default);
      sKeys.put("layout/onboarding_activity_0", R.layout.onboarding_activity);
    }
  }
}
