/*
 * Empty activity-scoped model behind the home contract; the injector builds it with the
 * no-argument constructor, and BaseModel supplies all behaviour.
 */
package com.garterio.driver.module_home.mvp.model;

import com.garterio.driver.module_home.mvp.contract.HomeContract;
import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

import javax.inject.Inject;
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    public HomeModel() {
    }

}
