/*
 * Turns views inflated from the six login and forgot-password layouts into their binding objects,
 * and answers the reverse lookups the DataBinderMapper contract asks for. Two static tables drive
 * it. layoutIds converts a layout resource id into a local constant from 1 to 6, which selects a
 * switch case in getDataBinder. LayoutTagIds maps each root-view tag string back to its resource
 * id for getLayoutId. A view is bound only when its layout is in layoutIds and its tag matches
 * that layout's expected "layout/<name>_0" string, while BrIdNames supplies property names and
 * collectDependencies lists four further mappers.
 */
package com.garterio.driver.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.driver.FragmentContainerBindingImpl;
import app.driver.VerifyCodeBindingImpl;
import app.driver.ResetPasswordFragmentBinding;
import app.driver.LoginActivityBindingImpl;
import app.driver.VerifyPhoneNumberFragmentBindingImpl;
import app.driver.RegistrationWebBrowserBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for "not one of these layouts".
   */
  private static final int LAYOUT_LOGINFORGETPASSWORDACTIVITY = 1;

  private static final int LAYOUT_LOGINFORGETPASSWORDRESETPASSWORDFRAGMENT = 2;

  private static final int LAYOUT_LOGINFORGETPASSWORDVERIFYCODEFRAGMENT = 3;

  private static final int LAYOUT_LOGINFORGETPASSWORDVERIFYPHONENUMBERFRAGMENT = 4;

  private static final int LAYOUT_LOGINLOGINACTIVITY = 5;

  private static final int LAYOUT_LOGINREGISTRATIONWEBBROWSERFRAGMENT = 6;

  /**
   * Initial capacity 6 matches the six put calls below; keys are R.layout ids and values are the
   * local constants above.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.login_forgetpassword_activity, LAYOUT_LOGINFORGETPASSWORDACTIVITY);
    layoutIds.put(R.layout.login_forgetpassword_reset_password_fragment, LAYOUT_LOGINFORGETPASSWORDRESETPASSWORDFRAGMENT);
    layoutIds.put(R.layout.login_forgetpassword_verify_code_fragment, LAYOUT_LOGINFORGETPASSWORDVERIFYCODEFRAGMENT);
    layoutIds.put(R.layout.login_forgetpassword_verify_phonenumber_fragment, LAYOUT_LOGINFORGETPASSWORDVERIFYPHONENUMBERFRAGMENT);
    layoutIds.put(R.layout.login_login_activity, LAYOUT_LOGINLOGINACTIVITY);
    layoutIds.put(R.layout.login_registration_web_browser_fragment, LAYOUT_LOGINREGISTRATIONWEBBROWSERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a view from R.layout.login_login_activity gives 5 here, while a layout id
    // absent from the table gives 0 and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout's root view must carry its layout tag; without one the binding cannot be
      // checked, and a RuntimeException ends the call.
      if(tag == null) {
            throw new RuntimeException("view must have a tag");
        } else {
                      // Each case accepts only the single tag string for its layout and builds the
                      // paired binding class. Any other tag, such as another layout's tag on this
                      // view, throws IllegalArgumentException naming the received value.
                      switch(localizedLayoutId) {
                  case  LAYOUT_LOGINFORGETPASSWORDACTIVITY: {
            if ("layout/login_forgetpassword_activity_0".equals(tag)) {
              // Class names do not track layout names here: login_forgetpassword_activity binds to
              // FragmentContainerBindingImpl, so read the pairings from this switch rather than
              // from the names.
              return new FragmentContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_forgetpassword_activity is invalid. Received: " + tag);
          }
                                case  LAYOUT_LOGINFORGETPASSWORDRESETPASSWORDFRAGMENT: {
            if ("layout/login_forgetpassword_reset_password_fragment_0".equals(tag)) {
              return new ResetPasswordFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for login_forgetpassword_reset_password_fragment is invalid. Received: " + tag);
          }
                                case  LAYOUT_LOGINFORGETPASSWORDVERIFYCODEFRAGMENT: {
            if ("layout/login_forgetpassword_verify_code_fragment_0".equals(tag)) {
              return new VerifyCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_forgetpassword_verify_code_fragment is invalid. Received: " + tag);
          }
                                case  LAYOUT_LOGINFORGETPASSWORDVERIFYPHONENUMBERFRAGMENT: {
            if ("layout/login_forgetpassword_verify_phonenumber_fragment_0".equals(tag)) {
              return new VerifyPhoneNumberFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_forgetpassword_verify_phonenumber_fragment is invalid. Received: " + tag);
          }
                                case  LAYOUT_LOGINLOGINACTIVITY: {
            if ("layout/login_login_activity_0".equals(tag)) {
              return new LoginActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_login_activity is invalid. Received: " + tag);
          }
                                case  LAYOUT_LOGINREGISTRATIONWEBBROWSERFRAGMENT: {
            if ("layout/login_registration_web_browser_fragment_0".equals(tag)) {
              return new RegistrationWebBrowserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for login_registration_web_browser_fragment is invalid. Received: " + tag);
          }
                  }
                }
    }
    // Reached only when localizedLayoutId is 0, since every switch case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; a null or empty array gives null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested, and for any input that passes this check the method
      // still returns null.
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
    // For example, "layout/login_login_activity_0" yields R.layout.login_login_activity, a value
    // layoutIds accepts as a key; a null or unknown tag yields 0.
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 17 have no entry and return null.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers, matching the capacity, and the list is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.global.driver.onboarding.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  static class BrIdNames {
    /**
     * Property ids are numbered on this table's own scale: "viewModel" is 17 here but 31 in the
     * com.garterio.driver mapper, so the same name can sit at different ids in different mappers.
     */
    static final SparseArray<String> names = new SparseArray<String>(18);

    static {
      names.put(0, "_all");
      names.put(1, "actionClickListener");
      names.put(2, "activity");
      names.put(3, "clickListener");
      names.put(4, "data");
      names.put(5, "forgetPassWordViewModel");
      names.put(6, "fragment");
      names.put(7, "item");
      names.put(8, "onboardingItem");
      names.put(9, "order");
      names.put(10, "progressBarMax");
      names.put(11, "progressBarProgress");
      names.put(12, "progressBarVisibility");
      names.put(13, "showArrow");
      names.put(14, "showDeleteIcon");
      names.put(15, "showDivider");
      names.put(16, "showRemoveButton");
      names.put(17, "viewModel");
    }
  }

  static class LayoutTagIds {
    /**
     * Must stay the inverse of layoutIds: each tag here is the one the matching switch case
     * expects, and each value is a key of layoutIds.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put("layout/login_forgetpassword_activity_0", R.layout.login_forgetpassword_activity);
      tagToLayoutId.put("layout/login_forgetpassword_reset_password_fragment_0", R.layout.login_forgetpassword_reset_password_fragment);
      tagToLayoutId.put("layout/login_forgetpassword_verify_code_fragment_0", R.layout.login_forgetpassword_verify_code_fragment);
      tagToLayoutId.put("layout/login_forgetpassword_verify_phonenumber_fragment_0", R.layout.login_forgetpassword_verify_phonenumber_fragment);
      tagToLayoutId.put("layout/login_login_activity_0", R.layout.login_login_activity);
      tagToLayoutId.put("layout/login_registration_web_browser_fragment_0", R.layout.login_registration_web_browser_fragment);
    }
  }
}
