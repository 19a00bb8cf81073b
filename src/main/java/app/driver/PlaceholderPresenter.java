/*
 * Presenter with no model or view types, injectable through its empty constructor.
 */
package app.driver;

import javax.inject.Inject;

import com.garterio.lib_common.mvp.BasePresenter;

public final class PlaceholderPresenter extends BasePresenter<Object, Object> {

    @Inject
    public PlaceholderPresenter() {
    }

}
