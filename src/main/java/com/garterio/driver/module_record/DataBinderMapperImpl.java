/*
 * Maps this module's layout ids and view tags to view binding classes, and maps binding property
 * ids to their names. A layout id passes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant
 * from 1 to 32. The single-view getDataBinder switches on that constant, checks the root view's
 * tag against the one string that layout expects, and builds the matching binding from the
 * component and view. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * static and filled once when their class is initialized; this class only reads them after that.
 */
package com.garterio.driver.module_record;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.driver.DriverKitNativeViewBindingImpl;
import app.driver.DriverBagRecognitionBinding;
import app.driver.RecordOrderDetailBindingImpl;
import app.driver.PodPhotoFragmentBinding;
import app.driver.ActivityRecordAdditionalFeeBindingImpl;
import app.driver.RecordSendBillActivityBindingImpl;
import app.driver.ChatPanelBindingImpl;
import app.driver.ImagePreviewBindingImpl;
import app.driver.RecordOrderPhotoActivityBindingImpl;
import app.driver.RecordOrderSignBinding;
import app.driver.PhotoPreviewBindingImpl;
import app.driver.TwoButtonDialogBindingImpl;
import app.driver.ContactOrderUserBindingImpl;
import app.driver.GlobalSnackbarBindingImpl;
import app.driver.RecordOrderSignDialogBindingImpl;
import app.driver.NumberKeptPrivateDialogBindingImpl;
import app.driver.OrderEditDetailBindingImpl;
import app.driver.ChatInputBinding;
import app.driver.ProofOfPickupItemBindingImpl;
import app.driver.AddressItemBindingImpl;
import app.driver.RecordOrderItemBindingImpl;
import app.driver.RecordOrderTabsBindingImpl;
import app.driver.RecordOrderDetailOrderLabelBindingImpl;
import app.driver.OrderListErrorBinding;
import app.driver.OrderListBinding;
import app.driver.PodStopItemBinding;
import app.driver.PodStopChangeDialogBinding;
import app.driver.AddTypicalSentencesBinding;
import app.driver.PodLabelBinding;
import app.driver.PopLabelBinding;
import app.driver.PodPhotoViewBindingImpl;
import app.driver.AddOnFeeItemBindingImpl;

/**
 * Each layout handled here must appear in four places that have to agree: a LAYOUT_ constant, a
 * put in INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the single-view getDataBinder,
 * and a key in InnerLayoutIdLookup. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP is treated as
 * unknown and yields null from getDataBinder. A layout missing from InnerLayoutIdLookup makes
 * getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run densely from 1 to 32 so the switch below can use them. The value 0 is
   * left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as a layout id it does not handle.
   */
  private static final int LAYOUT_ACTIVITYDRIVERKITNATIVEVIEW = 1;

  private static final int LAYOUT_ACTIVITYDRIVERKITRECOGNITION = 2;

  private static final int LAYOUT_ACTIVITYORDERDETAILNEW = 3;

  private static final int LAYOUT_FRAGMENTPODCONFIRMPHOTO = 4;

  private static final int LAYOUT_RECORDACITIVTYADDITIONALFEE = 5;

  private static final int LAYOUT_RECORDACITIVTYSENDBILL = 6;

  private static final int LAYOUT_RECORDACTIVITYCHATNEW = 7;

  private static final int LAYOUT_RECORDACTIVITYIMAGEPREVIEW = 8;

  private static final int LAYOUT_RECORDACTIVITYORDERPHOTO = 9;

  private static final int LAYOUT_RECORDACTIVITYORDERSIGN = 10;

  private static final int LAYOUT_RECORDACTIVITYPHOTOPREVIEW = 11;

  private static final int LAYOUT_RECORDCONTACTORDERUSER = 12;

  private static final int LAYOUT_RECORDDIALOGCONFIRMCHANGEPHOTO = 13;

  private static final int LAYOUT_RECORDDIALOGCONFIRMCLOSEPODSCREEN = 14;

  private static final int LAYOUT_RECORDDIALOGGLOBALSNACKBAR = 15;

  private static final int LAYOUT_RECORDDIALOGNUMBERKEPTPRIVATE = 16;

  private static final int LAYOUT_RECORDFRAGMENTORDEREDITDETAIL = 17;

  private static final int LAYOUT_RECORDIMVIEWCHATINPUTNEW = 18;

  private static final int LAYOUT_RECORDITEMPROOFOFPICKUP = 19;

  private static final int LAYOUT_RECORDMAINFRAGMENT = 20;

  private static final int LAYOUT_RECORDNEWORDERLISTITEM = 21;

  private static final int LAYOUT_RECORDORDERDETAILADDRESS = 22;

  private static final int LAYOUT_RECORDORDERDETAILORDERLABEL = 23;

  private static final int LAYOUT_RECORDORDERLISTFRAGMENT = 24;

  private static final int LAYOUT_RECORDORDERLISTLOADSTATEITEM = 25;

  private static final int LAYOUT_RECORDORDERPODCHANGESTOP = 26;

  private static final int LAYOUT_RECORDORDERPODSTOPLISTITEM = 27;

  private static final int LAYOUT_RECORDTYPICSENTENCESFOOTNEW = 28;

  private static final int LAYOUT_RECORDVIEWPODLABEL = 29;

  private static final int LAYOUT_RECORDVIEWPODPHOTO = 30;

  private static final int LAYOUT_RECORDVIEWPOPLABEL = 31;

  private static final int LAYOUT_VIEWADDONFEEITEM = 32;

  /**
   * Translates a layout id passed to either getDataBinder into one of the local constants above.
   * The capacity 32 equals the number of puts in the static block, one per constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted for
    // lookup. A repeated key would replace the earlier value, so each layout id must appear
    // exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_kit_native_view, LAYOUT_ACTIVITYDRIVERKITNATIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driverkit_recognition, LAYOUT_ACTIVITYDRIVERKITRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_new, LAYOUT_ACTIVITYORDERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pod_confirm_photo, LAYOUT_FRAGMENTPODCONFIRMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_acitivty_additional_fee, LAYOUT_RECORDACITIVTYADDITIONALFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_acitivty_send_bill, LAYOUT_RECORDACITIVTYSENDBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_chat_new, LAYOUT_RECORDACTIVITYCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_image_preview, LAYOUT_RECORDACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_order_photo, LAYOUT_RECORDACTIVITYORDERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_order_sign, LAYOUT_RECORDACTIVITYORDERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_photo_preview, LAYOUT_RECORDACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_contact_order_user, LAYOUT_RECORDCONTACTORDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_dialog_confirm_change_photo, LAYOUT_RECORDDIALOGCONFIRMCHANGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_dialog_confirm_close_pod_screen, LAYOUT_RECORDDIALOGCONFIRMCLOSEPODSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_dialog_global_snackbar, LAYOUT_RECORDDIALOGGLOBALSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_dialog_number_kept_private, LAYOUT_RECORDDIALOGNUMBERKEPTPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_order_edit_detail, LAYOUT_RECORDFRAGMENTORDEREDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_im_view_chat_input_new, LAYOUT_RECORDIMVIEWCHATINPUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_item_proof_of_pickup, LAYOUT_RECORDITEMPROOFOFPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_main_fragment, LAYOUT_RECORDMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_new_order_list_item, LAYOUT_RECORDNEWORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_detail_address, LAYOUT_RECORDORDERDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_detail_order_label, LAYOUT_RECORDORDERDETAILORDERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_list_fragment, LAYOUT_RECORDORDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_list_load_state_item, LAYOUT_RECORDORDERLISTLOADSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_pod_change_stop, LAYOUT_RECORDORDERPODCHANGESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_order_pod_stop_list_item, LAYOUT_RECORDORDERPODSTOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_typic_sentences_foot_new, LAYOUT_RECORDTYPICSENTENCESFOOTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_view_pod_label, LAYOUT_RECORDVIEWPODLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_view_pod_photo, LAYOUT_RECORDVIEWPODPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_view_pop_label, LAYOUT_RECORDVIEWPOPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_on_fee_item, LAYOUT_VIEWADDONFEEITEM);
  }

  /**
   * Builds the binding for a single root view. Trace: the layoutId of record_main_fragment gives
   * 20, the view's tag must be exactly "layout/record_main_fragment_0", and a new
   * RecordOrderTabsBindingImpl is returned. An unknown layoutId returns null without touching the
   * view, so a null view only fails for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block yields 0, and the check below then skips straight
    // to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table. A null view at this
      // point throws NullPointerException.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException before any case is chosen. The
      // IllegalArgumentException in each case therefore only covers a tag that is present but
      // different from the expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls through between
      // cases. No default is needed: localizedLayoutId can only hold a value put in the static
      // block, and each of 1 to 32 has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRIVERKITNATIVEVIEW: {
          // The literal is the receiver of equals, so a tag that is not a String compares false
          // and reaches the throw instead of failing with a cast error.
          if("layout/activity_driver_kit_native_view_0".equals(tag)) {
            return new DriverKitNativeViewBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows the value actually
          // found on the view next to the layout that was requested.
          throw new IllegalArgumentException("The tag for activity_driver_kit_native_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERKITRECOGNITION: {
          if("layout/activity_driverkit_recognition_0".equals(tag)) {
            // This class, like PodPhotoFragmentBinding, RecordOrderSignBinding and several others,
            // has no Impl suffix. It is still built with the same two arguments, component and
            // view, as every other case.
            return new DriverBagRecognitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driverkit_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILNEW: {
          if("layout/activity_order_detail_new_0".equals(tag)) {
            // Binding class names do not follow the layout file names, for example
            // activity_order_detail_new creates RecordOrderDetailBindingImpl. Renaming a class or a
            // layout means editing this pairing by hand.
            return new RecordOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCONFIRMPHOTO: {
          if("layout/fragment_pod_confirm_photo_0".equals(tag)) {
            return new PodPhotoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pod_confirm_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACITIVTYADDITIONALFEE: {
          if("layout/record_acitivty_additional_fee_0".equals(tag)) {
            return new ActivityRecordAdditionalFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_acitivty_additional_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACITIVTYSENDBILL: {
          if("layout/record_acitivty_send_bill_0".equals(tag)) {
            return new RecordSendBillActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_acitivty_send_bill is invalid. Received: " + tag);
        }
        // record_activity_chat_new and record_im_view_chat_input_new are separate layouts with
        // their own cases, tags and binding classes: ChatPanelBindingImpl here and
        // ChatInputBinding below. A tag from one fails the check in the other's case.
        case  LAYOUT_RECORDACTIVITYCHATNEW: {
          if("layout/record_activity_chat_new_0".equals(tag)) {
            return new ChatPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_chat_new is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYIMAGEPREVIEW: {
          if("layout/record_activity_image_preview_0".equals(tag)) {
            return new ImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYORDERPHOTO: {
          if("layout/record_activity_order_photo_0".equals(tag)) {
            return new RecordOrderPhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_order_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYORDERSIGN: {
          if("layout/record_activity_order_sign_0".equals(tag)) {
            return new RecordOrderSignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_order_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYPHOTOPREVIEW: {
          if("layout/record_activity_photo_preview_0".equals(tag)) {
            return new PhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDCONTACTORDERUSER: {
          if("layout/record_contact_order_user_0".equals(tag)) {
            return new ContactOrderUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_contact_order_user is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDIALOGCONFIRMCHANGEPHOTO: {
          if("layout/record_dialog_confirm_change_photo_0".equals(tag)) {
            return new TwoButtonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_dialog_confirm_change_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDIALOGCONFIRMCLOSEPODSCREEN: {
          if("layout/record_dialog_confirm_close_pod_screen_0".equals(tag)) {
            // The close-pod-screen dialog layout builds RecordOrderSignDialogBindingImpl. When
            // tracing which binding a layout gets, follow the case for its layout name rather than
            // guessing from class names.
            return new RecordOrderSignDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_dialog_confirm_close_pod_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDIALOGGLOBALSNACKBAR: {
          if("layout/record_dialog_global_snackbar_0".equals(tag)) {
            return new GlobalSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_dialog_global_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDDIALOGNUMBERKEPTPRIVATE: {
          if("layout/record_dialog_number_kept_private_0".equals(tag)) {
            return new NumberKeptPrivateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_dialog_number_kept_private is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTORDEREDITDETAIL: {
          if("layout/record_fragment_order_edit_detail_0".equals(tag)) {
            return new OrderEditDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_order_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDIMVIEWCHATINPUTNEW: {
          if("layout/record_im_view_chat_input_new_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_im_view_chat_input_new is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDITEMPROOFOFPICKUP: {
          if("layout/record_item_proof_of_pickup_0".equals(tag)) {
            return new ProofOfPickupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_item_proof_of_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDMAINFRAGMENT: {
          if("layout/record_main_fragment_0".equals(tag)) {
            return new RecordOrderTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDNEWORDERLISTITEM: {
          if("layout/record_new_order_list_item_0".equals(tag)) {
            return new RecordOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_new_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDORDERDETAILADDRESS: {
          if("layout/record_order_detail_address_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_detail_address is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDORDERDETAILORDERLABEL: {
          if("layout/record_order_detail_order_label_0".equals(tag)) {
            return new RecordOrderDetailOrderLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_detail_order_label is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDORDERLISTFRAGMENT: {
          if("layout/record_order_list_fragment_0".equals(tag)) {
            return new OrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDORDERLISTLOADSTATEITEM: {
          if("layout/record_order_list_load_state_item_0".equals(tag)) {
            return new OrderListErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_list_load_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDORDERPODCHANGESTOP: {
          if("layout/record_order_pod_change_stop_0".equals(tag)) {
            return new PodStopChangeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_pod_change_stop is invalid. Received: " + tag);
        }
        // The stop list item and the change-stop layout are adjacent constants, 27 and 26, with
        // different tags. Swapping their tag strings would make both cases throw for correctly
        // tagged views.
        case  LAYOUT_RECORDORDERPODSTOPLISTITEM: {
          if("layout/record_order_pod_stop_list_item_0".equals(tag)) {
            return new PodStopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_order_pod_stop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDTYPICSENTENCESFOOTNEW: {
          if("layout/record_typic_sentences_foot_new_0".equals(tag)) {
            return new AddTypicalSentencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_typic_sentences_foot_new is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDVIEWPODLABEL: {
          if("layout/record_view_pod_label_0".equals(tag)) {
            return new PodLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_view_pod_label is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDVIEWPODPHOTO: {
          if("layout/record_view_pod_photo_0".equals(tag)) {
            return new PodPhotoViewBindingImpl(component, view);
          }
          // For example, a view tagged "layout/record_view_pod_label_0" but passed with the
          // record_view_pod_photo layout id lands in this case and throws with that label tag in
          // the message.
          throw new IllegalArgumentException("The tag for record_view_pod_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDVIEWPOPLABEL: {
          if("layout/record_view_pop_label_0".equals(tag)) {
            return new PopLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_view_pop_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDONFEEITEM: {
          if("layout/view_add_on_fee_item_0".equals(tag)) {
            return new AddOnFeeItemBindingImpl(component, view);
          }
          // This is the last of the 32 cases. A layout added after it takes constant 33, a put in
          // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a key in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for view_add_on_fee_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout id is not in the table. The
    // caller gets null rather than an exception.
    return null;
  }

  /**
   * Multi-view overload. It returns null for a null or empty array, and for every other input once
   * the first view's tag has been checked. None of its paths constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array guard comes first, so views[0] below never goes out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view overload, with 0 again meaning a layout id not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining elements are not examined. A null element
      // at index 0 throws NullPointerException when the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // An unknown layout id reaches this return without reading any view, just as in the
    // single-view overload.
    return null;
  }

  /**
   * Reverse lookup from tag to layout id. For example, "layout/record_order_list_fragment_0"
   * returns the id put for record_order_list_fragment. The keys are the same strings the switch in
   * getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The value is held as Integer so that a missing key shows up as null rather than throwing
    // during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only when a value was found. Otherwise it answers 0, the same not-found
    // value INTERNAL_LAYOUT_ID_LOOKUP gives for a missing layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id: 9 gives "item" and 22 gives "viewModel". An id
   * outside 0 to 23, such as 24 or -1, gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list holding four new mapper instances on every call. Nothing is cached, so
   * repeated calls return distinct lists and distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from binding ids 0 to 23 to property names, read only by convertBrIdToString.
   */
  static class InnerBrLookup {
    /**
     * The capacity of 24 matches the 24 puts below, ids 0 through 23 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns a name, unlike any id past 23.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionClickListener");
      sKeys.put(2, "activity");
      sKeys.put(3, "additionalServicesData");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "commonConfigProvider");
      sKeys.put(6, "data");
      sKeys.put(7, "filter");
      sKeys.put(8, "fragment");
      sKeys.put(9, "item");
      sKeys.put(10, "loadState");
      sKeys.put(11, "order");
      sKeys.put(12, "orderinfo");
      sKeys.put(13, "progressBarMax");
      sKeys.put(14, "progressBarProgress");
      sKeys.put(15, "progressBarVisibility");
      sKeys.put(16, "showArrow");
      sKeys.put(17, "showDeleteIcon");
      sKeys.put(18, "showDivider");
      sKeys.put(19, "showRemoveButton");
      sKeys.put(20, "tabSelectedListener");
      sKeys.put(21, "view");
      // Names are case-sensitive: "viewModel" at 22 and "viewmodel" at 23 are separate ids, and a
      // lookup by id keeps them apart.
      sKeys.put(22, "viewModel");
      sKeys.put(23, "viewmodel");
    }
  }

  /**
   * Lookup from tag strings to layout ids, read only by getLayoutId. Its keys must match,
   * character for character, the literals getDataBinder compares against view tags.
   */
  static class InnerLayoutIdLookup {
    /**
     * The map holds 32 entries, one per layout. The constructor argument is an initial capacity,
     * not a limit, so further puts still succeed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is the layout's name wrapped as "layout/" + name + "_0". For example,
      // activity_driver_kit_native_view becomes "layout/activity_driver_kit_native_view_0", the
      // same string its case in getDataBinder requires.
      sKeys.put("layout/activity_driver_kit_native_view_0", com.garterio.driver.module_record.R.layout.activity_driver_kit_native_view);
      sKeys.put("layout/activity_driverkit_recognition_0", com.garterio.driver.module_record.R.layout.activity_driverkit_recognition);
      sKeys.put("layout/activity_order_detail_new_0", com.garterio.driver.module_record.R.layout.activity_order_detail_new);
      sKeys.put("layout/fragment_pod_confirm_photo_0", com.garterio.driver.module_record.R.layout.fragment_pod_confirm_photo);
      sKeys.put("layout/record_acitivty_additional_fee_0", com.garterio.driver.module_record.R.layout.record_acitivty_additional_fee);
      sKeys.put("layout/record_acitivty_send_bill_0", com.garterio.driver.module_record.R.layout.record_acitivty_send_bill);
      sKeys.put("layout/record_activity_chat_new_0", com.garterio.driver.module_record.R.layout.record_activity_chat_new);
      sKeys.put("layout/record_activity_image_preview_0", com.garterio.driver.module_record.R.layout.record_activity_image_preview);
      sKeys.put("layout/record_activity_order_photo_0", com.garterio.driver.module_record.R.layout.record_activity_order_photo);
      sKeys.put("layout/record_activity_order_sign_0", com.garterio.driver.module_record.R.layout.record_activity_order_sign);
      sKeys.put("layout/record_activity_photo_preview_0", com.garterio.driver.module_record.R.layout.record_activity_photo_preview);
      sKeys.put("layout/record_contact_order_user_0", com.garterio.driver.module_record.R.layout.record_contact_order_user);
      sKeys.put("layout/record_dialog_confirm_change_photo_0", com.garterio.driver.module_record.R.layout.record_dialog_confirm_change_photo);
      sKeys.put("layout/record_dialog_confirm_close_pod_screen_0", com.garterio.driver.module_record.R.layout.record_dialog_confirm_close_pod_screen);
      sKeys.put("layout/record_dialog_global_snackbar_0", com.garterio.driver.module_record.R.layout.record_dialog_global_snackbar);
      sKeys.put("layout/record_dialog_number_kept_private_0", com.garterio.driver.module_record.R.layout.record_dialog_number_kept_private);
      sKeys.put("layout/record_fragment_order_edit_detail_0", com.garterio.driver.module_record.R.layout.record_fragment_order_edit_detail);
      sKeys.put("layout/record_im_view_chat_input_new_0", com.garterio.driver.module_record.R.layout.record_im_view_chat_input_new);
      sKeys.put("layout/record_item_proof_of_pickup_0", com.garterio.driver.module_record.R.layout.record_item_proof_of_pickup);
      sKeys.put("layout/record_main_fragment_0", com.garterio.driver.module_record.R.layout.record_main_fragment);
      sKeys.put("layout/record_new_order_list_item_0", com.garterio.driver.module_record.R.layout.record_new_order_list_item);
      sKeys.put("layout/record_order_detail_address_0", com.garterio.driver.module_record.R.layout.record_order_detail_address);
      sKeys.put("layout/record_order_detail_order_label_0", com.garterio.driver.module_record.R.layout.record_order_detail_order_label);
      sKeys.put("layout/record_order_list_fragment_0", com.garterio.driver.module_record.R.layout.record_order_list_fragment);
      sKeys.put("layout/record_order_list_load_state_item_0", com.garterio.driver.module_record.R.layout.record_order_list_load_state_item);
      sKeys.put("layout/record_order_pod_change_stop_0", com.garterio.driver.module_record.R.layout.record_order_pod_change_stop);
      sKeys.put("layout/record_order_pod_stop_list_item_0", com.garterio.driver.module_record.R.layout.record_order_pod_stop_list_item);
      sKeys.put("layout/record_typic_sentences_foot_new_0", com.garterio.driver.module_record.R.layout.record_typic_sentences_foot_new);
      sKeys.put("layout/record_view_pod_label_0", com.garterio.driver.module_record.R.layout.record_view_pod_label);
      sKeys.put("layout/record_view_pod_photo_0", com.garterio.driver.module_record.R.layout.record_view_pod_photo);
      sKeys.put("layout/record_view_pop_label_0", com.garterio.driver.module_record.R.layout.record_view_pop_label);
      sKeys.put("layout/view_add_on_fee_item_0", com.garterio.driver.module_record.R.layout.view_add_on_fee_item);
    }
  }
}
