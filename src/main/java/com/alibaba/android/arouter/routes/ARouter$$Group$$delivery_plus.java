package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment;
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment;
import java.util.Map;

/**
 * The "delivery_plus" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree): the Delivery Plus web tabs and its settings tab (FragmentRouter).
 */
public class ARouter$$Group$$delivery_plus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/delivery_plus/webview", RouteMeta.build(RouteType.FRAGMENT, DeliveryPlusFragment.class, "/delivery_plus/webview", "delivery_plus", null, -1, -2147483648));
    atlas.put("/delivery_plus/setting", RouteMeta.build(RouteType.FRAGMENT, DeliveryPlusSettingFragment.class, "/delivery_plus/setting", "delivery_plus", null, -1, -2147483648));
  }
}
