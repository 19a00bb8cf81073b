/*
 * Resolves data binding requests for this module's layouts. A layout resource id is turned into a
 * small local constant, the root view's tag is checked, and the matching binding class is built
 * around that view. Three static tables are shared by the methods: the id-to-constant array feeds
 * both getDataBinder overloads, the tag-to-layout map answers getLayoutId, and the index-to-name
 * array answers convertBrIdToString. Unregistered layouts yield null or 0 rather than an error,
 * and collectDependencies returns two further mapper instances. Static initializers fill each
 * table before it is first read, so no call order is required.
 */
package com.garterio.app_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.driver.ActivityStickerAiCameraBindingImpl;
import app.driver.ActivityStickerInstructionBindingImpl;
import app.driver.AddPaymentMethodDialogBinding;
import app.driver.AppCommonActivityGenesysWebBindingImpl;
import app.driver.CircleBinding;
import app.driver.ContentBindingImpl;
import app.driver.DateBadgeBinding;
import app.driver.DeliveryInfoBinding;
import app.driver.DialogBottomFileSelectorBindingImpl;
import app.driver.DialogBottomMaskingBindingImpl;
import app.driver.GeneralDialogFragmentBindingImpl;
import app.driver.HelpCenterDialogBinding;
import app.driver.HelpcenterWebBindingImpl;
import app.driver.ItemBinding;
import app.driver.OrderDetailBinding;
import app.driver.PaymentCardDataBinding;
import app.driver.PaymentMethodDataBinding;
import app.driver.PaymentMethodDialogBinding;
import app.driver.ProgressMessageBinding;
import app.driver.PushDialogFragmentBindingImpl;
import app.driver.RecyclerMenuBindingImpl;
import app.driver.SimpleWebBrowserBindingImpl;
import app.driver.SimpleWebBrowserContentBinding;
import app.driver.TitleBottomSheetDialogBindingImpl;
import app.driver.ToastDialogBindingImpl;
import app.driver.ToolbarProgressBindingImpl;
import app.driver.ZoomPhotoBindingImpl;

/**
 * Each overridden method answers one kind of lookup; instances hold no fields of their own, and
 * all state lives in static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 27 without gaps. They must stay above zero because
   * getDataBinder treats a lookup result of 0 as an unregistered layout, and each one needs a
   * matching case in the switch below.
   */
  private static final int LAYOUT_ACTIVITYSTICKERAICAMERA = 1;

  private static final int LAYOUT_ACTIVITYSTICKERINSTRUCTION = 2;

  private static final int LAYOUT_APPCOMMONACTIVITYGENERALINFORMATION = 3;

  private static final int LAYOUT_APPCOMMONACTIVITYGENESYSWEB = 4;

  private static final int LAYOUT_APPCOMMONACTIVITYHELPCENTERWEB = 5;

  private static final int LAYOUT_APPCOMMONACTIVITYZOOMPHOTO = 6;

  private static final int LAYOUT_APPCOMMONAPPBARLAYOUT = 7;

  private static final int LAYOUT_APPCOMMONCAMERAFLOATINGBUTTON = 8;

  private static final int LAYOUT_APPCOMMONCUSTOMVIEWDELIVERYCARD = 9;

  private static final int LAYOUT_APPCOMMONDIALOGADDPAYMENTMETHOD = 10;

  private static final int LAYOUT_APPCOMMONDIALOGADDPAYMENTWAITING = 11;

  private static final int LAYOUT_APPCOMMONDIALOGHELPCENTER = 12;

  private static final int LAYOUT_APPCOMMONDIALOGPAYMENTMETHOD = 13;

  private static final int LAYOUT_APPCOMMONHOMEITEMORDERLIST = 14;

  private static final int LAYOUT_APPCOMMONITEMDATABINDING = 15;

  private static final int LAYOUT_APPCOMMONITEMPAYMENTCARD = 16;

  private static final int LAYOUT_APPCOMMONITEMPAYMENTMETHOD = 17;

  private static final int LAYOUT_APPCOMMONITEMREQUESTTIME = 18;

  private static final int LAYOUT_APPCOMMONSIMPLEWEBBROWSERACTIVITY = 19;

  private static final int LAYOUT_APPCOMMONSIMPLEWEBBROWSERFRAGMENT = 20;

  private static final int LAYOUT_APPCOMMONTOASTDIALOGFRAGMENT = 21;

  private static final int LAYOUT_DIALOGBOTTOMFILESELECTOR = 22;

  private static final int LAYOUT_DIALOGBOTTOMMASKING = 23;

  private static final int LAYOUT_FRAGMENTBOTTOMMENU = 24;

  private static final int LAYOUT_GENERALDIALOGFRAGMENT = 25;

  private static final int LAYOUT_PUSHDIALOGFRAGMENT = 26;

  private static final int LAYOUT_TITLEBOTTOMSHEETDIALOGFRAGMENT = 27;

  /**
   * Maps R.layout ids to the local constants above; the initial capacity of 27 equals the number
   * of entries put below. SparseIntArray.get returns 0 for a missing key, which is why no constant
   * may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each registration pairs one layout resource with one constant. Adding a layout here without
    // a switch case would make getDataBinder fall out of the switch and return null for a view
    // that passed the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker_ai_camera, LAYOUT_ACTIVITYSTICKERAICAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker_instruction, LAYOUT_ACTIVITYSTICKERINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_activity_general_information, LAYOUT_APPCOMMONACTIVITYGENERALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_activity_genesys_web, LAYOUT_APPCOMMONACTIVITYGENESYSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_activity_helpcenter_web, LAYOUT_APPCOMMONACTIVITYHELPCENTERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_activity_zoom_photo, LAYOUT_APPCOMMONACTIVITYZOOMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_app_bar_layout, LAYOUT_APPCOMMONAPPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_camera_floating_button, LAYOUT_APPCOMMONCAMERAFLOATINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_custom_view_delivery_card, LAYOUT_APPCOMMONCUSTOMVIEWDELIVERYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_dialog_add_payment_method, LAYOUT_APPCOMMONDIALOGADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_dialog_add_payment_waiting, LAYOUT_APPCOMMONDIALOGADDPAYMENTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_dialog_help_center, LAYOUT_APPCOMMONDIALOGHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_dialog_payment_method, LAYOUT_APPCOMMONDIALOGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_home_item_order_list, LAYOUT_APPCOMMONHOMEITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_item_data_binding, LAYOUT_APPCOMMONITEMDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_item_payment_card, LAYOUT_APPCOMMONITEMPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_item_payment_method, LAYOUT_APPCOMMONITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_item_request_time, LAYOUT_APPCOMMONITEMREQUESTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_simple_web_browser_activity, LAYOUT_APPCOMMONSIMPLEWEBBROWSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_simple_web_browser_fragment, LAYOUT_APPCOMMONSIMPLEWEBBROWSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_common_toast_dialogfragment, LAYOUT_APPCOMMONTOASTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_file_selector, LAYOUT_DIALOGBOTTOMFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_masking, LAYOUT_DIALOGBOTTOMMASKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_menu, LAYOUT_FRAGMENTBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_dialog_fragment, LAYOUT_GENERALDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_dialog_fragment, LAYOUT_PUSHDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bottom_sheet_dialog_fragment, LAYOUT_TITLEBOTTOMSHEETDIALOGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local constant. For example,
    // R.layout.dialog_bottom_masking gives 23, while an id not registered here gives 0, and the
    // method returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unregistered
      // layouts may lack a tag without causing an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag cannot be matched to a binding, so this
        // fails with an unchecked exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the string layout/ followed by the layout name and _0.
      // The comparison uses String.equals, so a tag of another type never matches, and any other
      // tag throws IllegalArgumentException quoting the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTICKERAICAMERA: {
          if ("layout/activity_sticker_ai_camera_0".equals(tag)) {
            // A new binding is constructed on every call and nothing is cached, so asking twice
            // for the same view builds two objects.
            return new ActivityStickerAiCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_ai_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERINSTRUCTION: {
          if ("layout/activity_sticker_instruction_0".equals(tag)) {
            return new ActivityStickerInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONACTIVITYGENERALINFORMATION: {
          // The class built here is named ContentBindingImpl rather than after its layout, so a
          // search by layout name will not find it; several later cases likewise use class names
          // unrelated to their layouts.
          if ("layout/app_common_activity_general_information_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_activity_general_information is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONACTIVITYGENESYSWEB: {
          if ("layout/app_common_activity_genesys_web_0".equals(tag)) {
            return new AppCommonActivityGenesysWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_activity_genesys_web is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONACTIVITYHELPCENTERWEB: {
          if ("layout/app_common_activity_helpcenter_web_0".equals(tag)) {
            return new HelpcenterWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_activity_helpcenter_web is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONACTIVITYZOOMPHOTO: {
          if ("layout/app_common_activity_zoom_photo_0".equals(tag)) {
            return new ZoomPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_activity_zoom_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONAPPBARLAYOUT: {
          if ("layout/app_common_app_bar_layout_0".equals(tag)) {
            return new ToolbarProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_app_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONCAMERAFLOATINGBUTTON: {
          if ("layout/app_common_camera_floating_button_0".equals(tag)) {
            // Some constructed classes, like this one, lack the Impl suffix; the mapper treats
            // them the same and only needs a constructor taking the component and the view.
            return new CircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_camera_floating_button is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONCUSTOMVIEWDELIVERYCARD: {
          if ("layout/app_common_custom_view_delivery_card_0".equals(tag)) {
            return new DeliveryInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_custom_view_delivery_card is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONDIALOGADDPAYMENTMETHOD: {
          if ("layout/app_common_dialog_add_payment_method_0".equals(tag)) {
            return new AddPaymentMethodDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_dialog_add_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONDIALOGADDPAYMENTWAITING: {
          if ("layout/app_common_dialog_add_payment_waiting_0".equals(tag)) {
            return new ProgressMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_dialog_add_payment_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONDIALOGHELPCENTER: {
          if ("layout/app_common_dialog_help_center_0".equals(tag)) {
            return new HelpCenterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_dialog_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONDIALOGPAYMENTMETHOD: {
          if ("layout/app_common_dialog_payment_method_0".equals(tag)) {
            return new PaymentMethodDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_dialog_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONHOMEITEMORDERLIST: {
          if ("layout/app_common_home_item_order_list_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_home_item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONITEMDATABINDING: {
          if ("layout/app_common_item_data_binding_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_item_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONITEMPAYMENTCARD: {
          if ("layout/app_common_item_payment_card_0".equals(tag)) {
            return new PaymentCardDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_item_payment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONITEMPAYMENTMETHOD: {
          if ("layout/app_common_item_payment_method_0".equals(tag)) {
            return new PaymentMethodDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONITEMREQUESTTIME: {
          if ("layout/app_common_item_request_time_0".equals(tag)) {
            return new DateBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_item_request_time is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONSIMPLEWEBBROWSERACTIVITY: {
          if ("layout/app_common_simple_web_browser_activity_0".equals(tag)) {
            return new SimpleWebBrowserContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_simple_web_browser_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONSIMPLEWEBBROWSERFRAGMENT: {
          if ("layout/app_common_simple_web_browser_fragment_0".equals(tag)) {
            return new SimpleWebBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_simple_web_browser_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCOMMONTOASTDIALOGFRAGMENT: {
          if ("layout/app_common_toast_dialogfragment_0".equals(tag)) {
            return new ToastDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_common_toast_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMFILESELECTOR: {
          if ("layout/dialog_bottom_file_selector_0".equals(tag)) {
            return new DialogBottomFileSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_file_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMASKING: {
          if ("layout/dialog_bottom_masking_0".equals(tag)) {
            return new DialogBottomMaskingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_masking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMMENU: {
          if ("layout/fragment_bottom_menu_0".equals(tag)) {
            return new RecyclerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALDIALOGFRAGMENT: {
          if ("layout/general_dialog_fragment_0".equals(tag)) {
            return new GeneralDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PUSHDIALOGFRAGMENT: {
          if ("layout/push_dialog_fragment_0".equals(tag)) {
            return new PushDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for push_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBOTTOMSHEETDIALOGFRAGMENT: {
          if ("layout/title_bottom_sheet_dialog_fragment_0".equals(tag)) {
            return new TitleBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, or a positive constant with no case, so the caller receives
    // null instead of an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, but no layout here has a multi-view case. A
    // registered layout only has its first view's tag checked for null, and unless that check
    // throws, the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 means the tag names
    // no layout in this table.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string. For example, layout/push_dialog_fragment_0 yields
    // R.layout.push_dialog_fragment, while layout/push_dialog_fragment_1 or a bare layout name
    // yields null. The null check below avoids unboxing a null Integer, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 14, so an unknown id gives null rather
    // than an exception; for example, 7 yields progressBarMax.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added; each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list keeps the order of these add calls: the library's base-adapters mapper first, then
    // the mapper from the lib_common package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names indexed by integer id. Ids 0 to 14 are dense, and the names
   * appear in ascending character order, with _all at index 0.
   */
  static class InnerBrLookup {
    /**
     * A capacity of 15 equals the entries put below. As a nested class, the table is filled on the
     * first use of convertBrIdToString, not when the outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionClickListener");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "data");
      sKeys.put(4, "fragment");
      sKeys.put(5, "item");
      sKeys.put(6, "order");
      sKeys.put(7, "progressBarMax");
      sKeys.put(8, "progressBarProgress");
      sKeys.put(9, "progressBarVisibility");
      sKeys.put(10, "showArrow");
      sKeys.put(11, "showDeleteIcon");
      sKeys.put(12, "showDivider");
      sKeys.put(13, "showRemoveButton");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each key is the exact string a case accepts, mapped
   * to its layout resource id. The 27 keys must stay in step with the switch and with
   * INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId and getDataBinder will disagree about which tags
   * belong here.
   */
  static class InnerLayoutIdLookup {
    /**
     * Unlike the SparseIntArray above, a missing key here gives null, which getLayoutId converts
     * to 0; the table is filled on the first call to getLayoutId with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_sticker_ai_camera_0", R.layout.activity_sticker_ai_camera);
      sKeys.put("layout/activity_sticker_instruction_0", R.layout.activity_sticker_instruction);
      sKeys.put("layout/app_common_activity_general_information_0", R.layout.app_common_activity_general_information);
      sKeys.put("layout/app_common_activity_genesys_web_0", R.layout.app_common_activity_genesys_web);
      sKeys.put("layout/app_common_activity_helpcenter_web_0", R.layout.app_common_activity_helpcenter_web);
      sKeys.put("layout/app_common_activity_zoom_photo_0", R.layout.app_common_activity_zoom_photo);
      sKeys.put("layout/app_common_app_bar_layout_0", R.layout.app_common_app_bar_layout);
      sKeys.put("layout/app_common_camera_floating_button_0", R.layout.app_common_camera_floating_button);
      sKeys.put("layout/app_common_custom_view_delivery_card_0", R.layout.app_common_custom_view_delivery_card);
      sKeys.put("layout/app_common_dialog_add_payment_method_0", R.layout.app_common_dialog_add_payment_method);
      sKeys.put("layout/app_common_dialog_add_payment_waiting_0", R.layout.app_common_dialog_add_payment_waiting);
      sKeys.put("layout/app_common_dialog_help_center_0", R.layout.app_common_dialog_help_center);
      sKeys.put("layout/app_common_dialog_payment_method_0", R.layout.app_common_dialog_payment_method);
      sKeys.put("layout/app_common_home_item_order_list_0", R.layout.app_common_home_item_order_list);
      sKeys.put("layout/app_common_item_data_binding_0", R.layout.app_common_item_data_binding);
      sKeys.put("layout/app_common_item_payment_card_0", R.layout.app_common_item_payment_card);
      sKeys.put("layout/app_common_item_payment_method_0", R.layout.app_common_item_payment_method);
      sKeys.put("layout/app_common_item_request_time_0", R.layout.app_common_item_request_time);
      sKeys.put("layout/app_common_simple_web_browser_activity_0", R.layout.app_common_simple_web_browser_activity);
      sKeys.put("layout/app_common_simple_web_browser_fragment_0", R.layout.app_common_simple_web_browser_fragment);
      sKeys.put("layout/app_common_toast_dialogfragment_0", R.layout.app_common_toast_dialogfragment);
      sKeys.put("layout/dialog_bottom_file_selector_0", R.layout.dialog_bottom_file_selector);
      sKeys.put("layout/dialog_bottom_masking_0", R.layout.dialog_bottom_masking);
      sKeys.put("layout/fragment_bottom_menu_0", R.layout.fragment_bottom_menu);
      sKeys.put("layout/general_dialog_fragment_0", R.layout.general_dialog_fragment);
      sKeys.put("layout/push_dialog_fragment_0", R.layout.push_dialog_fragment);
      sKeys.put("layout/title_bottom_sheet_dialog_fragment_0", R.layout.title_bottom_sheet_dialog_fragment);
    }
  }
}
