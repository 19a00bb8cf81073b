package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment;
import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity;
import java.util.Map;

/**
 * The "task" route group in the form arouter-compiler writes from @Route annotations (the annotations
 * are not in this tree): the missions tab and a mission's web detail.
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/task/TaskFragment", RouteMeta.build(RouteType.FRAGMENT, TaskWebListFragment.class, "/task/taskfragment", "task", null, -1, -2147483648));
    atlas.put("/task/WebTaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WebTaskDetailActivity.class, "/task/webtaskdetailactivity", "task", null, -1, -2147483648));
  }
}
