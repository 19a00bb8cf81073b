/*
 * An empty activity-scoped model for the home screen, created by injection with no arguments.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model{

    @Inject
    public HomeModel() {
    }

}
