/*
 * Empty activity-scoped model that meets the main screen's model contract through BaseModel; the
 * injector builds it with the no-argument constructor.
 */
package com.garterio.driver.main.mvp.model;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

import javax.inject.Inject;
import app.driver.MainActivityContract;

@ActivityScope
public class MainActivityModel extends BaseModel implements MainActivityContract.MainActivityModelContract {
    @Inject
    public MainActivityModel() {
    }

}
