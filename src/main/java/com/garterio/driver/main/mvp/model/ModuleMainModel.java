/*
 * Empty activity-scoped model for the main module contract; BaseModel supplies all behaviour and
 * the injector creates it with the no-argument constructor.
 */
package com.garterio.driver.main.mvp.model;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

import javax.inject.Inject;
import o.ModuleMainContract;

@ActivityScope
public class ModuleMainModel extends BaseModel implements ModuleMainContract {
    @Inject
    public ModuleMainModel() {
    }

}
