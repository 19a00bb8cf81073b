package app.driver;

import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

/**
 * MVP contract of the recipient signature screen: the view and model types its presenter is built on.
 */
public interface RecordOrderSignContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
