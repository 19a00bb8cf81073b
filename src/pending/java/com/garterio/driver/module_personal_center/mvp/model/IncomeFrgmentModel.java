/*
 * Empty activity-scoped model for IncomeFrgmentContract; the injector creates it with the
 * no-argument constructor, and BaseModel supplies all behaviour.
 */
package com.garterio.driver.module_personal_center.mvp.model;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

import o.IncomeFrgmentContract;
import javax.inject.Inject;
@ActivityScope
public class IncomeFrgmentModel extends BaseModel implements IncomeFrgmentContract.Model {
    @Inject
    public IncomeFrgmentModel() {
    }

}
