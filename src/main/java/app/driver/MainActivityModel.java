/*
 * Empty activity-scoped model whose injectable no-argument constructor lets Dagger create it
 * without dependencies.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

@ActivityScope
public class MainActivityModel extends BaseModel implements MainActivityContract.MainActivityModelContract {

    @Inject
    public MainActivityModel() { }

}
