package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * The app's route root in the form arouter-compiler writes (module name "app"): each route group with
 * its class. ARouterInitializer hands it to the router.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("appcommon", ARouter$$Group$$appcommon.class);
    routes.put("delivery_plus", ARouter$$Group$$delivery_plus.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("onboarding", ARouter$$Group$$onboarding.class);
    routes.put("person", ARouter$$Group$$person.class);
    routes.put("record", ARouter$$Group$$record.class);
    routes.put("task", ARouter$$Group$$task.class);
  }
}
