package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignDemoActivity;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemButtonDemoActivity;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemDemoShadowActivity;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.TopAppBarDemoActivity;
import java.util.Map;

/**
 * The "person" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree). The other /person/ screens join it as they are built.
 */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/DesignDemoActivity", RouteMeta.build(RouteType.ACTIVITY, DesignDemoActivity.class, "/person/designdemoactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DesignSystemButtonDemoActivity", RouteMeta.build(RouteType.ACTIVITY, DesignSystemButtonDemoActivity.class, "/person/designsystembuttondemoactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DesignSystemDemoShadowActivity", RouteMeta.build(RouteType.ACTIVITY, DesignSystemDemoShadowActivity.class, "/person/designsystemdemoshadowactivity", "person", null, -1, -2147483648));
    atlas.put("/person/TopAppBarDemoActivity", RouteMeta.build(RouteType.ACTIVITY, TopAppBarDemoActivity.class, "/person/topappbardemoactivity", "person", null, -1, -2147483648));
    atlas.put("/person/BankInfoWebActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity.class, "/person/bankinfowebactivity", "person", null, -1, -2147483648));
    atlas.put("/person/CpfStatementActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity.class, "/person/cpfstatementactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DesignSystemDialogActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemDialogActivity.class, "/person/designsystemdialogactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DesignSystemSnackbarDemoActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemSnackbarDemoActivity.class, "/person/designsystemsnackbardemoactivity", "person", null, -1, -2147483648));
    atlas.put("/person/FeeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvp.ui.view.FeeActivity.class, "/person/feeactivity", "person", null, -1, -2147483648));
    atlas.put("/person/InvoiceDownloadWebActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity.class, "/person/invoicedownloadwebactivity", "person", null, -1, -2147483648));
    atlas.put("/person/BalanceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordActivity.class, "/person/balancerecordactivity", "person", null, -1, -2147483648));
    atlas.put("/person/MyChievementActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvp.ui.view.MyChievementActivity.class, "/person/mychievementactivity", "person", null, -1, -2147483648));
    atlas.put("/person/SelectLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity.class, "/person/selectlanguageactivity", "person", null, -1, -2147483648));
    atlas.put("/person/TypoDemoActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemTypoDemoActivity.class, "/person/typodemoactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DriverDocumentsPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.DriverDocumentsPreviewActivity.class, "/person/driverdocumentspreviewactivity", "person", null, -1, -2147483648));
    atlas.put("/person/SetTargetActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.goal.SetGoalActivity.class, "/person/settargetactivity", "person", null, -1, -2147483648));
    atlas.put("/person/MyWalletGlobalFragment", RouteMeta.build(RouteType.FRAGMENT, com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment.class, "/person/mywalletglobalfragment", "person", null, -1, -2147483648));
    atlas.put("/person/DriverProfileFragment", RouteMeta.build(RouteType.FRAGMENT, com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment.class, "/person/driverprofilefragment", "person", null, -1, -2147483648));
    atlas.put("/person/AuditBalanceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity.class, "/person/auditbalancerecordactivity", "person", null, -1, -2147483648));
    atlas.put("/person/PaymentMethodActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity.class, "/person/paymentmethodactivity", "person", null, -1, -2147483648));
    atlas.put("/person/PersonalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvp.ui.view.PersonalDetailActivity.class, "/person/personaldetailactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DriverRatingsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.DriverRatingsActivity.class, "/person/driverratingsactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DriverRatingsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity.class, "/person/driverratingsdetailsactivity", "person", null, -1, -2147483648));
    atlas.put("/person/DriverProfileFeedBackDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFeedBackDetailsActivity.class, "/person/driverprofilefeedbackdetailsactivity", "person", null, -1, -2147483648));
  }
}
