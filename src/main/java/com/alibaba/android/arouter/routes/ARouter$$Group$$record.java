package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealActivity;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryFragment;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailUpdatedCategoryActivity;
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity;
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment;
import java.util.Map;

/**
 * The "record" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree). The other /record/ screens join it as they are built.
 */
public class ARouter$$Group$$record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/record/OrderEditDetailFragment", RouteMeta.build(RouteType.FRAGMENT, OrderEditDetailFragment.class, "/record/ordereditdetailfragment", "record", null, -1, -2147483648));
    atlas.put("/record/OrderEditOngoingOrderListFragment", RouteMeta.build(RouteType.FRAGMENT, OrderEditOngoingOrderListPageFragment.class, "/record/ordereditongoingorderlistfragment", "record", null, -1, -2147483648));
    atlas.put("/record/OrderEditSummaryFragment", RouteMeta.build(RouteType.FRAGMENT, OrderEditSummaryFragment.class, "/record/ordereditsummaryfragment", "record", null, -1, -2147483648));
    atlas.put("/record/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatNewActivity.class, "/record/chatactivity", "record", null, -1, -2147483648));
    atlas.put("/record/InfractionAppealActivity", RouteMeta.build(RouteType.ACTIVITY, InfractionAppealActivity.class, "/record/infractionappealactivity", "record", null, -1, -2147483648));
    atlas.put("/record/RecordCanNotContactActivity", RouteMeta.build(RouteType.ACTIVITY, ContactOrderUserActivity.class, "/record/recordcannotcontactactivity", "record", null, -1, -2147483648));
    atlas.put("/record/RecordOrderDetailActivityNew", RouteMeta.build(RouteType.ACTIVITY, RecordOrderDetailNewActivity.class, "/record/recordorderdetailactivitynew", "record", null, -1, -2147483648));
    atlas.put("/record/RecordOrderDetailUpdatedCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, RecordOrderDetailUpdatedCategoryActivity.class, "/record/recordorderdetailupdatedcategoryactivity", "record", null, -1, -2147483648));
    atlas.put("/record/RecordOrderDetailRoutingActivity", RouteMeta.build(RouteType.ACTIVITY, RecordOrderDetailRoutingActivity.class, "/record/recordorderdetailroutingactivity", "record", null, -1, -2147483648));
    atlas.put("/record/RecordFragment", RouteMeta.build(RouteType.FRAGMENT, RecordMainFragment.class, "/record/recordfragment", "record", null, -1, -2147483648));
  }
}
