package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity;
import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity;
import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity;
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity;
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity;
import java.util.Map;

/**
 * The "home" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree). The order screens build "/home/PriceDetailActivity" with the
 * order as extra "order_info"; the price breakdown screen is the one that reads it. The other /home/
 * screens join as they are built.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/PriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PriceBreakdownActivity.class, "/home/pricedetailactivity", "home", null, -1, -2147483648));
    atlas.put("/home/InboxActivity", RouteMeta.build(RouteType.ACTIVITY, InboxActivity.class, "/home/inboxactivity", "home", null, -1, -2147483648));
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeMainFragment.class, "/home/homefragment", "home", null, -1, -2147483648));
    atlas.put("/home/DepositHPayWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, com.garterio.driver.module_home.mvvm.ui.DepositHPayWebViewActivity.class, "/home/deposithpaywebviewactivity", "home", null, -1, -2147483648));
    atlas.put("/home/DriveRouteSDKActivity", RouteMeta.build(RouteType.ACTIVITY, DriveRouteSDKActivity.class, "/home/driveroutesdkactivity", "home", null, -1, -2147483648));
    atlas.put("/home/OrderFilterActivity", RouteMeta.build(RouteType.ACTIVITY, OrderFilterActivity.class, "/home/orderfilteractivity", "home", null, -1, -2147483648));
    atlas.put("/home/NewFaceRecognitionActivity", RouteMeta.build(RouteType.ACTIVITY, NewFacialRecognitionActivity.class, "/home/newfacerecognitionactivity", "home", null, -1, -2147483648));
  }
}
