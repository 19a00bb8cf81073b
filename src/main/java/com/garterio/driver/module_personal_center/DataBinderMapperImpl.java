/*
 * Maps this module's data-binding layouts to the binding classes that wrap their views. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 27. getDataBinder then checks the root view's tag against the fixed string for that layout and
 * constructs the matching binding. getLayoutId works in the opposite direction, from a tag string
 * to a resource id, and convertBrIdToString turns bindable property ids 0 to 20 into names.
 * collectDependencies lists three further mappers, and the static tables are filled once at class
 * initialization and only read by the methods here.
 */
package com.garterio.driver.module_personal_center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.driver.CpfStatementBindingImpl;
import app.driver.DocumentsBindingImpl;
import app.driver.DesignSystemIndexBinding;
import app.driver.DriverProfileDetailsBinding;
import app.driver.DriverRatingScreenBinding;
import app.driver.PersonalActivityLayoutBindingImpl;
import app.driver.AchievementBindingImpl;
import app.driver.PaymentMethodBindingImpl;
import app.driver.ShadowDemoBindingImpl;
import app.driver.TypoDemoBindingImpl;
import app.driver.VerifyPinBinding;
import app.driver.DocumentItemBinding;
import app.driver.DriverProfileMenuItemBindingImpl;
import app.driver.TextViewBindingImpl;
import app.driver.PersonalDriverProfileBinding;
import app.driver.MyWalletGlobalFragmentBinding;
import app.driver.OffBoardingReasonBindingImpl;
import app.driver.OffBoardingSummaryBindingImpl;
import app.driver.OffBoardingWithdrawalDepositBindingImpl;
import app.driver.OffBoardingWithdrawalBinding;
import app.driver.FeedbackDetailsLinkBinding;
import app.driver.OffBoardingReasonItemBinding;
import app.driver.FeedbackInfractionStatusBinding;
import app.driver.WalletGlobalBalanceItemBinding;
import app.driver.WithdrawalPointItemBinding;
import app.driver.SetLanguageBinding;
import app.driver.SetGoalBinding;

/**
 * Answers layout lookups through two parallel tables: INTERNAL_LAYOUT_ID_LOOKUP maps a resource id
 * to a local number, and InnerLayoutIdLookup maps a tag string to a resource id. Adding a layout
 * means updating the constant, both tables and a switch case together, or the layout will resolve
 * in one direction but not the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 27 without gaps. None may be 0, because getDataBinder
   * treats 0 from the lookup as a layout outside this module, and each value must match exactly
   * one case in the switch below.
   */
  private static final int LAYOUT_PERSONALACTIVITYCPFSTATEMENT = 1;

  private static final int LAYOUT_PERSONALACTIVITYDESIGNDEMO = 2;

  private static final int LAYOUT_PERSONALACTIVITYDRIVERDOCUMENTPREVIEW = 3;

  private static final int LAYOUT_PERSONALACTIVITYDRIVERPROFILEDETAILS = 4;

  private static final int LAYOUT_PERSONALACTIVITYDRIVERRATINGANDREVIEWS = 5;

  private static final int LAYOUT_PERSONALACTIVITYLAYOUT = 6;

  private static final int LAYOUT_PERSONALACTIVITYMYCHIEVEMENT = 7;

  private static final int LAYOUT_PERSONALACTIVITYPAYMENTMETHOD = 8;

  private static final int LAYOUT_PERSONALACTIVITYSHADOWDEMO = 9;

  private static final int LAYOUT_PERSONALACTIVITYTYPODEMO = 10;

  private static final int LAYOUT_PERSONALCENTEROFFBOARDINGVERIFYPINFRAGMENT = 11;

  private static final int LAYOUT_PERSONALDRIVERDOCUMENTLISTITEM = 12;

  private static final int LAYOUT_PERSONALDRIVERPROFILEMENUITEM = 13;

  private static final int LAYOUT_PERSONALDRIVERRATINGSREVIEWLISTITEM = 14;

  private static final int LAYOUT_PERSONALFRAGMENTDRIVERPROFILE = 15;

  private static final int LAYOUT_PERSONALFRAGMENTMYWALLETGLOBAL = 16;

  private static final int LAYOUT_PERSONALFRAGMENTOFFBOARDINGREASONS = 17;

  private static final int LAYOUT_PERSONALFRAGMENTOFFBOARDINGSUMMARY = 18;

  private static final int LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSIT = 19;

  private static final int LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSITCONFIRMATION = 20;

  private static final int LAYOUT_PERSONALITEMFEEDBACKDETAILSINFRACTIONLAYOUT = 21;

  private static final int LAYOUT_PERSONALITEMFEEDBACKINFRACTIONTITLE = 22;

  private static final int LAYOUT_PERSONALITEMOFFBOARDINGREASONS = 23;

  private static final int LAYOUT_PERSONALITEMOFFBOARDINGWITHDRAWALDEPOSITPOINT = 24;

  private static final int LAYOUT_PERSONALMYWALLETGLOBALBALANCECONTAINER = 25;

  private static final int LAYOUT_PERSONALSELECTLANGUAGE = 26;

  private static final int LAYOUT_PERSONALSETGOAL = 27;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial size 27
   * equals the number of entries put in the static block. SparseIntArray.get returns 0 for a
   * missing key, which is how layouts from other modules are recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs a resource id with its local number; for example R.layout.personal_set_goal
    // maps to 27, which later selects the SetGoalBinding case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_cpf_statement, LAYOUT_PERSONALACTIVITYCPFSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_design_demo, LAYOUT_PERSONALACTIVITYDESIGNDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_driver_document_preview, LAYOUT_PERSONALACTIVITYDRIVERDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_driver_profile_details, LAYOUT_PERSONALACTIVITYDRIVERPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_driver_rating_and_reviews, LAYOUT_PERSONALACTIVITYDRIVERRATINGANDREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_layout, LAYOUT_PERSONALACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_my_chievement, LAYOUT_PERSONALACTIVITYMYCHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_payment_method, LAYOUT_PERSONALACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_shadow_demo, LAYOUT_PERSONALACTIVITYSHADOWDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_typo_demo, LAYOUT_PERSONALACTIVITYTYPODEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_offboarding_verify_pin_fragment, LAYOUT_PERSONALCENTEROFFBOARDINGVERIFYPINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_driver_document_list_item, LAYOUT_PERSONALDRIVERDOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_driver_profile_menu_item, LAYOUT_PERSONALDRIVERPROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_driver_ratings_review_list_item, LAYOUT_PERSONALDRIVERRATINGSREVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_driver_profile, LAYOUT_PERSONALFRAGMENTDRIVERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_mywallet_global, LAYOUT_PERSONALFRAGMENTMYWALLETGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_off_boarding_reasons, LAYOUT_PERSONALFRAGMENTOFFBOARDINGREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_off_boarding_summary, LAYOUT_PERSONALFRAGMENTOFFBOARDINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_offboarding_withdrawal_deposit, LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_offboarding_withdrawal_deposit_confirmation, LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSITCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_feedback_details_infraction_layout, LAYOUT_PERSONALITEMFEEDBACKDETAILSINFRACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_feedback_infraction_title, LAYOUT_PERSONALITEMFEEDBACKINFRACTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_off_boarding_reasons, LAYOUT_PERSONALITEMOFFBOARDINGREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_off_boarding_withdrawal_deposit_point, LAYOUT_PERSONALITEMOFFBOARDINGWITHDRAWALDEPOSITPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_my_wallet_global_balance_container, LAYOUT_PERSONALMYWALLETGLOBALBALANCECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_select_language, LAYOUT_PERSONALSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_set_goal, LAYOUT_PERSONALSETGOAL);
  }

  /**
   * Builds the binding for a single root view: the layout id picks a case, the view's tag must
   * equal that layout's tag string, and the result is a new binding constructed around the given
   * component and view. A layout this table does not contain gives null instead of an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the global resource id into this mapper's 1 to 27 numbering; an id from another
    // module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks, so the null return below means the layout is not in
    // this module, never that the tag was bad.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that every case shares one null check; a null tag
      // throws RuntimeException whatever the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with a fixed string, return the binding on
      // a match, else throw IllegalArgumentException naming the layout and the tag received. No
      // case falls through, since each branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONALACTIVITYCPFSTATEMENT: {
          // equals is called on the literal, so a tag of another type, such as an Integer, fails
          // the match and reaches the throw rather than raising ClassCastException.
          if ("layout/personal_activity_cpf_statement_0".equals(tag)) {
            return new CpfStatementBindingImpl(component, view);
          }
          // The message includes the received tag; for example, a view tagged
          // "layout/personal_set_goal_0" passed with the cpf statement layout id fails here, and
          // the message shows that set goal tag.
          throw new IllegalArgumentException("The tag for personal_activity_cpf_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDESIGNDEMO: {
          if ("layout/personal_activity_design_demo_0".equals(tag)) {
            return new DesignSystemIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_design_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDRIVERDOCUMENTPREVIEW: {
          if ("layout/personal_activity_driver_document_preview_0".equals(tag)) {
            return new DocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_driver_document_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDRIVERPROFILEDETAILS: {
          if ("layout/personal_activity_driver_profile_details_0".equals(tag)) {
            return new DriverProfileDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_driver_profile_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDRIVERRATINGANDREVIEWS: {
          if ("layout/personal_activity_driver_rating_and_reviews_0".equals(tag)) {
            return new DriverRatingScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_driver_rating_and_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYLAYOUT: {
          if ("layout/personal_activity_layout_0".equals(tag)) {
            return new PersonalActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYMYCHIEVEMENT: {
          if ("layout/personal_activity_my_chievement_0".equals(tag)) {
            return new AchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_my_chievement is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYPAYMENTMETHOD: {
          if ("layout/personal_activity_payment_method_0".equals(tag)) {
            return new PaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYSHADOWDEMO: {
          if ("layout/personal_activity_shadow_demo_0".equals(tag)) {
            return new ShadowDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_shadow_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYTYPODEMO: {
          if ("layout/personal_activity_typo_demo_0".equals(tag)) {
            return new TypoDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_typo_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCENTEROFFBOARDINGVERIFYPINFRAGMENT: {
          if ("layout/personal_center_offboarding_verify_pin_fragment_0".equals(tag)) {
            return new VerifyPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_center_offboarding_verify_pin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDRIVERDOCUMENTLISTITEM: {
          if ("layout/personal_driver_document_list_item_0".equals(tag)) {
            return new DocumentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_driver_document_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDRIVERPROFILEMENUITEM: {
          if ("layout/personal_driver_profile_menu_item_0".equals(tag)) {
            return new DriverProfileMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_driver_profile_menu_item is invalid. Received: " + tag);
        }
        // The binding class for each layout is fixed only by its case, not derived from the layout
        // name; here the review list item layout builds TextViewBindingImpl.
        case  LAYOUT_PERSONALDRIVERRATINGSREVIEWLISTITEM: {
          if ("layout/personal_driver_ratings_review_list_item_0".equals(tag)) {
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_driver_ratings_review_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTDRIVERPROFILE: {
          if ("layout/personal_fragment_driver_profile_0".equals(tag)) {
            return new PersonalDriverProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_driver_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTMYWALLETGLOBAL: {
          if ("layout/personal_fragment_mywallet_global_0".equals(tag)) {
            return new MyWalletGlobalFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_mywallet_global is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTOFFBOARDINGREASONS: {
          if ("layout/personal_fragment_off_boarding_reasons_0".equals(tag)) {
            return new OffBoardingReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_off_boarding_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTOFFBOARDINGSUMMARY: {
          if ("layout/personal_fragment_off_boarding_summary_0".equals(tag)) {
            return new OffBoardingSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_off_boarding_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSIT: {
          if ("layout/personal_fragment_offboarding_withdrawal_deposit_0".equals(tag)) {
            return new OffBoardingWithdrawalDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_offboarding_withdrawal_deposit is invalid. Received: " + tag);
        }
        // The confirmation layout builds OffBoardingWithdrawalBinding, while the plain withdrawal
        // deposit layout in the case above builds OffBoardingWithdrawalDepositBindingImpl, so the
        // two cases must stay distinct when edited.
        case  LAYOUT_PERSONALFRAGMENTOFFBOARDINGWITHDRAWALDEPOSITCONFIRMATION: {
          if ("layout/personal_fragment_offboarding_withdrawal_deposit_confirmation_0".equals(tag)) {
            return new OffBoardingWithdrawalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_offboarding_withdrawal_deposit_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMFEEDBACKDETAILSINFRACTIONLAYOUT: {
          if ("layout/personal_item_feedback_details_infraction_layout_0".equals(tag)) {
            return new FeedbackDetailsLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_feedback_details_infraction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMFEEDBACKINFRACTIONTITLE: {
          if ("layout/personal_item_feedback_infraction_title_0".equals(tag)) {
            return new FeedbackInfractionStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_feedback_infraction_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMOFFBOARDINGREASONS: {
          if ("layout/personal_item_off_boarding_reasons_0".equals(tag)) {
            return new OffBoardingReasonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_off_boarding_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMOFFBOARDINGWITHDRAWALDEPOSITPOINT: {
          if ("layout/personal_item_off_boarding_withdrawal_deposit_point_0".equals(tag)) {
            return new WithdrawalPointItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_off_boarding_withdrawal_deposit_point is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALMYWALLETGLOBALBALANCECONTAINER: {
          if ("layout/personal_my_wallet_global_balance_container_0".equals(tag)) {
            return new WalletGlobalBalanceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_my_wallet_global_balance_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALSELECTLANGUAGE: {
          if ("layout/personal_select_language_0".equals(tag)) {
            return new SetLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALSETGOAL: {
          if ("layout/personal_set_goal_0".equals(tag)) {
            return new SetGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_set_goal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because each of the local numbers 1 to 27 has a
    // case that has already returned or thrown.
    return null;
  }

  /**
   * Variant for a root made of several views. It either throws for a missing tag on the first view
   * or returns null, so no binding is built through this path for any layout here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; a layout from another module skips the tag
    // check and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/personal_set_goal_0" back into
   * R.layout.personal_set_goal, the reverse of the check in getDataBinder. Any unknown or null tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the null tag explicitly. No entry has a null key, so HashMap.get would return null
    // and the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable id; for example, 10 gives "item" and 20 gives
   * "viewModel". Ids outside 0 to 20 give null, since SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a new list with three new mappers on every call, in a fixed order: the base adapters
   * mapper first, then the two common-module mappers. Nothing is cached, and the initial capacity
   * of 3 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three dependencies share this class's simple name, DataBinderMapperImpl, so each must be
    // written with its fully qualified name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterio.app_common.DataBinderMapperImpl());
    result.add(new com.garterio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the table is filled on the first use of InnerBrLookup, that is, the
   * first convertBrIdToString call, not when the outer class loads.
   */
  static class InnerBrLookup {
    /**
     * Size 21 matches ids 0 through 20. Keys must stay unique, because a repeated put with the
     * same id replaces the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all". Ids 1 to 20 follow the names in ascending character order, which is why
      // the uppercase "View" comes before "actionClickListener".
      sKeys.put(0, "_all");
      sKeys.put(1, "View");
      sKeys.put(2, "actionClickListener");
      sKeys.put(3, "allowCallOption");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "data");
      sKeys.put(6, "enable");
      sKeys.put(7, "fragment");
      sKeys.put(8, "infractionInfo");
      sKeys.put(9, "infractionTitle");
      sKeys.put(10, "item");
      sKeys.put(11, "order");
      sKeys.put(12, "progressBarMax");
      sKeys.put(13, "progressBarProgress");
      sKeys.put(14, "progressBarVisibility");
      sKeys.put(15, "reason");
      sKeys.put(16, "showArrow");
      sKeys.put(17, "showDeleteIcon");
      sKeys.put(18, "showDivider");
      sKeys.put(19, "showRemoveButton");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Filled lazily, like InnerBrLookup, on the first getLayoutId call. Its keys are the exact tag
   * strings that getDataBinder compares against, so a tag changed here must change in the matching
   * case too.
   */
  static class InnerLayoutIdLookup {
    /**
     * Holds 27 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. The values are R.layout ids,
     * not the local numbers 1 to 27.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", and each value is the resource
      // id for that same name, as in the first entry here.
      sKeys.put("layout/personal_activity_cpf_statement_0", R.layout.personal_activity_cpf_statement);
      sKeys.put("layout/personal_activity_design_demo_0", R.layout.personal_activity_design_demo);
      sKeys.put("layout/personal_activity_driver_document_preview_0", R.layout.personal_activity_driver_document_preview);
      sKeys.put("layout/personal_activity_driver_profile_details_0", R.layout.personal_activity_driver_profile_details);
      sKeys.put("layout/personal_activity_driver_rating_and_reviews_0", R.layout.personal_activity_driver_rating_and_reviews);
      sKeys.put("layout/personal_activity_layout_0", R.layout.personal_activity_layout);
      sKeys.put("layout/personal_activity_my_chievement_0", R.layout.personal_activity_my_chievement);
      sKeys.put("layout/personal_activity_payment_method_0", R.layout.personal_activity_payment_method);
      sKeys.put("layout/personal_activity_shadow_demo_0", R.layout.personal_activity_shadow_demo);
      sKeys.put("layout/personal_activity_typo_demo_0", R.layout.personal_activity_typo_demo);
      sKeys.put("layout/personal_center_offboarding_verify_pin_fragment_0", R.layout.personal_center_offboarding_verify_pin_fragment);
      sKeys.put("layout/personal_driver_document_list_item_0", R.layout.personal_driver_document_list_item);
      sKeys.put("layout/personal_driver_profile_menu_item_0", R.layout.personal_driver_profile_menu_item);
      sKeys.put("layout/personal_driver_ratings_review_list_item_0", R.layout.personal_driver_ratings_review_list_item);
      sKeys.put("layout/personal_fragment_driver_profile_0", R.layout.personal_fragment_driver_profile);
      sKeys.put("layout/personal_fragment_mywallet_global_0", R.layout.personal_fragment_mywallet_global);
      sKeys.put("layout/personal_fragment_off_boarding_reasons_0", R.layout.personal_fragment_off_boarding_reasons);
      sKeys.put("layout/personal_fragment_off_boarding_summary_0", R.layout.personal_fragment_off_boarding_summary);
      sKeys.put("layout/personal_fragment_offboarding_withdrawal_deposit_0", R.layout.personal_fragment_offboarding_withdrawal_deposit);
      sKeys.put("layout/personal_fragment_offboarding_withdrawal_deposit_confirmation_0", R.layout.personal_fragment_offboarding_withdrawal_deposit_confirmation);
      sKeys.put("layout/personal_item_feedback_details_infraction_layout_0", R.layout.personal_item_feedback_details_infraction_layout);
      sKeys.put("layout/personal_item_feedback_infraction_title_0", R.layout.personal_item_feedback_infraction_title);
      sKeys.put("layout/personal_item_off_boarding_reasons_0", R.layout.personal_item_off_boarding_reasons);
      sKeys.put("layout/personal_item_off_boarding_withdrawal_deposit_point_0", R.layout.personal_item_off_boarding_withdrawal_deposit_point);
      sKeys.put("layout/personal_my_wallet_global_balance_container_0", R.layout.personal_my_wallet_global_balance_container);
      sKeys.put("layout/personal_select_language_0", R.layout.personal_select_language);
      sKeys.put("layout/personal_set_goal_0", R.layout.personal_set_goal);
    }
  }
}
