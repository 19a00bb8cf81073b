/*
 * Activity-scoped presenter for the money-line screen that adds nothing to BasePresenter; its
 * @Inject constructor passes the model and View2 straight up.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BasePresenter;

@ActivityScope
public class MoneyLinePresenter extends BasePresenter<MoneyLineContract.Model, MoneyLineContract.View2> {
    @Inject
    public MoneyLinePresenter(MoneyLineContract.Model model, MoneyLineContract.View2 mInterface) {
        super(model, mInterface);
    }


}
