package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.global.driver.onboarding.OnboardingActivity;
import com.garterio.global.driver.onboarding.OnboardingDepositActivity;
import java.util.Map;

/**
 * The "onboarding" route group in the form arouter-compiler writes from @Route annotations (the
 * annotations are not in this tree): the onboarding checklist and its deposit step.
 */
public class ARouter$$Group$$onboarding implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/onboarding/OnboardingActivity", RouteMeta.build(RouteType.ACTIVITY, OnboardingActivity.class, "/onboarding/onboardingactivity", "onboarding", null, -1, -2147483648));
    atlas.put("/onboarding/OnboardingDepositActivity", RouteMeta.build(RouteType.ACTIVITY, OnboardingDepositActivity.class, "/onboarding/onboardingdepositactivity", "onboarding", null, -1, -2147483648));
  }
}
