package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.login.login.LoginActivity;
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity;
import com.garterio.driver.login.registration.RegistrationWebBrowserActivity;
import java.util.Map;

/**
 * The "login" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree): the log-in screen, the sign-up page and the delivery-mode choice.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/deliverymodeselection/ui/DeliveryModeSelectionActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryModeSelectionActivity.class, "/login/deliverymodeselection/ui/deliverymodeselectionactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegistrationWebBrowserActivity", RouteMeta.build(RouteType.ACTIVITY, RegistrationWebBrowserActivity.class, "/login/registrationwebbrowseractivity", "login", null, -1, -2147483648));
  }
}
