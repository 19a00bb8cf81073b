/*
 * Empty activity-scoped model for MoneyLineRecordContract; the injector builds it with the
 * no-argument constructor, and BaseModel supplies all behaviour.
 */
package com.garterio.driver.module_personal_center.mvp.model;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

import javax.inject.Inject;
import o.MoneyLineRecordContract;

@ActivityScope
public class MoneyLineRecordModel extends BaseModel implements MoneyLineRecordContract.Model {
    @Inject
    public MoneyLineRecordModel() {
    }

}
