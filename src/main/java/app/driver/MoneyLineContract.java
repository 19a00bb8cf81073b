package app.driver;

import com.garterio.lib_common.mvp.IModel;
import com.garterio.lib_common.mvp.IView;

/**
 * MVP <br>
 */
public interface MoneyLineContract {
    /**
     * Empty marker view; the contract adds nothing beyond IView.
     */
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
