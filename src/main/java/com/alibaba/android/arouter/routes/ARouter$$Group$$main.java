package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.main.arouter.MainRouteProviderImpl;
import com.garterio.driver.main.mvp.ui.InAppMessageActivity;
import com.garterio.driver.splash.MainActivity;
import java.util.Map;

/**
 * The "main" route group in the form arouter-compiler writes from @Route annotations (the annotations
 * are not in this tree).
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/main/InAppMessageActivity", RouteMeta.build(RouteType.ACTIVITY, InAppMessageActivity.class, "/main/inappmessageactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainRouteProviderImpl", RouteMeta.build(RouteType.PROVIDER, MainRouteProviderImpl.class, "/main/mainrouteproviderimpl", "main", null, -1, -2147483648));
  }
}
