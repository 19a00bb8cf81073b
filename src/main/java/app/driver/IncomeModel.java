/*
 * Empty income model; its no-argument @Inject constructor lets injection create it directly.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.di.scope.ActivityScope;
import com.garterio.lib_common.mvp.BaseModel;

@ActivityScope
public class IncomeModel extends BaseModel implements IncomeContract.Model {
    @Inject
    public IncomeModel() {
    }
}
