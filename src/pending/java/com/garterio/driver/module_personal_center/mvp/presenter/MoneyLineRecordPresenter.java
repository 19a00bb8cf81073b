/*
 * Activity-scoped presenter that receives the money line record model and view by injection and
 * passes both to BasePresenter. It adds no behaviour of its own, so all presenter logic comes from
 * the base class.
 */
package com.garterio.driver.module_personal_center.mvp.presenter;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BasePresenter;

import javax.inject.Inject;
import o.MoneyLineRecordContract;

@ActivityScope
public class MoneyLineRecordPresenter extends BasePresenter<MoneyLineRecordContract.Model, MoneyLineRecordContract.View> {
    @Inject
    public MoneyLineRecordPresenter(MoneyLineRecordContract.Model model, MoneyLineRecordContract.View view) {
        super(model, view);
    }
}
