package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.app_common.activity.PaladinBoxActivity;
import com.garterio.app_common.activity.sticker.StickerAiCameraActivity;
import com.garterio.app_common.activity.sticker.StickerInstructionActivity;
import com.garterio.app_common.browser.SimpleWebBrowserActivity;
import com.garterio.app_common.web.WebViewActivity;
import com.garterio.app_common.web.WebviewCarStickerActivity;
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserActivity;
import com.garterio.app_common.web.genesys.GenesysWebActivity;
import com.garterio.app_common.web.helpcenter.HelpCenterWebActivity;
import com.garterio.app_common.web.membership.MembershipWebActivity;
import com.garterio.app_common.web.news.NewsDetailWebActivity;
import com.garterio.app_common.web.referral.ReferralProgramWebActivity;
import com.garterio.app_common.web.ridehailing.WebviewRHVirtualTrainingActivity;
import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingActivity;
import java.util.Map;

/**
 * The "appcommon" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree): each path the code builds, with the screen it opens
 * (ReferralProgramActivity's path opens ReferralProgramWebActivity, whose view model reads the
 * "referral_info" argument that path carries; the member-centre path of WebNavigator.openMemberService
 * opens the membership page, MembershipWebActivity, with its "url"). Paths whose screens are not built yet are added with them.
 */
public class ARouter$$Group$$appcommon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appcommon/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/appcommon/webviewactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/NewsDetailWebActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailWebActivity.class, "/appcommon/newsdetailwebactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/GenesysWebActivity", RouteMeta.build(RouteType.ACTIVITY, GenesysWebActivity.class, "/appcommon/genesyswebactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/HelpCenterWebActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterWebActivity.class, "/appcommon/helpcenterwebactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/WebviewCarStickerActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewCarStickerActivity.class, "/appcommon/webviewcarstickeractivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/DriverKitWebBrowserActivity", RouteMeta.build(RouteType.ACTIVITY, DriverKitWebBrowserActivity.class, "/appcommon/driverkitwebbrowseractivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/WebviewRideHailingOnboardingActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewRideHailingOnboardingActivity.class, "/appcommon/webviewridehailingonboardingactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/WebviewRHVirtualTrainingActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewRHVirtualTrainingActivity.class, "/appcommon/webviewrhvirtualtrainingactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/StickerInstructionActivity", RouteMeta.build(RouteType.ACTIVITY, StickerInstructionActivity.class, "/appcommon/stickerinstructionactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/StickerAiCameraActivity", RouteMeta.build(RouteType.ACTIVITY, StickerAiCameraActivity.class, "/appcommon/stickeraicameraactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/ReferralProgramActivity", RouteMeta.build(RouteType.ACTIVITY, ReferralProgramWebActivity.class, "/appcommon/referralprogramactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/SimpleWebBrowserActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleWebBrowserActivity.class, "/appcommon/simplewebbrowseractivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/MembershipWebActivity", RouteMeta.build(RouteType.ACTIVITY, MembershipWebActivity.class, "/appcommon/membershipwebactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/WebviewMemberServiceActivity", RouteMeta.build(RouteType.ACTIVITY, MembershipWebActivity.class, "/appcommon/webviewmemberserviceactivity", "appcommon", null, -1, -2147483648));
    atlas.put("/appcommon/PaladinBoxActivity", RouteMeta.build(RouteType.ACTIVITY, PaladinBoxActivity.class, "/appcommon/paladinboxactivity", "appcommon", null, -1, -2147483648));
  }
}
