/*
 * A presenter with no model or view types, creatable by injection without arguments.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.mvp.BasePresenter;

public final class DefaultPresenter extends BasePresenter<Object, Object> {

    @Inject
    public DefaultPresenter() {
    }
}
